/*
 * Drives the app's start-up screens under Robolectric and checks what each one shows, stores and
 * opens next. It covers the splash screen's tip and version, the privacy page's consent choices,
 * the home summary and menu, the rating prompt and whether FlurryAgent log lines appear. The tests
 * share state through the inherited home activity and the stored settings. Later steps often
 * depend on values written earlier in the same test, such as consent or privacy version.
 */
package com.talbeto.homeworkoutpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.talbeto.homeworkoutpro.model.droid.DataBaseBOT;
import com.talbeto.homeworkoutpro.model.droid.DatiAllenamento;
import com.talbeto.homeworkoutpro.model.droid.DatiCanzone;
import com.talbeto.homeworkoutpro.model.droid.DatiConfigurazioneAllenamento;
import com.talbeto.homeworkoutpro.model.droid.DatiFitness;
import com.talbeto.homeworkoutpro.model.droid.Parametri;
import com.talbeto.homeworkoutpro.model.droid.StatisticheAllenamento;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AvvioTest extends AppTest {

    @Test
    public void loSplashMostraConsiglioEVersioneEApreLaPrivacy() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        List<String> consigli = new ArrayList<>();
        // Reads the 27 tip strings by reflection from the fields Tip_1 to Tip_27 of R.string. Any
        // of them is accepted, so the check holds whichever tip the splash picks.
        for (int i = 1; i <= 27; i++) consigli.add(splash.getString(R.string.class.getField("Tip_" + i).getInt(null)));
        assertTrue(consigli.contains(((TextView) splash.findViewById(R.id.txtTip)).getText().toString()));
        assertEquals("Version: 1.0.6", ((TextView) splash.findViewById(R.id.txtVersione)).getText().toString());

        // StartApp.attendiProssima blocks until the splash starts its next activity and returns
        // that intent. With no privacy acceptance stored, the target is PagePrivacy. The progress
        // bar and finishing checks that follow are only meaningful after this wait.
        assertEquals(PagePrivacy.class.getName(), StartApp.attendiProssima(splash).getComponent().getClassName());
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.activity_splash_progress_bar)).getProgress());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laPrivacySalvaLeScelteEApreLaHome() {
        PagePrivacy privacy = Robolectric.buildActivity(PagePrivacy.class).setup().get();
        privacy.findViewById(R.id.bttnVisualizzaCondizioni).performClick();
        // getNextStartedActivity pops the intent fired by the terms button: a plain ACTION_VIEW on
        // the privacy address from Parametri, not an activity of the app.
        Intent condizioni = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, condizioni.getAction());
        assertEquals(Parametri.url_privacy(), condizioni.getDataString());

        privacy.findViewById(R.id.bttnAccettazione).performClick();
        ((Spinner) privacy.findViewById(R.id.comboTrattDatiAnalisi)).setSelection(1);
        idle();
        privacy.findViewById(R.id.bttnTrattDatiSalva).performClick();

        // Reads use false as the fourth argument, so each call returns the stored value or the
        // third argument as default. Acceptance, current privacy version and both consent fields
        // must all be written by the single save click.
        assertTrue(appSettings.getset_boolean(privacy, appSettings.AccettazionePrivacy_KeyName, false, false, false));
        assertEquals(Parametri.versione_privacy(), appSettings.getset_integer(privacy, appSettings.VersionePrivacy_KeyName, -1, false, 0));
        assertEquals(1, appSettings.getset_integer(privacy, appSettings.privacyConsensoRaccolto_KeyName, -1, false, 0));
        assertEquals(1, appSettings.getset_integer(privacy, appSettings.privacyConsensoDati_KeyName, -1, false, 0));
        // With analysis position 1 saved, no FlurryAgent line is logged. The consent test further
        // down, which saves without touching the spinner, does get log lines.
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").isEmpty());
        avvia(privacy, MainActivity.class);
    }

    @Test
    public void laHomeRiassumeGliUltimiTrentaGiorniEApreIlMenu() {
        assertEquals(15, DatiConfigurazioneAllenamento.getDatiConfigurazioneAllenamento().size());
        assertEquals(36, DatiCanzone.getDatiCanzoni(false).size());
        // On the empty store all three summary values read "0", in the order challenges, workouts,
        // minutes returned by riepilogo.
        assertEquals(Arrays.asList("0", "0", "0"), riepilogo());

        for (int giorni : new int[]{2, 40}) {
            StatisticheAllenamento s = new StatisticheAllenamento(0, 0, 0, 0, 0, 0, 0);
            // Inserts one workout 2 days ago lasting 20 and one 40 days ago lasting 400, each with
            // zeroed statistics. Only the first lies inside the last thirty days.
            MainActivity.dbLocale.inserisciDatoAllenamento(new DatiAllenamento(DataBaseBOT.convertiDateTime_ToString(DateTime.now().minusDays(giorni)), "allenamento_predefinito", giorni * 10, 5, s), s);
        }
        MainActivity.dbLocale.inserisciDatoFitness(new DatiFitness(DataBaseBOT.convertiDateTime_ToString(DateTime.now()), "sfida", "sfida_classica"));
        home.onResume();
        // onResume recomputes the summary. There is 1 challenge from today's fitness row and 1
        // workout, the 2-day one. The time is 20 from its duration of 2 × 10; the 400 of the
        // 40-day workout is left out.
        assertEquals(Arrays.asList("1", "1", "20"), riepilogo());

        shadowOf(home).clickMenuItem(R.id.voceInfo);
        assertEquals(PageInfo.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.voceVotoSupporto);
        Intent voto = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.talbeto.homeworkoutpro", voto.getDataString());
        // Masks the flags so the check passes whatever other flags the rating intent carries, as
        // long as NO_HISTORY is set.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, voto.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
        shadowOf(home).clickMenuItem(R.id.voceRoboBot);
        assertEquals("https://play.google.com/store/apps/dev?id=1234567890123456789", shadowOf(home).getNextStartedActivity().getDataString());
        shadowOf(home).clickMenuItem(R.id.vocePolicy);
        assertEquals(PagePrivacy.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private List<String> riepilogo() {
        return Arrays.asList(((TextView) home.findViewById(R.id.lblSfideValore)).getText().toString(),
                ((TextView) home.findViewById(R.id.lblAllenamentiValore)).getText().toString(),
                ((TextView) home.findViewById(R.id.lblTempoValore)).getText().toString());
    }

    @Test
    public void ilVotoSiChiedeOgniCinqueAvviiFinoANonChiederloPiu() {
        List<Integer> avviiConVoto = new ArrayList<>();
        // Each pass builds a fresh MainActivity as one more launch; the loop value is the launch
        // number recorded when a dialog shows.
        for (int avvio = 2; avvio <= 15; avvio++) {
            Robolectric.buildActivity(MainActivity.class).setup();
            idle();
            AlertDialog voto = ShadowAlertDialog.getLatestAlertDialog();
            if (voto != null && voto.isShowing()) {
                avviiConVoto.add(avvio);
                assertEquals(home.getString(R.string.messaggio_vota_titolo), shadowOf(voto).getTitle().toString());
                // Checking the box at launch 10 before dismissing is what must stop every later
                // prompt. Without it, launch 15 would appear in the list too.
                if (avvio == 10) ((CheckBox) voto.findViewById(R.id.checkbox)).setChecked(true);
                voto.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                idle();
            }
        }
        // Only launches 5 and 10 showed the prompt. 15 is missing because of the checkbox, and
        // stopRichiesteVoto is stored as true.
        assertEquals(Arrays.asList(5, 10), avviiConVoto);
        assertTrue(appSettings.getset_boolean(home, appSettings.stopRichiesteVoto_KeyName, false, false, false));
    }

    @Test
    public void lAnalisiSiRegistraSoloConIlConsenso() {
        home.findViewById(R.id.bttnStatistiche).performClick();
        // Before any consent is saved, the statistics click logs nothing to FlurryAgent.
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").isEmpty());

        PagePrivacy privacy = Robolectric.buildActivity(PagePrivacy.class).setup().get();
        privacy.findViewById(R.id.bttnAccettazione).performClick();
        privacy.findViewById(R.id.bttnTrattDatiSalva).performClick();
        // Consent is saved with the spinner left on its default. The main screen opened from the
        // privacy page then gets the same statistics click as above.
        avvia(privacy, MainActivity.class).findViewById(R.id.bttnStatistiche).performClick();
        // the next start of the app, now with consent stored
        RuntimeEnvironment.getApplication().onCreate();

        List<String> messaggi = new ArrayList<>();
        for (ShadowLog.LogItem voce : ShadowLog.getLogsForTag("FlurryAgent")) messaggi.add(voce.msg);
        String build = "build " + home.getString(R.string.id_flurry);
        // Expected order: a build line, then the click event, then a second build line from
        // rerunning onCreate. Both build lines carry the id_flurry string.
        assertEquals(Arrays.asList(build, "logEvent bttnStatistiche_Click", build), messaggi);
    }

    @Test
    public void loSplashELaPrivacySeguonoLaVersioneDellaPrivacy() throws Exception {
        PagePrivacy primoAvvio = Robolectric.buildActivity(PagePrivacy.class).setup().get();
        assertEquals(home.getString(R.string.lay_spiegazione_condizioni), testo(primoAvvio, R.id.lblSpiegazioneCondizioni));
        assertEquals(View.VISIBLE, primoAvvio.findViewById(R.id.bttnAccettazione).getVisibility());

        // Passing true as the fourth argument stores the fifth value. Here it marks privacy as
        // accepted at the current version while leaving privacyConsensoRaccolto unset.
        appSettings.getset_boolean(home, appSettings.AccettazionePrivacy_KeyName, false, true, true);
        appSettings.getset_integer(home, appSettings.VersionePrivacy_KeyName, 0, true, Parametri.versione_privacy());
        // Acceptance alone is not enough: without a collected-consent value the splash still
        // routes to PagePrivacy. That page then hides the accept button and shows only the
        // data-processing part with a continue label.
        assertEquals(PagePrivacy.class.getName(), instrada());
        PagePrivacy senzaConsenso = Robolectric.buildActivity(PagePrivacy.class).setup().get();
        assertEquals(View.GONE, senzaConsenso.findViewById(R.id.bttnAccettazione).getVisibility());
        assertEquals(View.VISIBLE, senzaConsenso.findViewById(R.id.stackTrattamentoDati).getVisibility());
        assertEquals(home.getString(R.string.config_account_pulsante_continua), testo(senzaConsenso, R.id.bttnTrattDatiSalva));

        appSettings.getset_integer(home, appSettings.privacyConsensoRaccolto_KeyName, 0, true, 1);
        // Once privacyConsensoRaccolto is 1, the splash routes to MainActivity. A privacy page
        // opened now labels its button as save instead of continue.
        assertEquals(MainActivity.class.getName(), instrada());
        assertEquals(home.getString(R.string.gdpr_pulsante_salva), testo(Robolectric.buildActivity(PagePrivacy.class).setup().get(), R.id.bttnTrattDatiSalva));

        // an older version than the current one (0 would mean none stored)
        appSettings.getset_integer(home, appSettings.VersionePrivacy_KeyName, 0, true, -1);
        // A stored version below Parametri.versione_privacy() sends the user back to PagePrivacy.
        // The page then shows the update explanation, the accept button again, and no
        // data-processing section.
        assertEquals(PagePrivacy.class.getName(), instrada());
        PagePrivacy aggiornata = Robolectric.buildActivity(PagePrivacy.class).setup().get();
        assertEquals(home.getString(R.string.gdpr_aggiornamento_desc), testo(aggiornata, R.id.lblSpiegazioneCondizioni));
        assertEquals(View.VISIBLE, aggiornata.findViewById(R.id.bttnAccettazione).getVisibility());
        assertEquals(View.GONE, aggiornata.findViewById(R.id.stackTrattamentoDati).getVisibility());
    }

    /**
     * Builds a new splash for each call, so every routing check reads the settings as they stand
     * at that moment.
     */
    private static String instrada() throws InterruptedException {
        return StartApp.attendiProssima(Robolectric.buildActivity(SplashScreen.class).setup().get()).getComponent().getClassName();
    }

    private static String testo(PagePrivacy pagina, int id) {
        return ((TextView) pagina.findViewById(id)).getText().toString();
    }
}
