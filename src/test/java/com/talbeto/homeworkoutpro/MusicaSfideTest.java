/*
 * Covers the song list and the challenge list, both opened from the home screen's buttons. Each
 * list opens a detail dialog on an item click. The static helpers render a row, open an item's
 * dialog, read or click a view in it, and insert a zeroed workout of a given type some days back.
 * For songs, the tests check playback sources and favourite ordering. For challenges, they check
 * the progress counter over a thirty-day window, the start intent's extras, the reset confirmation
 * and refusal when favourite music is chosen without favourites.
 */
package com.talbeto.homeworkoutpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.talbeto.homeworkoutpro.model.droid.DataBaseBOT;
import com.talbeto.homeworkoutpro.model.droid.DatiAllenamento;
import com.talbeto.homeworkoutpro.model.droid.DatiCanzone;
import com.talbeto.homeworkoutpro.model.droid.StatisticheAllenamento;
import com.talbeto.homeworkoutpro.model.droid.tipoAllenamento;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

public class MusicaSfideTest extends AppTest {

    /**
     * Prefix expected before the title of a favourite song, both in list rows and in the dialog
     * title.
     */
    static final String STELLA = "[\u2B50] ";

    /**
     * Asks the adapter for a fresh row view at that position, so the text reflects the list's
     * current order rather than a cached view.
     */
    static String riga(ListView lista, int posizione) {
        return ((TextView) lista.getAdapter().getView(posizione, null, lista).findViewById(R.id.lblTitoloElemento)).getText().toString();
    }

    /**
     * Clicks the item with its position also used as id, then returns the most recent dialog,
     * which is the one the click opened.
     */
    static Dialog apri(ListView lista, int posizione) {
        lista.performItemClick(null, posizione, posizione);
        idle();
        return ShadowDialog.getLatestDialog();
    }

