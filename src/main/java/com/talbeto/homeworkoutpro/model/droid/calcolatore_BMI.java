package com.talbeto.homeworkoutpro.model.droid;

import android.content.Context;

import com.talbeto.homeworkoutpro.R;

public class calcolatore_BMI {

    //parametri
    private int age;
    private Boolean usaSistemaAngloSassone;
    private double peso;
    private double altezza;
    //risultato
    private double punteggio;
    //context
    Context context;


    public calcolatore_BMI(int age, double peso,double altezza,Boolean usaSistemaAngloSassone,Context context) //costruttore
    {
        this.context=context; //passo il context
        this.age = age; //carico i dati grezzi
        this.usaSistemaAngloSassone = usaSistemaAngloSassone; //carico i dati grezzi
        this.peso=peso; //carico i dati grezzi
        this.altezza=altezza; //carico i dati grezzi
        // Conversion must run before the score is computed, since calcolaCoefficiente assumes
        // kilograms and centimetres.
        normalizzoDato(); //normalizzo il dato
        // The score is fixed here; calling calcolaCoefficiente again divides altezza by 100 a
        // second time and gives a score 10000 times larger.
        this.punteggio=calcolaCoefficiente(); //calcolo il coefficiente
    }

    private void normalizzoDato() //converto il sistema di misura in caso di necessità
    {
        if (usaSistemaAngloSassone==true) //se l'utente usa il sistema anglosassone converto in metrico
        {
            //converto il valore
            this.peso=Utility.converti_DA_lb_A_kg(this.peso);
            this.altezza=Utility.converti_DA_in_A_cm(this.altezza);
        }
    }

    public double calcolaCoefficiente() //calcolo il coefficente
    {
        //converto l'altezza in metri, salvandola in this.altezza
        this.altezza=this.altezza/100;

        // Example: 70 kg at 175 cm gives 1.75 m, and 70/(1.75*1.75) = 22.857, rounded to 22.86.
        double valoreBMI=this.peso/(this.altezza*this.altezza); //eseguo calcolo per il BMI

        //arrotondo a due decimali
        return (int) Math.round(valoreBMI*100)/100.0;
    }

    public String calcolaLivello() //torno il livello in base al punteggio assegnato
    {
        String livello="";
        // Bands are checked in ascending order, so each boundary value falls into the higher band
        // (18.6 and 25 are not underweight or normal).
        if (this.punteggio<18.6) {livello=this.context.getString(R.string.calcolatore_BMI_liv_0);} //sottopeso
        else if (this.punteggio>=18.6 && this.punteggio<25) {livello=this.context.getString(R.string.calcolatore_BMI_liv_1);} //peso corretto
        else if (this.punteggio>=25 && this.punteggio<30) {livello=this.context.getString(R.string.calcolatore_BMI_liv_2);} //sovrappeso
        else if (this.punteggio>=30) {livello=this.context.getString(R.string.calcolatore_BMI_liv_3);} //obesità

        // The rounded score is printed before the label, for example "22.86 - " followed by the
        // level text.
        return this.punteggio+" - "+livello;
    }
}
