package com.talbeto.homeworkoutpro.model.droid;

import android.content.Context;

import com.talbeto.homeworkoutpro.R;

public class calcolatore_BODYFAT {

    //parametri
    private int age;
    private Boolean usaSistemaAngloSassone;
    private double altezza;
    private double collo;
    private double anca;
    private double vita;
    private Boolean sessoMaschile;
    //risultato
    private double percentualeBF;
    //context
    Context context;

    public calcolatore_BODYFAT(int age, double altezza,double collo,double vita,double anca,Boolean usaSistemaAngloSassone,Boolean sessoMaschile,Context context) //costruttore
    {
        this.context=context; //passo il context
        this.age=age; //carico il dato grezzo
        this.usaSistemaAngloSassone=usaSistemaAngloSassone; //carico il dato grezzo
        this.altezza=altezza; //carico il dato grezzo
        this.collo=collo; //carico il dato grezzo
        this.anca=anca; //carico il dato grezzo
        this.vita=vita; //carico il dato grezzo
        this.sessoMaschile=sessoMaschile; //carico il dato grezzo
        // Conversion must precede the calculation because the formula works on lengths in
        // centimetres.
        normalizzoDato(); //normalizzo i valori
        this.percentualeBF=calcolapercentualeBF(); //Ottengo il coefficiente
    }

    private void normalizzoDato() //converto il sistema di misura in caso di necessità
    {
        if (usaSistemaAngloSassone==true) //se l'utente usa il sistema anglosassone converto in metrico
        {
            //converto il valore
            this.altezza=Utility.converti_DA_in_A_cm(this.altezza);
            this.collo=Utility.converti_DA_in_A_cm(this.collo);
            this.anca=Utility.converti_DA_in_A_cm(this.anca);
            this.vita=Utility.converti_DA_in_A_cm(this.vita);
        }
    }

    public double calcolapercentualeBF() //calcolo la percentuale di grasso corporeo
    {
        double valoreBF=0;
        if (this.sessoMaschile==true) //calcolo la percentuale BF  maschile
        {
            // The male formula uses log10 of waist minus neck; a waist not larger than the neck
            // gives NaN or infinity, and the int cast then yields 0 or an extreme value.
            valoreBF=(495/ (1.0324-0.19077*(Math.log10(this.vita-this.collo))+0.15456*(Math.log10(this.altezza)))-450);
        }
        else
        {
            // The female formula uses waist plus hip minus neck, so anca only affects female
            // results.
            valoreBF=(495/(1.29579-0.35004*(Math.log10(this.vita+this.anca-this.collo))+0.221*(Math.log10(this.altezza)))-450);
        }

        //arrotondo a due decimali
        return (int) Math.round(valoreBF*100)/100.0;
    }

    public String ottieniRisultato() //torno il livello in base al punteggio assegnato
    {
        String risultato="";

        if (this.sessoMaschile==true) //controllo il risultato per l'uomo.
        {
            // The thresholds end in .99 so that two-decimal scores fall cleanly between bands, for
            // example 5.99 stays in the first band.
            if (this.percentualeBF<=5.99) {risultato=String.valueOf(this.percentualeBF)+" "+this.context.getString(R.string.calcolatore_BODYFAT_0);} //super magro
            else if (this.percentualeBF>5.99 && this.percentualeBF<=13.99 ) {risultato=String.valueOf(this.percentualeBF)+" "+this.context.getString(R.string.calcolatore_BODYFAT_1);} //magro
            else if (this.percentualeBF>13.99 && this.percentualeBF<=17.99) {risultato=String.valueOf(this.percentualeBF)+" "+this.context.getString(R.string.calcolatore_BODYFAT_2);} //normale
            else if (this.percentualeBF>17.99 && this.percentualeBF<=25.99) {risultato=String.valueOf(this.percentualeBF)+" "+this.context.getString(R.string.calcolatore_BODYFAT_3);} //in sovrappeso
            else  {risultato=String.valueOf(this.percentualeBF)+" "+this.context.getString(R.string.calcolatore_BODYFAT_4);} //obeso
        }
        else //controllo il risultato per la donna
        {
            if (this.percentualeBF<=15.99) {risultato=String.valueOf(this.percentualeBF)+" "+this.context.getString(R.string.calcolatore_BODYFAT_0);} //super magro
            else if (this.percentualeBF>15.99 && this.percentualeBF<=20.99 ) {risultato=String.valueOf(this.percentualeBF)+" "+this.context.getString(R.string.calcolatore_BODYFAT_1);} //magro
            else if (this.percentualeBF>20.99 && this.percentualeBF<=24.99) {risultato=String.valueOf(this.percentualeBF)+" "+this.context.getString(R.string.calcolatore_BODYFAT_2);} //normale
            else if (this.percentualeBF>24.99 && this.percentualeBF<=31) {risultato=String.valueOf(this.percentualeBF)+" "+this.context.getString(R.string.calcolatore_BODYFAT_3);} //in sovrappeso
            else  {risultato=String.valueOf(this.percentualeBF)+" "+this.context.getString(R.string.calcolatore_BODYFAT_4);} //obeso

        }

        return risultato;
    }

}