    static String testo(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void clicca(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    static void allenamento(tipoAllenamento tipo, int giorniFa) {
        StatisticheAllenamento s = new StatisticheAllenamento(0, 0, 0, 0, 0, 0, 0);
        // Every inserted workout lasts 60 with a value of 1. Only the date offset and the type
        // name vary, and the type is stored as tipo.toString().
        MainActivity.dbLocale.inserisciDatoAllenamento(new DatiAllenamento(DataBaseBOT.convertiDateTime_ToString(DateTime.now().minusDays(giorniFa)), tipo.toString(), 60, 1, s), s);
    }

    PageListaCanzoni apriCanzoni() {
        home.findViewById(R.id.bttnMusica).performClick();
        return avvia(home, PageListaCanzoni.class);
    }

    PageListaSfide apriSfide() {
        home.findViewById(R.id.bttnSfide).performClick();
        return avvia(home, PageListaSfide.class);
    }

    @Test
    public void unaCanzoneSiAscoltaEDiventaPreferitaInTesta() throws Exception {
        PageListaCanzoni pagina = apriCanzoni();
        ListView lista = pagina.findViewById(R.id.lstCanzoni);
        // 36 songs, matching the count returned by DatiCanzone.getDatiCanzoni(false) in AvvioTest.
        assertEquals(36, lista.getAdapter().getCount());
        String ultima = riga(lista, 35);
        String prima = riga(lista, 0);
        assertFalse(ultima.startsWith(STELLA));
        DatiCanzone canzone = DatiCanzone.getDatiCanzoni(false).get(35);

        Dialog dialog = apri(lista, 35);
        titoloVisibile(dialog, ultima);
        assertEquals(ultima, testo(dialog, R.id.lblTitolo));
        clicca(dialog, R.id.bttnAscolta);
        ShadowMediaPlayer player = shadowOf(pagina.mp);
        assertTrue(pagina.mp.isPlaying());
        assertEquals(DataSource.toDataSource("android.resource://com.talbeto.homeworkoutpro/" + R.raw.class.getField("soundtrack_" + canzone.numero).getInt(null)), player.getDataSource());
        clicca(dialog, R.id.bttnAscolta);
        // A second listen click ends the earlier player (state END) and replaces pagina.mp with a
        // new one that plays, so the shadow is fetched again.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        player = shadowOf(pagina.mp);
        assertTrue(pagina.mp.isPlaying());

        clicca(dialog, R.id.chkbxPreferito);
        // Ticking the favourite box updates the dialog title at once, before the dialog closes.
        assertEquals(STELLA + ultima, testo(dialog, R.id.lblTitolo));
        ArrayList<DatiCanzone> preferite = DatiCanzone.getDatiCanzoni(true);
        assertEquals(1, preferite.size());
        assertEquals(ultima, preferite.get(0).titolo);

        clicca(dialog, R.id.bttnEsci);
        assertEquals(ShadowMediaPlayer.State.STOPPED, player.getState());
        assertEquals(36, lista.getAdapter().getCount());
        // After exit, the favourite sits at row 0 with the prefix and the former first song moves
        // to row 1. The count stays at 36, so the song is moved, not duplicated.
        assertEquals(STELLA + ultima, riga(lista, 0));
        assertEquals(prima, riga(lista, 1));
    }

    @Test
    public void togliereIlPreferitoRiportaLOrdineAlfabetico() {
        DatiCanzone canzone = DatiCanzone.getDatiCanzoni(false).get(35);
        // Marks the song as favourite directly in the store before the page opens, so it is listed
        // first from the start.
        MainActivity.dbLocale.updateCanzonePreferita(canzone.numero, 1);
        PageListaCanzoni pagina = apriCanzoni();
        ListView lista = pagina.findViewById(R.id.lstCanzoni);
        assertEquals(STELLA + canzone.titolo, riga(lista, 0));

        Dialog dialog = apri(lista, 0);
        CheckBox preferito = dialog.findViewById(R.id.chkbxPreferito);
        assertTrue(preferito.isChecked());
        assertEquals(STELLA + canzone.titolo, testo(dialog, R.id.lblTitolo));
        clicca(dialog, R.id.chkbxPreferito);
        assertFalse(preferito.isChecked());
        assertEquals(canzone.titolo, testo(dialog, R.id.lblTitolo));
        assertEquals(0, DatiCanzone.getDatiCanzoni(true).size());

        clicca(dialog, R.id.bttnEsci);
        // Unticking puts the song back at row 35, where it was before it became a favourite, and
        // no row keeps the prefix.
        assertEquals(canzone.titolo, riga(lista, 35));
        assertFalse(riga(lista, 0).startsWith(STELLA));
    }

    @Test
    public void unaSfidaSiAvviaSiCompletaESiReimposta() {
        PageListaSfide pagina = apriSfide();
        ListView lista = pagina.findViewById(R.id.lstSfide);
        assertEquals(4, lista.getAdapter().getCount());
        assertEquals(pagina.getString(R.string.challenge_plank_casuale_titolo), riga(lista, 0));
        assertEquals(pagina.getString(R.string.challenge_plank_combo3_titolo), riga(lista, 3));

        Dialog dialog = apri(lista, 0);
        titoloVisibile(dialog, pagina.getString(R.string.challenge_plank_casuale_titolo));
        // Progress reads "done/30". With no matching workout it is 0/30, the start label is used
        // and reset is hidden.
        assertEquals("0/30", testo(dialog, R.id.stato));
        assertEquals(pagina.getString(R.string.challenge_pulsante_inizia), testo(dialog, R.id.bttnAvvia));
        assertEquals(View.GONE, dialog.findViewById(R.id.bttnReimposta).getVisibility());
        clicca(dialog, R.id.bttnAvvia);
        Intent avvio = shadowOf(pagina).getNextStartedActivity();
        assertEquals(PageAllenamento.class.getName(), avvio.getComponent().getClassName());
        // A challenge start carries id -999, step 0 (the current progress) and music type 1 for
        // the spinner's default position 0.
        assertEquals(-999, avvio.getIntExtra("id_allenamento", 0));
        assertEquals(0, avvio.getIntExtra("step_sfida", -1));
        assertEquals(1, avvio.getIntExtra("tipo_musica", -1));
        assertEquals(tipoAllenamento.sfida_casuale, MainActivity.tipoAllenamentoSelezionato);
        clicca(dialog, R.id.bttnEsci);

        allenamento(tipoAllenamento.sfida_casuale, 0);
        dialog = apri(lista, 0);
        // A sfida_casuale workout today moves progress to 1/30. It also switches the description
        // to "already done" and hides the start button.
        assertEquals("1/30", testo(dialog, R.id.stato));
        assertEquals(pagina.getString(R.string.challenge_msg_esercizioGiaFatto), testo(dialog, R.id.lblDescrizione));
        assertEquals(View.GONE, dialog.findViewById(R.id.bttnAvvia).getVisibility());

        clicca(dialog, R.id.bttnReimposta);
        AlertDialog conferma = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(pagina.getString(R.string.challenge_reimposta_msg), shadowOf(conferma).getMessage().toString());
        conferma.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        DateTime oggi = DateTime.now();
        // Dismissing the confirmation with the negative button keeps the one record in the last 30
        // days. Only the positive button deletes it and restarts PageListaSfide.
        assertEquals(1, DatiAllenamento.getDatiAllenamentiPerDate(oggi.minusDays(30), oggi, "sfida_casuale").size());
        clicca(dialog, R.id.bttnReimposta);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, DatiAllenamento.getDatiAllenamentiPerDate(oggi.minusDays(30), oggi, "sfida_casuale").size());
        assertEquals(PageListaSfide.class.getName(), shadowOf(pagina).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laMusicaPreferitaSenzaPreferitiRifiutaLAvvio() {
        PageListaSfide pagina = apriSfide();
        Dialog dialog = apri(pagina.findViewById(R.id.lstSfide), 1);
        ((Spinner) dialog.findViewById(R.id.comboMusica)).setSelection(1);
        idle();
        clicca(dialog, R.id.bttnAvvia);
        assertNull(shadowOf(pagina).getNextStartedActivity());
        AlertDialog rifiuto = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(pagina.getString(R.string.musica_nessun_preferito), shadowOf(rifiuto).getMessage().toString());
        rifiuto.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Instead of starting the workout, an alert is shown; its positive button opens the song
        // list.
        assertEquals(PageListaCanzoni.class.getName(), shadowOf(pagina).getNextStartedActivity().getComponent().getClassName());

        MainActivity.dbLocale.updateCanzonePreferita(7, 1);
        clicca(dialog, R.id.bttnAvvia);
        Intent avvio = shadowOf(pagina).getNextStartedActivity();
        assertEquals(PageAllenamento.class.getName(), avvio.getComponent().getClassName());
        // With song 7 marked favourite, the same start goes through with music type 2, one more
        // than the spinner position 1.
        assertEquals(2, avvio.getIntExtra("tipo_musica", -1));
    }

    @Test
    public void laFinestraDiTrentaGiorniContaSoloLaSfidaEOltre31Riparte() {
        PageListaSfide pagina = apriSfide();
        ListView lista = pagina.findViewById(R.id.lstSfide);
        // One sfida_combo_2 workout on each of the 30 days before today, days 30 down to 1.
        for (int giorniFa = 30; giorniFa >= 1; giorniFa--) {
            allenamento(tipoAllenamento.sfida_combo_2, giorniFa);
        }
        allenamento(tipoAllenamento.sfida_combo_2, 31);
        allenamento(tipoAllenamento.sfida_combo_1, 0);
        Dialog dialog = apri(lista, 2);
        // 30/30 shows that neither the row 31 days back nor today's sfida_combo_1 row is counted.
        // The button still offers to continue.
        assertEquals("30/30", testo(dialog, R.id.stato));
        assertEquals(pagina.getString(R.string.challenge_pulsante_continua), testo(dialog, R.id.bttnAvvia));
        clicca(dialog, R.id.bttnEsci);

        allenamento(tipoAllenamento.sfida_combo_2, 0);
        dialog = apri(lista, 2);
        // A workout today raises the count to 31/30.
        assertEquals("31/30", testo(dialog, R.id.stato));
        clicca(dialog, R.id.bttnEsci);

        allenamento(tipoAllenamento.sfida_combo_2, 0);
        dialog = apri(lista, 2);
        // One more today makes the dialog show 2/30. The start intent's step_sfida is also 2,
        // matching the shown count.
        assertEquals("2/30", testo(dialog, R.id.stato));
        clicca(dialog, R.id.bttnAvvia);
        assertEquals(2, shadowOf(pagina).getNextStartedActivity().getIntExtra("step_sfida", -1));
    }

    @Test
    public void dopoIeriEOggiLaSfidaEFattaPerOggi() {
        PageListaSfide pagina = apriSfide();
        ListView lista = pagina.findViewById(R.id.lstSfide);
        allenamento(tipoAllenamento.sfida_combo_3, 1);
        Dialog dialog = apri(lista, 3);
        // A single workout yesterday gives 1/30 with the "not yet done today" text, and the start
        // button stays visible with the continue label.
        assertEquals("1/30", testo(dialog, R.id.stato));
        assertEquals(pagina.getString(R.string.challenge_incorso_noneseguito_msg), testo(dialog, R.id.lblDescrizione));
        Button avvia = dialog.findViewById(R.id.bttnAvvia);
        assertEquals(View.VISIBLE, avvia.getVisibility());
        assertEquals(pagina.getString(R.string.challenge_pulsante_continua), avvia.getText().toString());
        clicca(dialog, R.id.bttnEsci);

        allenamento(tipoAllenamento.sfida_combo_3, 0);
        dialog = apri(lista, 3);
        // Adding today gives 2/30 and marks today as done: the description changes and start is
        // hidden.
        assertEquals("2/30", testo(dialog, R.id.stato));
        assertEquals(pagina.getString(R.string.challenge_msg_esercizioGiaFatto), testo(dialog, R.id.lblDescrizione));
        assertEquals(View.GONE, dialog.findViewById(R.id.bttnAvvia).getVisibility());
    }
}
