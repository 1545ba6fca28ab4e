package com.talbeto.homeworkoutpro.model.droid;

import android.content.Context;

import com.talbeto.homeworkoutpro.R;

public class calcolatore_BMR {

    //parametri
    private int age;
    private Boolean usaSistemaAngloSassone;
    private double peso;
    private double altezza;
    private Boolean sessoMaschile;
    //risultato
    private double punteggio;
    //context
    Context context;

    public calcolatore_BMR(int age, double peso,double altezza,Boolean usaSistemaAngloSassone,Boolean sessoMaschile,Context context) //costruttore
    {
        this.context=context; //passo il context
        this.age=age; //carico il dato grezzo
        this.usaSistemaAngloSassone=usaSistemaAngloSassone; //carico il dato grezzo
        this.peso=peso; //carico il dato grezzo
        this.altezza=altezza; //carico il dato grezzo
        this.sessoMaschile=sessoMaschile; //true = maschio / false = femmina
        // Conversion must precede the calculation, which expects kilograms and centimetres.
        normalizzoDato(); //normalizzo i valori
        this.punteggio=calcolaCoefficiente(); //Ottengo il coefficiente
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

        int tmp=0; //correzione in base al genere
        // Male offset +5, female -161. A null sessoMaschile throws on unboxing at the first
        // comparison.
        if (this.sessoMaschile==true) {tmp=5;} //imposto il genere
        if (this.sessoMaschile==false) {tmp=-161;} //imposto il genere

        // Example: 70 kg, 175 cm, age 30, male gives 700 + 1093.75 - 150 + 5 = 1648.75 kcal.
        double valoreBMR=(10*this.peso) + (6.25*this.altezza)-(5*this.age)+tmp; //eseguo calcolo per il BMR

        //arrotondo a due decimali
        return (int) Math.round(valoreBMR*100)/100.0;
    }

    public String calcolaLivello() //torno il punteggio con l'unità di misura
    {
        // Uses the rounded score with the calorie unit string appended after a space.
        String livello=Double.toString(this.punteggio)+" "+this.context.getString(R.string.calcolatore_calorie);
        return livello;
    }
}
