/*
 * Holds the settings of one workout session. The constructor takes a duration, a flag for reading
 * repetitions, the exercise list and a workout type, and derives the exercise count from the list.
 * The public fields start the session at its first exercise.
 */
package com.talbeto.homeworkoutpro.model.droid;

import java.util.ArrayList;

public class Allenamento {

    public int durataAllenamento;
    public int numEsercizi;
    public int durataEsercizio; //secondi
    public int riposo;
    public int ripetizioni;
    public int esercizioInCorso;

    public ArrayList<configurazioneEsercizio> listaEsercizi;

    public Boolean leggiRipetizioni = true;
    public tipoAllenamento tipoAllenamento;
    public final int SECONDI_X_RIPETIZIONE = 1;

    public Allenamento(int pdurata, Boolean pleggiRipetizioni, ArrayList<configurazioneEsercizio> plistaEsercizi, tipoAllenamento ptipoAllenamento )
    {
        tipoAllenamento = ptipoAllenamento;
        listaEsercizi = plistaEsercizi;
        durataAllenamento = pdurata;
        leggiRipetizioni = pleggiRipetizioni;
        // The count is taken from the list once, so later changes to the list do not update it. A
        // null list throws here.
        numEsercizi = plistaEsercizi.size();
        durataEsercizio = ripetizioni * SECONDI_X_RIPETIZIONE;
        // Points at index 0 of listaEsercizi, the first exercise.
        esercizioInCorso = 0;
    }
}
