/*
 * Builds the display settings of one exercise from its number. The constructor stores the given
 * numbers and context, then caricaConfigurazione derives the image resource names, the title and
 * the muscle group. After that the constructor builds a duration label and a muscle description
 * from that group.
 */
package com.talbeto.homeworkoutpro.model.droid;

import android.content.Context;

import com.talbeto.homeworkoutpro.R;

import java.util.ArrayList;

public class configurazioneEsercizio {
	
	public String url_immagini="";
	public String url_immagine_piccola="";
	public String testo="";
	public String titolo="";
	public tipoGruppoMuscolari gruppomuscoli;
	public ArrayList<accessorio> accessori;
	public int durata=1;
	public int num_esercizio;
	public int id;
	public int ordine;
	public String descrizioneBreve="";
	public String descrizioneMuscoli="";
	/**
	 * Kept so that caricaConfigurazione and the constructor can look up localized strings.
	 */
	Context context;
	
	
	///CHIAMATA PER CUSTOM
	public configurazioneEsercizio(int num_esercizio,int durata,int ordine,int id,Context context) {

		this.context=context;
		this.id=id;
		this.num_esercizio=num_esercizio;
		this.ordine=ordine;
		this.durata=durata;
		this.testo="";
		// Must run before the switch below, because gruppomuscoli stays null until this call and
		// switching on null throws a NullPointerException.
		caricaConfigurazione();
		
		// For example, durata 30 yields the uppercased resource text followed by ": 30''".
		descrizioneBreve=Utility.getValoreDaChiaveRisorsaFile("allenamento_custom_durata",this.context).toUpperCase()+ ": " +String.valueOf(this.durata)+"''";
		// Exercise 0 gets its own text here instead of a group label, even though the range check
		// classes 0 as gambeglutei.
		if(this.num_esercizio==0)
			descrizioneMuscoli=this.context.getString(R.string.Esercizio_0);
		else
			switch (gruppomuscoli)
			{
				case braccio: descrizioneMuscoli=this.context.getString(R.string.allenamento_braccio); break;
				case gambeglutei: descrizioneMuscoli=this.context.getString(R.string.allenamento_gambeglutei); break;
				case addominali: descrizioneMuscoli=this.context.getString(R.string.allenamento_addominali); break;
				case torace: descrizioneMuscoli=this.context.getString(R.string.allenamento_torace); break;
				case spalleschiena: descrizioneMuscoli=this.context.getString(R.string.allenamento_spalleschiena); break;
				case riscaldamento: descrizioneMuscoli=this.context.getString(R.string.allenamento_riscaldamento_eti); break;
				case streching: descrizioneMuscoli=this.context.getString(R.string.allenamento_streching_eti); break;
			}

	}






	private void caricaConfigurazione() {
		// Resets to an empty list on every load; nothing in this class adds accessories.
		accessori=new ArrayList<accessorio>();
		// For example, num_esercizio 5 gives "preview_esercizio_5" here and "esercizio_5" for
		// url_immagini.
		this.url_immagine_piccola="preview_esercizio_"+String.valueOf(this.num_esercizio);
		this.titolo=Utility.getValoreDaChiaveRisorsaFile("Esercizio_"+String.valueOf(this.num_esercizio),context);
		this.url_immagini="esercizio_"+String.valueOf(this.num_esercizio);
		// muscle group is derived from the exercise number range
		if(this.num_esercizio<26)
			this.gruppomuscoli=tipoGruppoMuscolari.gambeglutei;
		else if(this.num_esercizio>=26 && this.num_esercizio<49)
			this.gruppomuscoli=tipoGruppoMuscolari.braccio;
		else if (this.num_esercizio>=49 && this.num_esercizio<69)
			this.gruppomuscoli=tipoGruppoMuscolari.addominali;
		else if (this.num_esercizio>=69 && this.num_esercizio<79)
			this.gruppomuscoli=tipoGruppoMuscolari.braccio;
		else if (this.num_esercizio>=79 && this.num_esercizio<92)
			this.gruppomuscoli=tipoGruppoMuscolari.torace;
		else if(this.num_esercizio>=92 && this.num_esercizio<99)
			this.gruppomuscoli=tipoGruppoMuscolari.riscaldamento;
		else this.gruppomuscoli=tipoGruppoMuscolari.streching;
		
	    
	}
	
	
	

}
