/*
 * Robolectric tests of the workout flow, starting from AppTest's home screen. They cover the
 * workout list and its start dialog, the editor that builds, saves and deletes an own workout, the
 * running session with countdown, speech, menu commands and pause, and the 30-day challenge
 * record. Data is seeded straight through MainActivity.dbLocale and views are driven by clicks and
 * spinner selections. Screens are followed by taking each started intent and building the next
 * activity from it. Simulated time moves only through idle and tempo.
 */
package com.talbeto.homeworkoutpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;


import com.talbeto.homeworkoutpro.model.droid.*;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class AllenamentiTest extends AppTest {

    /**
     * Must equal the toast text exactly; the editor tests expect it both for an empty exercise
     * list and for a one-letter title.
     */
    static final String ERRORE = "Enter a title of at least 2 letters and add at least one exercise";

    @Test
    public void laListaApreLAvvioEModificaSoloIPropri() {
        nuovoAllenamento("MIO", 10, 30);
        PageListaAllenamenti lista = apriLista();
        ListView lst = lista.findViewById(R.id.lstAllenamenti);
        // Row 0 is the add entry, then sixteen workouts; the one inserted above is row 16.
        assertEquals(17, lst.getAdapter().getCount());
        assertEquals("NEW WORKOUT [+]", titolo(lst, 0));
        assertEquals("WARM-UP", titolo(lst, 1));

        // Row 1 is a built-in workout, and a click opens the start dialog rather than the editor.
        lst.performItemClick(null, 1, 0);
        Dialog avvio = ShadowDialog.getLatestDialog();
        titoloVisibile(avvio, "Start workout");
        assertEquals("WARM-UP", testo(avvio.findViewById(R.id.lblTitolo)));
        ListView esercizi = avvio.findViewById(R.id.lstEsercizi);
        assertEquals(9, esercizi.getAdapter().getCount());
        assertEquals("Alternate leg raises", titolo(esercizi, 0));
        Spinner musica = avvio.findViewById(R.id.comboMusica);
        assertEquals("Random music", musica.getSelectedItem());
        // A built-in workout hides the edit button; row 16 below, the user's own, shows it.
        assertEquals(View.GONE, avvio.findViewById(R.id.bttnModifica).getVisibility());
        // Position 2 is expected to reach the intent as tipo_musica 0. Idle delivers the selection
        // before Start is clicked.
        musica.setSelection(2);
        idle();
        avvio.findViewById(R.id.bttnAvvia).performClick();
        Intent sessione = shadowOf(lista).getNextStartedActivity();
        assertEquals(PageAllenamento.class.getName(), sessione.getComponent().getClassName());
        assertEquals(1, sessione.getIntExtra("id_allenamento", -1));
        assertEquals(0, sessione.getIntExtra("step_sfida", -1));
        assertEquals(0, sessione.getIntExtra("tipo_musica", -1));

        // Clicking the user's own workout opens the same dialog, now with the edit button.
        lst.performItemClick(null, 16, 0);
        View modifica = ShadowDialog.getLatestDialog().findViewById(R.id.bttnModifica);
        assertEquals(View.VISIBLE, modifica.getVisibility());
        modifica.performClick();
        PageConfigurazioneAllenamento editor = avvia(lista, PageConfigurazioneAllenamento.class);
        assertEquals("MIO", testo(editor.findViewById(R.id.txttitoloAllenamento)));
        assertEquals("Push-ups", titolo(editor.findViewById(R.id.lstEsercizi), 0));
    }

    @Test
    public void lEditorCreaModificaSalvaECancella() {
        PageConfigurazioneAllenamento editor = nuovoNellEditor();
        TextView titolo = editor.findViewById(R.id.txttitoloAllenamento);
        TextView durata = editor.findViewById(R.id.lblSpiegazioneAllenamento);
        titolo.setText("Mio");
        // A title without exercises fails: the toast appears and no activity is started.
        editor.findViewById(R.id.SaveButton).performClick();
        assertEquals(ERRORE, ShadowToast.getTextOfLatestToast());
        assertNull(aperta(editor));

        // Durations are spinner positions. Positions 4 and 3 total 70 s (1:10), so they are 40 s
        // and 30 s.
        esercizio(editor, -1, 5, 4, R.id.bttnOK);
        esercizio(editor, -1, 10, 3, R.id.bttnOK);
        assertEquals("Total duration: 1 minutes, 10 seconds", testo(durata));
        // Row 0 moved to position 6 raises the total by 20 s to 1:30, so position 6 is 60 s.
        // Removing row 1 then leaves 60 s.
        esercizio(editor, 0, 5, 6, R.id.bttnOK);
        assertEquals("Total duration: 1 minutes, 30 seconds", testo(durata));
        esercizio(editor, 1, 10, 3, R.id.bttnCancella);
        assertEquals("Total duration: 1 minutes, 0 seconds", testo(durata));

        // One letter fails even with an exercise present; two letters is the shortest title
        // accepted.
        titolo.setText("M");
        editor.findViewById(R.id.SaveButton).performClick();
        assertEquals(ERRORE, ShadowToast.getTextOfLatestToast());
        assertNull(aperta(editor));
        titolo.setText("Mi");
        editor.findViewById(R.id.SaveButton).performClick();
        PageListaAllenamenti lista = avvia(editor, PageListaAllenamenti.class);
        ListView lst = lista.findViewById(R.id.lstAllenamenti);
        assertEquals(17, lst.getAdapter().getCount());
        assertEquals("Mi", titolo(lst, 16));
        // Configuration index 15 is the saved workout, shown at list row 16 after the add entry.
        // Its one remaining row keeps exercise 5 and 60 s.
        int id = DatiConfigurazioneAllenamento.getDatiConfigurazioneAllenamento().get(15).id;
        List<configurazioneEsercizio> righe = DatiEserciziAllenamenti.getDatiEserciziAllenamenti(id, lista);
        assertEquals(1, righe.size());
        assertEquals(5, righe.get(0).num_esercizio);
        assertEquals(60, righe.get(0).durata);

        lst.performItemClick(null, 16, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.bttnModifica).performClick();
        editor = avvia(lista, PageConfigurazioneAllenamento.class);
        // Delete asks for confirmation. The positive button removes the workout and, as the last
        // assert checks, its exercise rows too.
        editor.findViewById(R.id.DeleteButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Deleting returns to the list, now one row shorter.
        lista = avvia(editor, PageListaAllenamenti.class);
        assertEquals(16, ((ListView) lista.findViewById(R.id.lstAllenamenti)).getAdapter().getCount());
        assertEquals(0, DatiEserciziAllenamenti.getDatiEserciziAllenamenti(id, lista).size());
    }

    @Test
    public void dopoAverRimossoIlPrimoLaModificaCambiaLUltimo() {
        PageConfigurazioneAllenamento editor = nuovoNellEditor();
        // Rows 5, 10 and 20 are added. After row 0 is removed, row 1 is the 20, and it must be the
        // one that becomes exercise 30 at duration position 0.
        esercizio(editor, -1, 5, 3, R.id.bttnOK);
        esercizio(editor, -1, 10, 3, R.id.bttnOK);
        esercizio(editor, -1, 20, 3, R.id.bttnOK);
        esercizio(editor, 0, 5, 3, R.id.bttnCancella);
        esercizio(editor, 1, 30, 0, R.id.bttnOK);
        ListView esercizi = editor.findViewById(R.id.lstEsercizi);
        assertEquals(2, esercizi.getAdapter().getCount());
        assertEquals("Push-ups", titolo(esercizi, 0));
        assertEquals("Arm circles", titolo(esercizi, 1));
        // 30 s for exercise 10 plus 5 s for position 0.
        assertEquals("Total duration: 35 seconds", testo(editor.findViewById(R.id.lblSpiegazioneAllenamento)));

        // two more removals, then an addition: it is saved after the one left
        esercizio(editor, -1, 20, 3, R.id.bttnOK);
        esercizio(editor, 0, 10, 3, R.id.bttnCancella);
        esercizio(editor, 0, 30, 0, R.id.bttnCancella);
        esercizio(editor, -1, 40, 3, R.id.bttnOK);
        ((TextView) editor.findViewById(R.id.txttitoloAllenamento)).setText("Mi");
        editor.findViewById(R.id.SaveButton).performClick();
        // Read back by position: the first saved row must be exercise 20 and the second 40.
        int id = DatiConfigurazioneAllenamento.getDatiConfigurazioneAllenamento().get(15).id;
        List<configurazioneEsercizio> righe = DatiEserciziAllenamenti.getDatiEserciziAllenamenti(id, editor);
        assertEquals(20, righe.get(0).num_esercizio);
        assertEquals(40, righe.get(1).num_esercizio);
    }

    @Test
    public void laPausaDuranteLAnnuncioAttendeERiprendeIlContoAllaRovescia() {
        Intent avvio = new Intent(home, PageAllenamento.class).putExtra("id_allenamento", 1).putExtra("step_sfida", 0).putExtra("tipo_musica", 0);
        ActivityController<PageAllenamento> c = Robolectric.buildActivity(PageAllenamento.class, avvio).create();
        // Captured right after create, before start and resume run.
        TextToSpeech primaVoce = ShadowTextToSpeech.getLastTextToSpeechInstance();
        PageAllenamento s = c.start().postCreate(null).resume().visible().get();
        // The instance made during create must already be shut down once the activity is visible.
        assertTrue(shadowOf(primaVoce).isShutdown());
        TextView titolo = s.findViewById(R.id.txtTitolo), start = s.findViewById(R.id.txtStart);

        tempo(500);
        shadowOf(s).clickMenuItem(R.id.action_pausa);
        // Paused 500 ms into the countdown; five seconds later the title must read PAUSE and the
        // digit must not have moved.
        tempo(5000);
        assertEquals("PAUSE", testo(titolo));
        assertEquals("03", testo(start));
        // Resuming lets the countdown end within 3.5 s: the grid is hidden and the first exercise
        // of workout 1 is shown.
        shadowOf(s).clickMenuItem(R.id.action_pausa);
        tempo(3500);
        assertEquals(View.GONE, s.findViewById(R.id.gridStartRiposo).getVisibility());
        assertEquals("ALTERNATE LEG RAISES", testo(titolo));
    }

    @Test
    public void laSessioneContaParlaSiComandaDalMenuESalva() {
        // Pairs of exercise and seconds: 5 for 40 s, 10 for 30 s, 20 for 50 s. As the only own
        // workout it lands at row 16.
        nuovoAllenamento("MIO", 5, 40, 10, 30, 20, 50);
        PageListaAllenamenti lista = apriLista();
        ((ListView) lista.findViewById(R.id.lstAllenamenti)).performItemClick(null, 16, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.bttnAvvia).performClick();
        PageAllenamento s = avvia(lista, PageAllenamento.class);
        ShadowTextToSpeech voce = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        TextView titolo = s.findViewById(R.id.txtTitolo), numero = s.findViewById(R.id.txtNumEsercizio),
                prossimo = s.findViewById(R.id.txtTitoloProssimoEsercizio), timer = s.findViewById(R.id.txtTimer);
        // The session opens on a rest phase showing its place among three exercises and the one
        // coming next.
        assertEquals("REST", testo(titolo));
        assertEquals("1/3", testo(numero));
        assertEquals("Calf raises", testo(prossimo));
        assertTrue(s.mpSoundtrack.isPlaying());

        tempo(2500);
        assertEquals("01", testo(s.findViewById(R.id.txtStart)));
        tempo(1700);
        // The spoken lines of the countdown, in order, ending with the start cue.
        assertEquals(List.of("2", "1", "0", "Go!"), voce.getSpokenTextList());
        assertEquals("CALF RAISES", testo(titolo));
        assertTrue(s.mp.isPlaying());
        tempo(10000);
        assertEquals("29", testo(timer));

        // Pausing swaps the icon to play, stops the soundtrack and freezes the timer at 29 for
        // five simulated seconds.
        shadowOf(s).clickMenuItem(R.id.action_pausa);
        MenuItem pausa = s.menuPage.findItem(R.id.action_pausa);
        assertEquals(R.drawable.ico_play, shadowOf(pausa.getIcon()).getCreatedFromResId());
        assertEquals("PAUSE", testo(titolo));
        assertFalse(s.mpSoundtrack.isPlaying());
        tempo(5000);
        assertEquals("29", testo(timer));
        shadowOf(s).clickMenuItem(R.id.action_pausa);
        assertEquals(R.drawable.ico_pause, shadowOf(pausa.getIcon()).getCreatedFromResId());
        assertEquals("CALF RAISES", testo(titolo));
        // After resuming, counting goes on from 29; two ticks fall within 1.5 s, giving 27.
        tempo(1500);
        assertEquals("27", testo(timer));

        // Next and previous change the index shown, and next also announces the following exercise
        // by voice.
        shadowOf(s).clickMenuItem(R.id.action_next);
        assertEquals("2/3", testo(numero));
        assertEquals("Next exercise: Push-ups. Starting in", voce.getLastSpokenText());
        shadowOf(s).clickMenuItem(R.id.action_previous);
        assertEquals("1/3", testo(numero));
        // Home starts MainActivity, but the session object is still driven by the clicks that
        // follow.
        shadowOf(s).clickMenuItem(R.id.action_home);
        assertEquals(MainActivity.class.getName(), aperta(s));
        shadowOf(s).clickMenuItem(2);
        assertEquals("3/3", testo(numero));
        assertEquals("Donkey kicks, right", testo(prossimo));

        // Long enough to finish the remaining exercise and reach the completion dialog.
        tempo(55000);
        assertEquals("Workout completed!", voce.getLastSpokenText());
        titoloVisibile(ShadowDialog.getLatestDialog(), "Workout completed!");
        // Confirming stores one record for today with three exercises and opens MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.bttnSi).performClick();
        DateTime oggi = DateTime.now();
        List<DatiAllenamento> fatti = DatiAllenamento.getDatiAllenamentiPerDate(oggi, oggi, "allenamento_utente");
        assertEquals(1, fatti.size());
        assertEquals(2, fatti.get(0).Durata);
        assertEquals(3, fatti.get(0).NumEsercizi);
        assertEquals(MainActivity.class.getName(), aperta(s));
    }

    @Test
    public void laSfidaSiCompletaAlTrentesimoAllenamentoInTrentaGiorni() {
        MainActivity.tipoAllenamentoSelezionato = tipoAllenamento.sfida_casuale;
        // Seeds sfida_casuale workouts on days 1 to 28 and on day 31 before today, 29 rows in all.
        for (int giorni = 1; giorni <= 31; giorni++) {
            // Skipping 29 and 30 leaves a row 31 days old, which the test expects not to count
            // toward the thirty.
            if (giorni > 28 && giorni < 31) continue;
            StatisticheAllenamento st = new StatisticheAllenamento(0, 0, 0, 0, 0, 0, 0);
            MainActivity.dbLocale.inserisciDatoAllenamento(new DatiAllenamento(DataBaseBOT.convertiDateTime_ToString(DateTime.now().minusDays(giorni)), "sfida_casuale", 1, 1, st), st);
        }
        // First run: today plus days 1 to 28 make 29 counted workouts, so nothing is recorded and
        // MainActivity opens straight away.
        PageAllenamento s = concludiSfida();
        assertEquals(MainActivity.class.getName(), aperta(s));
        assertEquals(0, DatiFitness.getDatiFitness("sfida").size());

        // A second run today brings the count to 30, so a sfida record dated today is stored and a
        // dialog appears.
        s = concludiSfida();
        List<DatiFitness> completate = DatiFitness.getDatiFitness("sfida");
        assertEquals(1, completate.size());
        assertEquals(DateTime.now().toString("yyyyMMdd"), completate.get(0).Data);
        assertEquals("sfida_casuale", completate.get(0).valore);
        AlertDialog fatto = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Well done! You have completed the 30-day challenge.", shadowOf(fatto).getMessage().toString());
        // No screen opens until the dialog's positive button is pressed.
        assertNull(aperta(s));
        fatto.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), aperta(s));
    }

    /** Day 1 started as the challenge dialog starts it, ended from the menu, saved. */
    private PageAllenamento concludiSfida() {
        // Built directly rather than through the list; setup runs the whole lifecycle up to
        // visible.
        Intent sfida = new Intent(home, PageAllenamento.class).putExtra("id_allenamento", -999).putExtra("step_sfida", 0).putExtra("tipo_musica", 0);
        PageAllenamento s = Robolectric.buildActivity(PageAllenamento.class, sfida).setup().get();
        idle();
        assertEquals("1/1", testo(s.findViewById(R.id.txtNumEsercizio)));
        shadowOf(s).clickMenuItem(R.id.action_next);
        // bttnSi in the end dialog saves the workout. Idle then runs any challenge check and
        // navigation posted after it.
        ShadowDialog.getLatestDialog().findViewById(R.id.bttnSi).performClick();
        idle();
        return s;
    }

    private PageListaAllenamenti apriLista() {
        home.findViewById(R.id.bttnAllenamento).performClick();
        return avvia(home, PageListaAllenamenti.class);
    }

    private PageConfigurazioneAllenamento nuovoNellEditor() {
        PageListaAllenamenti lista = apriLista();
        ((ListView) lista.findViewById(R.id.lstAllenamenti)).performItemClick(null, 0, 0);
        return avvia(lista, PageConfigurazioneAllenamento.class);
    }

    /** An own workout, last in the list (ordine 5): pairs of exercise number and seconds. */
    private static void nuovoAllenamento(String titolo, int... esercizi) {
        // Written straight to the local database before the list is opened, so the list reads it
        // when created. The returned row id links the exercise rows.
        int id = (int) MainActivity.dbLocale.inserisciConfigurazioneAllenamento(new DatiConfigurazioneAllenamento(0, titolo, "", 5, "scheda_large", 1));
        for (int i = 0; i < esercizi.length; i += 2) {
            // i steps 0, 2, 4, so each row receives its pair's array offset. An odd count of
            // values throws on esercizi[i + 1].
            MainActivity.dbLocale.inserisciDatoEserciziAllenamenti(new DatiEserciziAllenamenti(id, esercizi[i], esercizi[i + 1], i));
        }
    }

    /** Exercise dialog of a row (-1: AddButton): exercise, duration position, button. */
    private static void esercizio(Activity editor, int riga, int numero, int durata, int bottone) {
        // AddButton opens an empty exercise dialog; a row click opens the same dialog for that
        // row.
        if (riga < 0) editor.findViewById(R.id.AddButton).performClick();
        else ((ListView) editor.findViewById(R.id.lstEsercizi)).performItemClick(null, riga, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        ((Spinner) d.findViewById(R.id.comboEsercizio)).setSelection(numero);
        ((Spinner) d.findViewById(R.id.comboDurata)).setSelection(durata);
        // Spinner selections are delivered through the main looper, so idling first lets the
        // dialog see both choices before the button acts.
        idle();
        d.findViewById(bottone).performClick();
        idle();
    }

    private static String aperta(Activity da) {
        Intent intent = shadowOf(da).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each start can be checked only
        // once. Null means nothing was started since the last check.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Timers are read between their ticks: the clock also moves a few ms with each frame. */
    private static void tempo(long ms) {
        // Moves the simulated clock forward and runs every task that falls due within it, timers
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String titolo(ListView lista, int riga) {
        // Builds a fresh row from the adapter instead of reading an on-screen child, so rows
        // outside the visible area can be checked too.
        return testo(lista.getAdapter().getView(riga, null, lista).findViewById(R.id.lblTitoloElemento));
    }

    private static String testo(View v) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) v).getText().toString();
    }
}
