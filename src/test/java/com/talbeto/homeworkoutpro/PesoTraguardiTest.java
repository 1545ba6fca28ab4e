/*
 * Exercises the weight dialog, the achievement checks and the date queries on stored workouts. The
 * tests go through the home screen or call Achievements and DatiAllenamento directly. Workouts are
 * inserted with salva, and fitness rows of a type are read back as "date=value" strings through
 * valori. The home screen's calories label depends on both the stored weight and today's workout
 * minutes. Achievement results depend on which achievement rows already exist.
 */
package com.talbeto.homeworkoutpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.talbeto.homeworkoutpro.model.droid.Achievements;
import com.talbeto.homeworkoutpro.model.droid.DataBaseBOT;
import com.talbeto.homeworkoutpro.model.droid.DatiAllenamento;
import com.talbeto.homeworkoutpro.model.droid.DatiFitness;
import com.talbeto.homeworkoutpro.model.droid.StatisticheAllenamento;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class PesoTraguardiTest extends AppTest {

    private static void salva(DateTime giorno, int minuti, String tipo) {
        StatisticheAllenamento s = new StatisticheAllenamento(0, 0, 0, 0, 0, 0, 0);
        // The fourth constructor value is always 5 here. Only date, type and minutes vary between
        // calls.
        MainActivity.dbLocale.inserisciDatoAllenamento(new DatiAllenamento(DataBaseBOT.convertiDateTime_ToString(giorno), tipo, minuti, 5, s), s);
    }

    private String testo(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private List<String> valori(String tipo) {
        // Formats each stored row as its Data and valore joined by "=", keeping the order
        // getDatiFitness returns.
        return DatiFitness.getDatiFitness(tipo).stream().map(f -> f.Data + "=" + f.valore).collect(Collectors.toList());
    }

    @Test
    public void ilPesoRegistratoVieneSalvatoEMostraLeCalorie() {
        // The 30-minute workout today is what the calorie figure below is computed from.
        salva(DateTime.now(), 30, "allenamento_predefinito");
        home.findViewById(R.id.BttnRegistraPeso).performClick();
        idle();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        titoloVisibile(dialogo, home.getString(R.string.diario_peso_eti));
        ((DatePicker) dialogo.findViewById(R.id.date_picker)).updateDate(2024, 2, 5);
        EditText peso = dialogo.findViewById(R.id.txtPeso);
        // Both the empty text and "0" are rejected: the dialog stays open and nothing reaches the
        // settings or the weight rows.
        for (String rifiutato : new String[]{"", "0"}) {
            peso.setText(rifiutato);
            dialogo.findViewById(R.id.bttnOK).performClick();
            idle();
            assertTrue(dialogo.isShowing());
        }
        assertEquals(0f, appSettings.getset_float(home, "PesoAttuale", 0f, false, 0f), 0f);
        assertEquals(Arrays.asList(), valori("peso"));
        assertEquals("", testo(home.getWindow().getDecorView(), R.id.lblCalorieValore));

        peso.setText("72.5");
        dialogo.findViewById(R.id.bttnOK).performClick();
        idle();
        assertFalse(dialogo.isShowing());
        assertEquals(72.5f, appSettings.getset_float(home, "PesoAttuale", 0f, false, 0f), 0f);
        assertEquals(Arrays.asList("20240305=72.5"), valori("peso"));
        // After a valid weight is stored, the record-weight button becomes invisible.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.BttnRegistraPeso).getVisibility());
        // 8 MET × 72.5 kg × 0.5 h
        assertEquals("290", testo(home.getWindow().getDecorView(), R.id.lblCalorieValore));
    }

    @Test
    public void unAllenamentoSalvatoPortaTraguardiDatatiECondivisibili() {
        PageDiario.context = null;
        String oggi = DateTime.now().toString("MM/dd/yyyy");
        String codiceOggi = DataBaseBOT.convertiDateTime_ToString(DateTime.now());
        salva(DateTime.now(), 3, "allenamento_predefinito");
        MainActivity.verificaAchievement = true;
        home.onResume();
        idle();

        // A single 3-minute workout today yields exactly one achievement row, keyed by today's
        // date code.
        assertEquals(Arrays.asList(codiceOggi + "=achiev_allenamento_primo"), valori("achievement"));
        Dialog dialogo = ShadowDialog.getLatestDialog();
        View vista = dialogo.getWindow().getDecorView();
        assertTrue(dialogo.isShowing());
        titoloVisibile(dialogo, home.getString(R.string.achiev_allenamento_primo));
        assertEquals(home.getString(R.string.diario_achiev_sbloccato) + " - " + oggi, testo(vista, R.id.lblTitoloAchievement));
        assertEquals(home.getString(R.string.diario_achiev_raggiunto) + home.getString(R.string.achiev_allenamento_primo_desc) + " [ " + oggi + " ]",
                testo(vista, R.id.lblDescrizione));
        assertEquals(View.VISIBLE, dialogo.findViewById(R.id.bttnShare).getVisibility());
        // The dialog also plays the raw achievement sound through home.mp.
        assertEquals(DataSource.toDataSource("android.resource://com.talbeto.homeworkoutpro/" + R.raw.achievement), shadowOf(home.mp).getDataSource());
        assertTrue(home.mp.isPlaying());

        dialogo.findViewById(R.id.bttnShare).performClick();
        idle();
        Intent scelta = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, scelta.getAction());
        // The chooser wraps an ACTION_SEND intent. Its text joins title, reached label,
        // description, the unlocked label and today's date, and the dialog closes once sharing
        // starts.
        Intent invio = scelta.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, invio.getAction());
        assertEquals(home.getString(R.string.achiev_allenamento_primo) + ": " + home.getString(R.string.diario_achiev_raggiunto)
                        + home.getString(R.string.achiev_allenamento_primo_desc) + ". " + home.getString(R.string.diario_achiev_sbloccato) + " " + oggi,
                invio.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialogo.isShowing());

        salva(DateTime.now(), 3, "allenamento_predefinito");
        MainActivity.verificaAchievement = true;
        home.onResume();
        idle();
        // A second 3-minute workout today appends achiev_tempo_5 after the existing row. The first
        // achievement is not stored again.
        assertEquals(Arrays.asList(codiceOggi + "=achiev_allenamento_primo", codiceOggi + "=achiev_tempo_5"), valori("achievement"));
        dialogo = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.diario_achiev_sbloccato) + " - " + oggi, testo(dialogo.getWindow().getDecorView(), R.id.lblTitoloAchievement));
        assertEquals(home.getString(R.string.diario_achiev_raggiunto) + home.getString(R.string.achiev_tempo_5_desc) + " [ " + oggi + " ]",
                testo(dialogo.getWindow().getDecorView(), R.id.lblDescrizione));
        assertEquals(View.VISIBLE, dialogo.findViewById(R.id.bttnShare).getVisibility());
    }

    @Test
    public void ilSistemaMetricoSceltoDopoQuelloIngleseTornaSalvato() {
        salva(DateTime.now(), 30, "allenamento_predefinito");
        home.findViewById(R.id.BttnRegistraPeso).performClick();
        idle();
        Dialog primo = ShadowDialog.getLatestDialog();
        ((Spinner) primo.findViewById(R.id.comboSistema)).setSelection(1);
        idle();
        // Choosing position 1 of the unit spinner stores UnitaMisuraInglese as true at once,
        // before any weight is entered. Cancelling does not undo it.
        assertTrue(appSettings.getset_boolean(home, "UnitaMisuraInglese", false, false, null));
        primo.cancel();
        idle();

        home.findViewById(R.id.BttnRegistraPeso).performClick();
        idle();
        Dialog secondo = ShadowDialog.getLatestDialog();
        Spinner sistema = secondo.findViewById(R.id.comboSistema);
        // Reopening the dialog restores position 1 from the stored setting.
        assertEquals(1, sistema.getSelectedItemPosition());
        sistema.setSelection(0);
        idle();
        assertFalse(appSettings.getset_boolean(home, "UnitaMisuraInglese", true, false, null));
        ((EditText) secondo.findViewById(R.id.txtPeso)).setText("100");
        secondo.findViewById(R.id.bttnOK).performClick();
        idle();
        // 100 kg for 30 minutes; read as pounds it would be 181
        assertEquals("400", testo(home.getWindow().getDecorView(), R.id.lblCalorieValore));
    }

    @Test
    public void ilPesoDelloStessoGiornoAggiornaLaRigaEUnAltroGiornoLaAggiunge() {
        MainActivity.dbLocale.inserisciDatoFitness(new DatiFitness("20240301", "peso", "70.0"));
        MainActivity.dbLocale.inserisciDatoFitness(new DatiFitness("20240301", "peso", "71.0"));
        // A second weight row on the same date replaces the first, so 70.0 is gone. A new date
        // adds a row, and rows come back in date order.
        assertEquals(Arrays.asList("20240301=71.0"), valori("peso"));
        MainActivity.dbLocale.inserisciDatoFitness(new DatiFitness("20240302", "peso", "72.0"));
        assertEquals(Arrays.asList("20240301=71.0", "20240302=72.0"), valori("peso"));
        // other types are always added, even on the same day
        MainActivity.dbLocale.inserisciDatoFitness(new DatiFitness("20240301", "achievement", "achiev_tempo_5"));
        MainActivity.dbLocale.inserisciDatoFitness(new DatiFitness("20240301", "achievement", "achiev_tempo_10"));
        assertEquals(Arrays.asList("20240301=achiev_tempo_5", "20240301=achiev_tempo_10"), valori("achievement"));
        assertEquals(Arrays.asList("20240301=71.0", "20240302=72.0"), valori("peso"));
    }

    @Test
    public void iTraguardiDannoIlPiuAltoRaggiuntoNonAncoraOttenuto() {
        DateTime oggi = DateTime.now();
        salva(oggi, 4, "allenamento_predefinito");
        Achievements a = new Achievements();
        // With 4 minutes today, only the first-workout achievement is reached; the other two
        // checks return an empty string.
        assertEquals("", a.verificaRaggiungimentoResistenza());
        assertEquals("achiev_allenamento_primo", a.verificaRaggiungimentoCostanza());
        assertEquals("", a.verificaRaggiungimentoDeterminazione());

        salva(oggi, 8, "allenamento_predefinito");
        for (int i = 1; i <= 8; i++) {
            // Days 1 and 2 get one row each, and i from 3 to 8 puts six rows 10 days back.
            // Together with today's two, that makes 10 workouts, with today, yesterday and the day
            // before all present.
            salva(oggi.minusDays(i < 3 ? i : 10), 1, "allenamento_utente");
        }
        a = new Achievements();
        assertEquals("achiev_tempo_10", a.verificaRaggiungimentoResistenza());
        assertEquals("achiev_allenamento_tregiorni", a.verificaRaggiungimentoCostanza());
        // Today's 4 + 8 = 12 minutes, three consecutive days and 10 workouts each give the highest
        // level reached.
        assertEquals("achiev_determinazione_10", a.verificaRaggiungimentoDeterminazione());

        for (String ottenuto : new String[]{"achiev_tempo_10", "achiev_allenamento_tregiorni", "achiev_determinazione_10"}) {
            MainActivity.dbLocale.inserisciDatoFitness(new DatiFitness("20240301", "achievement", ottenuto));
        }
        a = new Achievements();
        // Once those three are stored as achievement rows, each check falls to the next level
        // reached and not yet held. Resistance and consistency return lower levels, while
        // determination has none left and returns "".
        assertEquals("achiev_tempo_5", a.verificaRaggiungimentoResistenza());
        assertEquals("achiev_allenamento_primo", a.verificaRaggiungimentoCostanza());
        assertEquals("", a.verificaRaggiungimentoDeterminazione());

        MainActivity.dbLocale.inserisciDatoFitness(new DatiFitness("20240301", "achievement", "achiev_tempo_5"));
        // With achiev_tempo_5 also stored, resistance has nothing left to award.
        assertEquals("", new Achievements().verificaRaggiungimentoResistenza());
    }

    @Test
    public void costanzaEQueryPerDateContanoIGiorniGiusti() {
        DateTime oggi = DateTime.now();
        salva(oggi, 3, "allenamento_predefinito");
        salva(oggi, 4, "sfida_classica");
        salva(oggi.minusDays(1), 5, "allenamento_predefinito");
        salva(oggi.minusDays(3), 6, "allenamento_utente");

        // Counts consecutive days with workouts going back from the given day. Today gives 2
        // (today and yesterday, with a gap two days ago), two days ago gives 0, and three days ago
        // gives 1.
        assertEquals(2, DatiAllenamento.verificaCostanza(oggi));
        assertEquals(1, DatiAllenamento.verificaCostanza(oggi.minusDays(1)));
        assertEquals(0, DatiAllenamento.verificaCostanza(oggi.minusDays(2)));
        assertEquals(1, DatiAllenamento.verificaCostanza(oggi.minusDays(3)));

        // Sums minutes of every type on that day: 3 + 4 = 7 today, 0 on the empty day.
        assertEquals(7, DatiAllenamento.verificaDurataStessoGiorno(oggi));
        assertEquals(0, DatiAllenamento.verificaDurataStessoGiorno(oggi.minusDays(2)));

        // Both ends of the range are included: days 3 to 1 give 5 and 6, and days 1 to 0 give 3, 4
        // and 5.
        assertEquals(Arrays.asList(5, 6), durate(DatiAllenamento.getDatiAllenamentiPerDate(oggi.minusDays(3), oggi.minusDays(1))));
        assertEquals(Arrays.asList(3, 4, 5), durate(DatiAllenamento.getDatiAllenamentiPerDate(oggi.minusDays(1), oggi)));
        assertEquals(Arrays.asList(3, 5), durate(DatiAllenamento.getDatiAllenamentiPerDate(oggi.minusDays(3), oggi, "allenamento_predefinito")));
        // The type filter matches the whole name. "allenamento" returns nothing, even though two
        // stored types begin with it.
        assertEquals(Arrays.asList(), durate(DatiAllenamento.getDatiAllenamentiPerDate(oggi.minusDays(3), oggi, "allenamento")));
    }

    /**
     * Sorts the durations so the checks do not depend on the order the query returns rows.
     */
    private static List<Integer> durate(List<DatiAllenamento> righe) {
        return righe.stream().map(r -> r.Durata).sorted().collect(Collectors.toList());
    }
}
