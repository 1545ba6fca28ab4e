/*
 * Builds a 30-day challenge for one of four challenge types. The constructor stores the Context,
 * sets the title and short description from string resources, and then fills listaAllenamenti with
 * one workout per day. Each day holds one, two or three exercises whose numbers are drawn at
 * random, plus a second constructor argument that either grows with the day or stays fixed. The
 * call order matters: context must be set before any getString call, and titolo must be set before
 * the workouts copy it. Two Sfida objects of the same type can get different exercises, because
 * the draws are not stored or seeded.
 */
package com.talbeto.homeworkoutpro.model.droid;

import android.content.Context;

import com.talbeto.homeworkoutpro.R;

import java.util.ArrayList;

public class Sfida {
    public tipoAllenamento tipo;
    public String titolo;
    public String descrizioneBreve;
    public String url_immagine_piccola;
    public ArrayList<configurazioneAllenamento> listaAllenamenti;
    public String numGiorno;

    /**
     * Package-private and kept for the life of this object; both initialisers read resources
     * through it.
     */
    Context context;

    public Sfida(tipoAllenamento tipoAllenamento, Context context) {
        this.context = context;
        tipo = tipoAllenamento;
        // The same image key is used for every challenge type.
        url_immagine_piccola = "statistiche_large";
        inizializzaParametri();
        inizializzaAllenamenti();
    }

    public void inizializzaParametri() {
        // Any other tipoAllenamento leaves titolo and descrizioneBreve null.
        switch (tipo) {
            case sfida_casuale:
                titolo = context.getString(R.string.challenge_plank_casuale_titolo);
                descrizioneBreve = context.getString(R.string.challenge_plank_casuale_desc);
                break;
            case sfida_combo_1:
                titolo = context.getString(R.string.challenge_plank_combo1_titolo);
                descrizioneBreve = context.getString(R.string.challenge_plank_combo1_desc);
                break;
            case sfida_combo_2:
                titolo = context.getString(R.string.challenge_plank_combo2_titolo);
                descrizioneBreve = context.getString(R.string.challenge_plank_combo2_desc);
                break;
            case sfida_combo_3:
                titolo = context.getString(R.string.challenge_plank_combo3_titolo);
                descrizioneBreve = context.getString(R.string.challenge_plank_combo3_desc);
                break;
            default:
                break;
        }
    }

    public void inizializzaAllenamenti() {
        // Recreated on each call, so calling this again replaces the previous days with a fresh
        // random draw.
        listaAllenamenti = new ArrayList<configurazioneAllenamento>();

        switch (tipo) {
            case sfida_casuale:
                // i runs from 1 to 30, giving one workout per day.
                for (int i = 1; i < 31; i++) {
                    configurazioneAllenamento all = new configurazioneAllenamento(tipoAllenamento.sfida_casuale);
                    all.titolo = titolo;
                    all.listaEsercizi = new ArrayList<configurazioneEsercizio>();
                    // getNumero excludes its upper bound, so this picks an exercise from 1 to 91.
                    int esercizio = Utility.getNumero(1, 92);

                    // The second argument is 30 + 10 × day, so 40 on day 1 and 330 on day 30. The
                    // two 1s are passed unchanged for every exercise built in this class.
                    configurazioneEsercizio ese1 = new configurazioneEsercizio(esercizio, 30 + (10 * i), 1, 1, context);
                    all.listaEsercizi.add(ese1);
                    listaAllenamenti.add(all);
                }
                break;
            case sfida_combo_1:
                for (int i = 1; i < 31; i++) {
                    configurazioneAllenamento all = new configurazioneAllenamento(tipoAllenamento.sfida_combo_1);
                    all.titolo = titolo;
                    all.listaEsercizi = new ArrayList<configurazioneEsercizio>();
                    // Two draws from the disjoint ranges 1–39 and 41–91, so the two exercises
                    // always differ. Both use 30 + 2 × day, from 32 on day 1 up to 90 on day 30.
                    int esercizio1 = Utility.getNumero(1, 40);
                    int esercizio2 = Utility.getNumero(41, 92);

                    configurazioneEsercizio ese1 = new configurazioneEsercizio(esercizio1, 30 + (2 * i), 1, 1, context);
                    configurazioneEsercizio ese2 = new configurazioneEsercizio(esercizio2, 30 + (2 * i), 1, 1, context);
                    all.listaEsercizi.add(ese1);
                    all.listaEsercizi.add(ese2);
                    listaAllenamenti.add(all);
                }
                break;
            case sfida_combo_2:
                for (int i = 1; i < 31; i++) {
                    configurazioneAllenamento all = new configurazioneAllenamento(tipoAllenamento.sfida_combo_2);
                    all.titolo = titolo;
                    all.listaEsercizi = new ArrayList<configurazioneEsercizio>();
                    // Grows by 5 per day, from 35 on day 1 to 180 on day 30.
                    int durata = 30 + (5 * i);
                    // The ranges 1–29, 31–59 and 61–91 never overlap, so the three exercises
                    // always differ.
                    int esercizio1 = Utility.getNumero(1, 30);
                    int esercizio2 = Utility.getNumero(31, 60);
                    int esercizio3 = Utility.getNumero(61, 92);

                    configurazioneEsercizio ese1 = new configurazioneEsercizio(esercizio1, durata, 1, 1, context);
                    configurazioneEsercizio ese2 = new configurazioneEsercizio(esercizio2, durata, 1, 1, context);
                    configurazioneEsercizio ese3 = new configurazioneEsercizio(esercizio3, durata, 1, 1, context);
                    all.listaEsercizi.add(ese1);
                    all.listaEsercizi.add(ese2);
                    all.listaEsercizi.add(ese3);
                    listaAllenamenti.add(all);
                }
                break;
            case sfida_combo_3:
                for (int i = 1; i < 31; i++) {
                    configurazioneAllenamento all = new configurazioneAllenamento(tipoAllenamento.sfida_combo_3);
                    all.titolo = titolo;
                    all.listaEsercizi = new ArrayList<configurazioneEsercizio>();
                    // Fixed at 100 for all 30 days; only the choice of exercises changes.
                    int durata = 100;
                    int esercizio1 = Utility.getNumero(1, 30);
                    int esercizio2 = Utility.getNumero(31, 60);
                    int esercizio3 = Utility.getNumero(61, 92);

                    configurazioneEsercizio ese1 = new configurazioneEsercizio(esercizio1, durata, 1, 1, context);
                    configurazioneEsercizio ese2 = new configurazioneEsercizio(esercizio2, durata, 1, 1, context);
                    configurazioneEsercizio ese3 = new configurazioneEsercizio(esercizio3, durata, 1, 1, context);
                    all.listaEsercizi.add(ese1);
                    all.listaEsercizi.add(ese2);
                    all.listaEsercizi.add(ese3);
                    listaAllenamenti.add(all);
                }
                break;

            // Unknown types leave listaAllenamenti empty, not null.
            default:
                break;
        }
    }

}
