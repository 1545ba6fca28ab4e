package com.talbeto.homeworkoutpro.model.droid;

import android.content.Context;

import java.util.ArrayList;

public class configurazioneAllenamento {

    //dati
    public int id; //identificativo
    public String titolo; //titolo
    public String descrizioneBreve; //descrizione
    public tipoAllenamento tipo; //tipo dell'allenamento
    /**
     * The value 1 marks a workout the user created; any other value is treated as predefined.
     */
    public int allenamentoUtente; //mi serve sapere se è un allenamento che il utente ha creato da database.
    //altro
    Context context; //context
    //array esercizi
    public ArrayList<configurazioneEsercizio> listaEsercizi;

    public configurazioneAllenamento(int id,Context context) //costruttore a partire dall'id dell'allenamento
    {
        this.context=context; //passo il context
        this.id=id; //id dell'allenamento
        // Loads the workout by id; title, description and owner flag are all copied from this
        // record.
        DatiConfigurazioneAllenamento datiConfigurazioneAllenamento=DatiConfigurazioneAllenamento.getDatiConfigurazioneAllenamento(id); //recupero i dati dal database
        //li carico alla calasse configurazioneAllenamento
        this.descrizioneBreve=datiConfigurazioneAllenamento.descrizioneBreve; //descrizione
        this.titolo=datiConfigurazioneAllenamento.titolo; //Titolo
        this.allenamentoUtente=datiConfigurazioneAllenamento.allenamentoUtente; //imposto se è un allenamento personale dell'utente
        // Only the value 1 gives allenamento_utente, so any other stored value is treated as
        // predefined.
        if (datiConfigurazioneAllenamento.allenamentoUtente==1){ this.tipo=tipoAllenamento.allenamento_utente;} else {this.tipo=tipoAllenamento.allenamento_predefinito;} //tipo allenamento
        //recupero i dati relativi agli esercizi
        listaEsercizi=DatiEserciziAllenamenti.getDatiEserciziAllenamenti(this.id,this.context); //recupero la lista degli esercizi relativa all'allenamento
    }

    /**
     * This constructor leaves context null, and the exercise list starts empty and is meant to be
     * filled later.
     */
    public configurazioneAllenamento(tipoAllenamento tipo) //costruttore per un allenamento senza ID assegnato
    {
        this.id=0;
        this.titolo="";
        this.descrizioneBreve="";
        this.allenamentoUtente=0;
        this.tipo=tipo; //tipo allenamento
        this.listaEsercizi=new ArrayList<>(); //creo un array vuoto di esercizi.
    }
}
