package com.talbeto.homeworkoutpro.model.droid;

import android.content.Context;

import com.talbeto.homeworkoutpro.R;

public class calcolatore_BAI {

    //parametri
    private Boolean usaSistemaAngloSassone;
    private double circonferenza;
    private double altezza;
    private Boolean sessoMaschile;
    private int anni;
    //risultato
    private double punteggio;
    //context
    Context context;


    public calcolatore_BAI(double altezza, double circonferenza, Boolean usaSistemaAngloSassone, Boolean sessoMaschile, int anni,Context context) //costruttore
    {
        this.context=context; //carico il context
        this.usaSistemaAngloSassone=usaSistemaAngloSassone; //carico i dati grezzi
        this.circonferenza=circonferenza; //carico i dati grezzi
        this.altezza=altezza; //carico i dati grezzi
        this.sessoMaschile=sessoMaschile; //true = maschio / false = femmina
        this.anni=anni; //carico i dati grezzi
        normalizzoDato(); //normalizzo i dati
        // The score is computed once after conversion; a second call to calcolaCoefficiente would
        // divide altezza by 100 again.
        this.punteggio=calcolaCoefficiente(); //calcolo il coefficiente
    }

    private void normalizzoDato() //converto il sistema di misura in caso di necessità
    {
        if (this.usaSistemaAngloSassone==true) //se l'utente usa il sistema anglosassone converto in metrico
        {
            //converto il valore
            this.circonferenza=Utility.converti_DA_in_A_cm(this.circonferenza);
            this.altezza=Utility.converti_DA_in_A_cm(this.altezza);
        }
    }

    public double calcolaCoefficiente() //calcolo il coefficente per l'indice BAI
    {
        //converto l'altezza in metri, salvandola in this.altezza
        this.altezza=this.altezza/100;

        // Hip circumference in cm over height in metres raised to 1.5, minus 18. Example: 100 cm
        // at 1.75 m gives 100/2.315 - 18 = 25.2.
        double coefficiente=((this.circonferenza/(this.altezza*Math.sqrt(this.altezza)))-18); //eseguo calcolo per il BAI

        //arrotondo a due decimali
        return (int) Math.round(coefficiente*100)/100.0;
    }

    public String calcolaLivello() //torno il livello in base al punteggio assegnato
    {
        String livello="";

        // A null sessoMaschile makes this comparison throw when unboxing, so the caller must
        // always pass true or false.
        if (this.sessoMaschile==false) //livello femminile
        {

            // Age bands are separate ifs that do not overlap, so exactly one band applies for any
            // age; ages up to 39, including zero or negative, use the first band.
            if (this.anni<=39)
            {
                // In each band the upper bound is inclusive, so a score exactly on a threshold,
                // such as 21, takes the lower label.
                if (this.punteggio<=21) {livello=this.context.getString(R.string.calcolatore_peso_sottopeso);}
                else if (this.punteggio>21 && this.punteggio<=33) {livello=this.context.getString(R.string.calcolatore_peso_ideale);}
                else if (this.punteggio>33 && this.punteggio<=39) {livello=this.context.getString(R.string.calcolatore_peso_sovrappeso);}
                else if (this.punteggio>39) {livello=this.context.getString(R.string.calcolatore_peso_obeso);}
            }
            if (this.anni>39 && this.anni<=59)
            {
                if (this.punteggio<=23) {livello=this.context.getString(R.string.calcolatore_peso_sottopeso);}
                else if (this.punteggio>23 && this.punteggio<=35) {livello=this.context.getString(R.string.calcolatore_peso_ideale);}
                else if (this.punteggio>35 && this.punteggio<=41) {livello=this.context.getString(R.string.calcolatore_peso_sovrappeso);}
                else if (this.punteggio>41) {livello=this.context.getString(R.string.calcolatore_peso_obeso);}
            }
            if (this.anni>59)
            {
                if (this.punteggio<=25) {livello=this.context.getString(R.string.calcolatore_peso_sottopeso);}
                else if (this.punteggio>25 && this.punteggio<=38) {livello=this.context.getString(R.string.calcolatore_peso_ideale);}
                else if (this.punteggio>38 && this.punteggio<=43) {livello=this.context.getString(R.string.calcolatore_peso_sovrappeso);}
                else if (this.punteggio>43) {livello=this.context.getString(R.string.calcolatore_peso_obeso);}
            }


        }
        else { //livello maschile

            // The male thresholds sit lower than the female ones for the same age band; keep the
            // two tables in step when changing either.
            if (this.anni<=39)
            {
                if (this.punteggio<=8) {livello=this.context.getString(R.string.calcolatore_peso_sottopeso);}
                else if (this.punteggio>8 && this.punteggio<=21) {livello=this.context.getString(R.string.calcolatore_peso_ideale);}
                else if (this.punteggio>21 && this.punteggio<=26) {livello=this.context.getString(R.string.calcolatore_peso_sovrappeso);}
                else if (this.punteggio>26) {livello=this.context.getString(R.string.calcolatore_peso_obeso);}
            }
            if (this.anni>39 && this.anni<=59)
            {
                if (this.punteggio<=11) {livello=this.context.getString(R.string.calcolatore_peso_sottopeso);}
                else if (this.punteggio>11 && this.punteggio<=23) {livello=this.context.getString(R.string.calcolatore_peso_ideale);}
                else if (this.punteggio>23 && this.punteggio<=29) {livello=this.context.getString(R.string.calcolatore_peso_sovrappeso);}
                else if (this.punteggio>29) {livello=this.context.getString(R.string.calcolatore_peso_obeso);}
            }
            if (this.anni>59)
            {
                if (this.punteggio<=13) {livello=this.context.getString(R.string.calcolatore_peso_sottopeso);}
                else if (this.punteggio>13 && this.punteggio<=25) {livello=this.context.getString(R.string.calcolatore_peso_ideale);}
                else if (this.punteggio>25 && this.punteggio<=31) {livello=this.context.getString(R.string.calcolatore_peso_sovrappeso);}
                else if (this.punteggio>31) {livello=this.context.getString(R.string.calcolatore_peso_obeso);}
            }

        }
        // If no band matched, livello stays empty and only the score is returned.
        return this.punteggio+" - "+livello;
    }
}
