/*
 * Robolectric tests for the tools page, the calculator classes it drives, and the info page, all
 * started from the home screen that AppTest provides along with appSettings, idle and avvia. The
 * first two tests work the tools page through the spinners and fields: scegli picks a spinner
 * entry and calcola fills fields and reads the result label. The next three build calculators
 * directly to pin formulas, band edges and English-unit conversions. The last three check the info
 * page's tabs, mail drafts and links, including what happens when no app can handle them.
 */
package com.talbeto.homeworkoutpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.talbeto.homeworkoutpro.model.droid.Utility;
import com.talbeto.homeworkoutpro.model.droid.calcolatore_BAI;
import com.talbeto.homeworkoutpro.model.droid.calcolatore_BMI;
import com.talbeto.homeworkoutpro.model.droid.calcolatore_BMR;
import com.talbeto.homeworkoutpro.model.droid.calcolatore_BODYFAT;
import com.talbeto.homeworkoutpro.model.droid.calcolatore_CALORIE;
import com.talbeto.homeworkoutpro.model.droid.calcolatore_WATER;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StrumentiInfoTest extends AppTest {

    /**
     * Field order for calcola: the n-th value goes into the n-th field here, so a tool that needs
     * circumferences must pass age, weight and height first, with an empty string for a field it
     * does not use.
     */
    static final int[] CAMPI = {R.id.txtEta, R.id.txtPeso, R.id.txtAltezza, R.id.txtCirconferenza, R.id.txtCollo, R.id.txtVita};

    /**
     * Changing the tool, sex, system or activity spinner relabels the page and swaps its lists,
     * and each assertion depends on that having happened first.
     */
    static void scegli(PageStrumenti p, int combo, int posizione) {
        ((Spinner) p.findViewById(combo)).setSelection(posizione);
        // Spinner selection callbacks arrive through the main looper, so the page only reacts once
        // the queued work runs; without this step, the next calcola would still see the previous
        // tool.
        idle();
    }

    /**
     * Only the first valori.length fields are rewritten; the rest keep what earlier calls typed.
     * For example, the "abc" case still has the height of 70 left from the call before it.
     */
    static String calcola(PageStrumenti p, String... valori) {
        for (int i = 0; i < valori.length; i++) {
            ((EditText) p.findViewById(CAMPI[i])).setText(valori[i]);
        }
        p.findViewById(R.id.bttn_Calcola).performClick();
        // An empty string here means the page refused the input rather than showing a figure.
        return ((TextView) p.findViewById(R.id.lblEtichettaRisultatoCalcolato)).getText().toString();
    }

    @Test
    public void gliStrumentiCalcolanoERifiutanoUnCampoNonNumerico() {
        home.findViewById(R.id.bttnStrumenti).performClick();
        PageStrumenti p = avvia(home, PageStrumenti.class);

        scegli(p, R.id.comboAttivita, 1);
        assertEquals("2.2 litres (10 glasses)", calcola(p, "30", "70"));
        // Reading the stored key returns 2200, the 2.2 litres above written in millilitres, so a
        // water result is saved as well as shown.
        assertEquals(2200, appSettings.getset_integer(p, "FabbisognoAcqua", 1900, false, 0));

        scegli(p, R.id.comboStrumento, 1);
        scegli(p, R.id.comboSesso, 1);
        // Weight is left empty because this tool ignores it: 100 / 1.75^1.5 − 18 ≈ 25.2.
        assertEquals("25.2 - Healthy", calcola(p, "30", "", "175", "100"));

        scegli(p, R.id.comboStrumento, 2);
        scegli(p, R.id.comboSistema, 1);
        // Switching the system spinner to index 1 relabels the weight field to pounds before
        // anything is calculated; 165 × 703 / 70² ≈ 23.67.
        assertEquals("Weight (lbs)", ((TextView) p.findViewById(R.id.lblEtichettaPeso)).getText().toString());
        assertEquals("23.67 - Normal weight", calcola(p, "30", "165", "70"));
        // A non-numeric weight gives no result, empties only the bad field and leaves the height
        // as typed.
        assertEquals("", calcola(p, "30", "abc", "70"));
        assertEquals("", ((EditText) p.findViewById(R.id.txtPeso)).getText().toString());
        assertEquals("70", ((EditText) p.findViewById(R.id.txtAltezza)).getText().toString());

        scegli(p, R.id.comboStrumento, 3);
        // A decimal comma is accepted and the field is rewritten with a point; 1653.75 is 5 kcal
        // above the 1648.75 for 70 kg, that is 10 kcal per kg.
        assertEquals("1653.75 kcal a day", calcola(p, "30", "70,5", "175"));
        assertEquals("70.5", ((EditText) p.findViewById(R.id.txtPeso)).getText().toString());

        scegli(p, R.id.comboStrumento, 4);
        assertEquals("16.94 % - Fit", calcola(p, "30", "", "175", "95", "38", "85"));

        scegli(p, R.id.comboStrumento, 5);
        scegli(p, R.id.comboAttivita, 3);
        scegli(p, R.id.comboObiettivoPeso, 2);
        // Activity 3 gives 2411.31 kcal (see the calorie test), and goal 2 takes 500 off it,
        // giving 1911.31.
        assertEquals("Lose 0,5 kg a week: 1911.31 kcal a day", calcola(p, "30", "70", "175").split(", in kJ")[0]);
    }

    @Test
    public void leAttivitaSeguonoLoStrumentoELUnitaSalvataSiApplica() {
        // Saving the English-unit flag before the page opens makes the system spinner start on
        // English and the weight label on pounds, with no spinner touched.
        appSettings.getset_boolean(home, "UnitaMisuraInglese", false, true, true);
        home.findViewById(R.id.bttnStrumenti).performClick();
        PageStrumenti p = avvia(home, PageStrumenti.class);
        assertEquals("English (lbs, feet, inches)", ((Spinner) p.findViewById(R.id.comboSistema)).getSelectedItem());
        assertEquals("Weight (lbs)", ((TextView) p.findViewById(R.id.lblEtichettaPeso)).getText().toString());

        Spinner attivita = p.findViewById(R.id.comboAttivita);
        scegli(p, R.id.comboStrumento, 5);
        // The activity list belongs to the chosen tool: nine levels for calories and four for
        // water. Index 8 and index 3 are checked against their string resources to confirm that
        // the list was swapped and not merely resized.
        assertEquals(9, attivita.getAdapter().getCount());
        assertEquals(p.getString(R.string.calcolatore_CALORIE_activity_level_8), attivita.getAdapter().getItem(8));
        scegli(p, R.id.comboAttivita, 5);
        String livello5 = calcola(p, "30", "154", "69");
        scegli(p, R.id.comboAttivita, 7);
        // Levels 5 and 7 must give different totals, which shows that the higher levels of the
        // longer list reach the calculation.
        assertNotEquals(livello5, calcola(p, "30", "154", "69"));

        scegli(p, R.id.comboStrumento, 0);
        assertEquals(4, attivita.getAdapter().getCount());
        assertEquals(p.getString(R.string.calcolatore_WATER_attivita_3), attivita.getAdapter().getItem(3));
    }

    @Test
    public void bmiEBaiSeguonoFormulaBandeEUnitaInglesi() {
        // 70 / 1.75² = 22.857, shown rounded to two places.
        assertEquals("22.86 - Normal weight", new calcolatore_BMI(30, 70, 175, false, home).calcolaLivello());
        // at 100 cm the BMI equals the weight
        assertEquals("18.59 - Underweight", new calcolatore_BMI(30, 18.59, 100, false, home).calcolaLivello());
        assertEquals("18.6 - Normal weight", new calcolatore_BMI(30, 18.6, 100, false, home).calcolaLivello());
        assertEquals("25.0 - Overweight", new calcolatore_BMI(30, 25, 100, false, home).calcolaLivello());
        assertEquals("30.0 - Obese", new calcolatore_BMI(30, 30, 100, false, home).calcolaLivello());
        // 154.32 lbs and 68.9 in are close to 70 kg and 175 cm, so English input must round to the
        // same 22.86.
        assertEquals("22.86 - Normal weight", new calcolatore_BMI(30, 154.32, 68.9, true, home).calcolaLivello());

        assertEquals("25.2 - Healthy", new calcolatore_BAI(175, 100, false, false, 30, home).calcolaLivello());
        // With English units, 50 in is 127 cm and 1.27 m, so 127 / 1.27^1.5 − 18 = 70.74.
        assertEquals("70.74 - Obese", new calcolatore_BAI(50, 50, true, true, 30, home).calcolaLivello());
        // at 100 cm the BAI is hip - 18; {male 1/0, age, hip, band}
        Object[][] casi = {
                {0, 39, 39.0, "21.0 - Underweight"}, {0, 39, 39.01, "21.01 - Healthy"}, {0, 40, 41.0, "23.0 - Underweight"},
                {0, 59, 53.01, "35.01 - Overweight"}, {0, 60, 56.0, "38.0 - Healthy"}, {0, 60, 61.01, "43.01 - Obese"},
                {1, 39, 26.0, "8.0 - Underweight"}, {1, 30, 38.0, "20.0 - Healthy"}, {1, 39, 39.01, "21.01 - Overweight"},
                {1, 40, 47.01, "29.01 - Obese"}, {1, 60, 43.0, "25.0 - Healthy"}};
        // The cases use ages 39, 40, 59 and 60 and hips one hundredth apart, so they land on both
        // sides of the points where the band changes with sex and age.
        for (Object[] c : casi) {
            assertEquals(c[3], new calcolatore_BAI(100, (Double) c[2], false, (Integer) c[0] == 1, (Integer) c[1], home).calcolaLivello());
        }
    }

    @Test
    public void bmrGrassoEAcquaSeguonoFormulaBandeEUnitaInglesi() {
        // 10 × 70 + 6.25 × 175 − 5 × 30 + 5 = 1648.75; the next line's 1482.75 is 166 less, the
        // gap between the two values of the last flag.
        assertEquals(1648.75, new calcolatore_BMR(30, 70, 175, false, true, home).calcolaCoefficiente(), 0);
        assertEquals(1482.75, new calcolatore_BMR(30, 70, 175, false, false, home).calcolaCoefficiente(), 0);
        // Converting 154.32 lbs and 68.9 in back to metric is slightly inexact, hence 1648.77
        // instead of 1648.75.
        assertEquals("1648.77 kcal a day", new calcolatore_BMR(30, 154.32, 68.9, true, true, home).calcolaLivello());

        assertEquals("5.63 % - Essential fat", new calcolatore_BODYFAT(30, 180, 40, 75, 90, false, true, home).ottieniRisultato());
        assertEquals("16.94 % - Fit", new calcolatore_BODYFAT(30, 175, 38, 85, 50, false, true, home).ottieniRisultato());
        assertEquals("33.04 % - Obese", new calcolatore_BODYFAT(30, 175, 38, 110, 90, false, true, home).ottieniRisultato());
        assertEquals("17.43 % - Fit", new calcolatore_BODYFAT(30, 70, 15, 34, 40, true, true, home).ottieniRisultato());
        assertEquals("26.92 % - Overweight", new calcolatore_BODYFAT(30, 165, 33, 75, 95, false, false, home).ottieniRisultato());
        assertEquals("29.43 % - Overweight", new calcolatore_BODYFAT(30, 165, 33, 75, 100, false, false, home).ottieniRisultato());

        double[] litri = {1.9, 2.2, 2.7, 3.7, 1.9};
        int[] bicchieri = {8, 10, 12, 16, 8};
        int[] livelli = {0, 1, 2, 3, 9};
        // The last entry passes level 9, beyond the four water levels, and expects the same 1.9
        // litres and 8 glasses as level 0.
        for (int i = 0; i < livelli.length; i++) {
            calcolatore_WATER acqua = new calcolatore_WATER(200, true, livelli[i]);
            assertEquals(litri[i], acqua.calcolaFabbisognoLitri(), 0);
            assertEquals(bicchieri[i], acqua.calcolaFabbisognoBicchieri());
        }
    }

    @Test
    public void lCalorieSeguonoLivelloObiettivoEUnitaInglesi() {
        calcolatore_CALORIE sedentario = new calcolatore_CALORIE(30, 70, 175, false, 0, true, home);
        calcolatore_CALORIE intenso = new calcolatore_CALORIE(30, 70, 175, false, 3, true, home);
        // BMR 1648.75 times 1.2 (level 0) and 1.46251 (level 3)
        assertEquals("Keep your weight: 1978.5 kcal a day, in kJ: 8278.044\n", sedentario.visualizzaEsito(0));
        // The kJ part is cut off because only the kcal figure is checked here; 1648.75 × 1.46251 ≈
        // 2411.31.
        assertEquals("Keep your weight: 2411.31 kcal a day", intenso.visualizzaEsito(0).split(", in kJ")[0]);
        // Goal 6 adds 1000 kcal to 2411.31.
        assertEquals("Gain 1 kg a week: 3411.31 kcal a day", intenso.visualizzaEsito(6).split(", in kJ")[0]);
        // 1978.5 − 500 = 1478.5: the second argument is added to the maintenance figure.
        assertEquals(1478.5, sedentario.calcolaCalorie(0, -500), 0);

        calcolatore_CALORIE inglese = new calcolatore_CALORIE(30, 154.32, 68.9, true, 0, true, home);
        // The weekly amounts show 0.5 kg, 1 kg and 0.25 kg as pounds and ounces, while the kcal
        // figures are 1978.53 minus 500, minus 1000 and plus 250.
        assertEquals("Lose 1lb 1.63 oz a week: 1478.53 kcal a day", inglese.visualizzaEsito(2).split(", in kJ")[0]);
        assertEquals("Lose 2lb 3.27 oz a week: 978.53 kcal a day", inglese.visualizzaEsito(3).split(", in kJ")[0]);
        assertEquals("Gain 0lb 8.81 oz a week: 2228.53 kcal a day", inglese.visualizzaEsito(4).split(", in kJ")[0]);
    }

    @Test
    public void infoTieneSchedeEPaginaAlPassoEApreBozzeELink() {
        shadowOf(home).clickMenuItem(R.id.voceInfo);
        PageInfo info = avvia(home, PageInfo.class);
        ActionBar barra = info.getSupportActionBar();
        ViewPager pager = info.findViewById(R.id.pager);

        assertEquals(4, barra.getTabCount());
        assertEquals("INFO THANKS WHAT'S NEW FEEDBACK", barra.getTabAt(0).getText() + " " + barra.getTabAt(1).getText() + " "
                + barra.getTabAt(2).getText() + " " + barra.getTabAt(3).getText());
        assertEquals("1.0.6", ((TextView) info.findViewById(R.id.lblVersione)).getText().toString());
        barra.getTabAt(2).select();
        idle();
        // Choosing a tab moves the pager, and moving the pager selects the matching tab, so the
        // two stay in step both ways.
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        idle();
        assertEquals(3, barra.getSelectedNavigationIndex());

        info.findViewById(R.id.bttnBug).performClick();
        Intent bozza = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, bozza.getAction());
        assertEquals(Uri.parse("mailto:"), bozza.getData());
        assertArrayEquals(new String[]{"support@appmakerstudio.example"}, bozza.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Bug report HOME WORKOUT PRO - 1.0.6", bozza.getStringExtra(Intent.EXTRA_SUBJECT));
        String testo = bozza.getStringExtra(Intent.EXTRA_TEXT);
        // Only the text up to "Phone: " is fixed; the device details that follow depend on the
        // test environment.
        assertEquals("Describe the problem you found:\n\n\n\n\nPlease write above this line. Device details: [Version: 1.0.6 Culture: en Phone: ",
                testo.substring(0, testo.indexOf("Phone: ") + 7));
        info.findViewById(R.id.bttnNewFeature).performClick();
        assertEquals("Feature request HOME WORKOUT PRO - 1.0.6", shadowOf(info).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
        info.findViewById(R.id.bttnLocalization).performClick();
        assertEquals("Translation HOME WORKOUT PRO - 1.0.6", shadowOf(info).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));

        int[] voci = {R.id.action_facebook, R.id.action_twitter, R.id.action_votami};
        String[] indirizzi = {"https://www.facebook.com/appmakerstudio/", "https://twitter.com/AppMakerStudio",
                "market://details?id=com.talbeto.homeworkoutpro"};
        // Each menu entry must start a VIEW intent for its own address, in the order of the two
        // arrays.
        for (int i = 0; i < voci.length; i++) {
            shadowOf(info).clickMenuItem(voci[i]);
            Intent link = shadowOf(info).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(indirizzi[i], link.getDataString());
        }
    }

    @Test
    public void senzaStoreIlVotoApreIlWebESenzaPostaIlSupportoTace() {
        shadowOf(home).clickMenuItem(R.id.voceInfo);
        PageInfo info = avvia(home, PageInfo.class);
        info.getSupportActionBar().getTabAt(3).select();
        idle();
        // From here on, the shadow starts only activities that the package manager can resolve, so
        // a click with no handler starts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        info.findViewById(R.id.bttnSupporto).performClick();
        info.findViewById(R.id.bttnBug).performClick();
        // No mail app is registered yet, so both clicks start nothing.
        assertNull(shadowOf(info).getNextStartedActivity());

        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "mail.app";
        app.activityInfo.name = "mail.app.Compose";
        // Registering a handler for mailto SENDTO is enough for the support draft to start.
        shadowOf(info.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), app);
        info.findViewById(R.id.bttnSupporto).performClick();
        Intent bozza = shadowOf(info).getNextStartedActivity();
        assertEquals("Help Request HOME WORKOUT PRO - 1.0.6", bozza.getStringExtra(Intent.EXTRA_SUBJECT));

        String web = "http://play.google.com/store/apps/details?id=com.talbeto.homeworkoutpro";
        // Only the web address has a handler, so the vote entry must fall back to it when nothing
        // handles the market link.
        shadowOf(info.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), app);
        shadowOf(info).clickMenuItem(R.id.action_votami);
        assertEquals(web, shadowOf(info).getNextStartedActivity().getDataString());
    }

    @Test
    public void leEtichetteHtmlSiTolgonoTutte() {
        String testo = "&lt;b&gt;Squat&lt;/b&gt; &lt;i&gt;20&lt;/i&gt;";
        // The tags are written as HTML entities, and both the per-call and the precompiled regex
        // must remove them all, leaving only the words.
        assertEquals("Squat 20", Utility.HtmlRemoval.StripTagsRegex(testo));
        assertEquals("Squat 20", Utility.HtmlRemoval.StripTagsRegexCompiled(testo));
    }
}
