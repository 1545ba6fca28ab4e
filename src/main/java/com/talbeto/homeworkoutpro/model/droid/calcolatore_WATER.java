package com.talbeto.homeworkoutpro.model.droid;

public class calcolatore_WATER {

    //parametri
    private int age;
    private Boolean usaSistemaAngloSassone;
    private double peso;
    private int livelloAttivita;

    /**
     * Age is never set here; only weight and activity are stored, and the litre result depends
     * only on activity.
     */
    public calcolatore_WATER(double peso,Boolean usaSistemaAngloSassone,int livelloAttivita) //costruttore
    {
        this.usaSistemaAngloSassone=usaSistemaAngloSassone; //carico il dato grezzo
        this.peso=peso; //carico il dato grezzo
        normalizzoDato(); //normalizzo i valori
        this.livelloAttivita=livelloAttivita;
    }

    private void normalizzoDato() //converto il sistema di misura in caso di necessità
    {
        if (usaSistemaAngloSassone==true) //se l'utente usa il sistema anglosassone converto in metrico
        {
            //converto il valore
            this.peso=Utility.converti_DA_lb_A_kg(this.peso);
        }
    }

    public double calcolaFabbisognoLitri() //calcolo i litri d'acqua in base al livello di attività
    {
        // This default also covers activity levels outside 0 to 3.
        double valore=1.9; //valore per livelli non previsti

        switch (this.livelloAttivita) {
            case 0: valore=1.9; break;
            case 1: valore=2.2; break;
            case 2: valore=2.7; break;
            case 3: valore=3.7; break;
        }

        //arrotondo a due decimali
        return (int) Math.round(valore*100)/100.0;
    }

    public int calcolaFabbisognoBicchieri() //calcolo con i fabbibisogni del mio livello quanti bicchieri devo bere
    {
      // Litres divided by 0.230 litres per glass. Example: 2.2/0.230 = 9.57, which rounds to 10
      // glasses.
      int numeroBicchieri=(int) Math.round(((int) Math.round(calcolaFabbisognoLitri()/0.230*100))/100.0);

      return numeroBicchieri;
    }
}
