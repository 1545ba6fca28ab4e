/*
 * Checks the diary page reached from the statistics button: its workout count, total minutes and
 * achievement list after two short workouts today.
 */
package com.talbeto.homeworkoutpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbeto.homeworkoutpro.model.droid.DataBaseBOT;
import com.talbeto.homeworkoutpro.model.droid.DatiAllenamento;
import com.talbeto.homeworkoutpro.model.droid.StatisticheAllenamento;

import org.joda.time.DateTime;
import org.junit.Test;

public class DiarioTest extends AppTest {

    @Test
    public void ilDiarioMostraTotaliETraguardi() {
        for (int durata : new int[]{3, 4}) {
            StatisticheAllenamento s = new StatisticheAllenamento(0, 0, 0, 0, 0, 0, 0);
            // Two workouts today, of 3 and 4 minutes, with zeroed statistics.
            MainActivity.dbLocale.inserisciDatoAllenamento(new DatiAllenamento(DataBaseBOT.convertiDateTime_ToString(DateTime.now()), "allenamento_predefinito", durata, 5, s), s);
        }
        // The flag is set before onResume so the resume runs the achievement step. In
        // PesoTraguardiTest the same sequence is what stores achievement rows.
        MainActivity.verificaAchievement = true;
        home.onResume();
        home.findViewById(R.id.bttnStatistiche).performClick();
        PageDiario diario = avvia(home, PageDiario.class);

        assertEquals("2", ((TextView) diario.findViewById(R.id.lblAllenamentiValore)).getText().toString());
        // 2 workouts and 3 + 4 = 7 minutes.
        assertEquals("7", ((TextView) diario.findViewById(R.id.lblTempoValore)).getText().toString());
        String oggi = DateTime.now().toString("MM/dd/yyyy");
        LinearLayout traguardi = diario.findViewById(R.id.layoutAchievements);
        // The list holds 13 rows whether or not each achievement is unlocked.
        assertEquals(13, traguardi.getChildCount());
        StringBuilder testo = new StringBuilder();
        // Joins each row as title, ": ", description and a newline, so the checks below can match
        // a title with its description text.
        for (int i = 0; i < traguardi.getChildCount(); i++) {
            testo.append(((TextView) traguardi.getChildAt(i).findViewById(R.id.lblTitoloElemento)).getText()).append(": ")
                    .append(((TextView) traguardi.getChildAt(i).findViewById(R.id.lblDescrizioneElemento)).getText()).append('\n');
        }
        // The unlocked first-workout description ends with the unlocked label and today's date in
        // MM/dd/yyyy. The 30-minute one shows only the locked label, since 7 minutes are far below
        // it.
        assertTrue(testo.toString().contains(diario.getString(R.string.achiev_allenamento_primo) + ": " + diario.getString(R.string.achiev_allenamento_primo_desc) + "\n" + diario.getString(R.string.diario_achiev_sbloccato) + " - " + oggi));
        assertTrue(testo.toString().contains(diario.getString(R.string.achiev_tempo_30) + ": " + diario.getString(R.string.achiev_tempo_30_desc) + "\n" + diario.getString(R.string.diario_achiev_bloccato)));
    }
}
