package com.talbeto.homeworkoutpro.model.droid;

import android.content.Context;

import com.talbeto.homeworkoutpro.R;

public class calcolatore_CALORIE {

    //parametri
    private int age;
    private Boolean usaSistemaAngloSassone;
    private double peso;
    private double altezza;
    private int livelloAttivita;
    private Boolean sessoMaschile;
    //Risultato
    private double calorie;
    //context
    Context context;

    public calcolatore_CALORIE(int age, double peso,double altezza,Boolean usaSistemaAngloSassone,int livelloAttivita,Boolean sessoMaschile,Context context) //costruttore
    {
        this.context=context; //passo il context
        this.age=age; //carico il dato grezzo
        this.usaSistemaAngloSassone=usaSistemaAngloSassone; //carico il dato grezzo
        this.peso=peso; //carico il dato grezzo
        this.altezza=altezza; //carico il dato grezzo
        // Conversion runs before the remaining fields are assigned; calorie calculations expect
        // kilograms and centimetres.
        normalizzoDato(); //normalizzo i valori
        this.livelloAttivita=livelloAttivita;
        this.sessoMaschile=sessoMaschile;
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

    public double calcolaCalorie(int scelta,int diminuzioneAumento) //calcolo le calorie giornaliere
    {

        int tmp=0; //correzione in base al genere
        if (this.sessoMaschile==true) {tmp=5;} //imposto il genere
        if (this.sessoMaschile==false) {tmp=-161;} //imposto il genere

        // This is the same Mifflin-St Jeor formula as calcolatore_BMR, so change both together.
        double valoreBMR=(10*this.peso) + (6.25*this.altezza)-(5*this.age)+tmp; //eseguo calcolo per il BMR

        // An unknown scelta makes the coefficient 0, so the daily value collapses to just
        // diminuzioneAumento.
        double valoreMedio=valoreBMR *calcolaCoefficiente(scelta); //calcolo valore medio

        // Example: a BMR of 1648.75 times 1.2 gives 1978.5, and with -500 the result is 1478.5.
        valoreMedio=valoreMedio+diminuzioneAumento; //aumento o diminuisco le calorie

        //arrotondo a due decimali
        return (int) Math.round(valoreMedio*100)/100.0;
    }

    public String visualizzaEsito(int scelta) //torno l'esito in base alla scelta
    {
        String risultato="";

        // A scelta outside 0 to 6 matches no case and returns an empty string.
        switch (scelta) {
            // Every case passes the chosen livelloAttivita; scelta here picks only the calorie
            // adjustment.
            case 0 : risultato=risultato+this.context.getString(R.string.calcolatore_CALORIE_step_0).replace("XXX",String.valueOf(calcolaCalorie(livelloAttivita,0))).replace("YYY",String.valueOf(Utility.converti_DA_calorie_A_KJ(calcolaCalorie(livelloAttivita,0))+"\n")); break;
            case 1 : risultato=risultato+this.context.getString(R.string.calcolatore_CALORIE_step_lose250).replace("XXX",String.valueOf(calcolaCalorie(livelloAttivita,-250))).replace("YYY",String.valueOf(Utility.converti_DA_calorie_A_KJ(calcolaCalorie(livelloAttivita,-250))+"\n")); break;
            case 2 : risultato=risultato+this.context.getString(R.string.calcolatore_CALORIE_step_lose500).replace("XXX",String.valueOf(calcolaCalorie(livelloAttivita,-500))).replace("YYY",String.valueOf(Utility.converti_DA_calorie_A_KJ(calcolaCalorie(livelloAttivita,-500))+"\n")); break;
            case 3 : risultato=risultato+this.context.getString(R.string.calcolatore_CALORIE_step_lose1000).replace("XXX",String.valueOf(calcolaCalorie(livelloAttivita,-1000))).replace("YYY",String.valueOf(Utility.converti_DA_calorie_A_KJ(calcolaCalorie(livelloAttivita,-1000))+"\n")); break;
            case 4 : risultato=risultato+this.context.getString(R.string.calcolatore_CALORIE_step_gain250).replace("XXX",String.valueOf(calcolaCalorie(livelloAttivita,250))).replace("YYY",String.valueOf(Utility.converti_DA_calorie_A_KJ(calcolaCalorie(livelloAttivita,250))+"\n")); break;
            case 5 : risultato=risultato+this.context.getString(R.string.calcolatore_CALORIE_step_gain500).replace("XXX",String.valueOf(calcolaCalorie(livelloAttivita,500))).replace("YYY",String.valueOf(Utility.converti_DA_calorie_A_KJ(calcolaCalorie(livelloAttivita,500))+"\n")); break;
            case 6 : risultato=risultato+this.context.getString(R.string.calcolatore_CALORIE_step_gain1000).replace("XXX",String.valueOf(calcolaCalorie(livelloAttivita,1000))).replace("YYY",String.valueOf(Utility.converti_DA_calorie_A_KJ(calcolaCalorie(livelloAttivita,1000))+"\n")); break;
        }

        //risultato finale, controllo il sistema in uso
        if (this.usaSistemaAngloSassone==true)
        {
            // These replacements run on the localised text and only match strings that contain
            // exactly "1 kg", "250 g" or "0,5 kg".
            risultato=risultato.replace("1 kg","2lb 3.27 oz");
            risultato=risultato.replace("250 g","0lb 8.81 oz");
            risultato=risultato.replace("0,5 kg","1lb 1.63 oz");
        }

        return risultato;
    }

    public double calcolaCoefficiente(int scelta) //Ottengo il coefficiente
    {
        double coefficiente=0;

        // Keys run from 0 to 7; any other value leaves the coefficient at 0.
        switch (scelta) {

            case 0:
                //sedentario
                coefficiente = 1.200;
                break;
            case 1:
                //leggera
                coefficiente = 1.3751;
                break;
            case 2:
                //intermedia
                coefficiente = 1.4187;
                break;
            case 3:
                //intensa
                coefficiente = 1.46251;
                break;
            case 4:
                //Atleta professionistico
                coefficiente = 1.55;
                break;
            case 5:
                //Atleta intermedio
                coefficiente = 1.637600;
                break;
            case 6:
                //Atleta principiante
                coefficiente = 1.72520;
                break;
            case 7:
                //Sollevatore professionistico
                coefficiente = 1.9100;
                break;
        }
        return coefficiente;
    }
}
