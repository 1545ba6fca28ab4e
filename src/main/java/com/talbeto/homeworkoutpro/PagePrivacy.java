/*
 * Shows the privacy screen that asks the user to accept the terms and then to choose ad and
 * data-analysis consent, storing every answer through appSettings. onCreate reads the stored
 * acceptance, consent and privacy version, and drops a previous acceptance when the stored version
 * differs from Parametri.versione_privacy(). inizializzaControlloPrivacy then binds the views and
 * shows either the acceptance section or the consent section. The layout's buttons call the three
 * click handlers: accepting saves acceptance and version and reveals the consent section, and
 * saving stores both spinner positions, marks consent as collected and opens MainActivity.
 */
package com.talbeto.homeworkoutpro;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.talbeto.homeworkoutpro.model.droid.Parametri;
import com.talbeto.homeworkoutpro.model.droid.Utility;

public class PagePrivacy extends AppCompatActivity {

    Context context;

    LinearLayout stackCondizioni;
    LinearLayout stackTrattamentoDati;
    LinearLayout stackAccount;
    LinearLayout stackAccettazione;
    LinearLayout stackDomande;
    LinearLayout stackAds;
    TextView lblLoading;
    TextView lblEtiCondizioni;
    TextView lblEtiTrattDati;
    TextView lblSpiegazioneCondizioni;
    TextView lblSpiegazioneCondizioniConferma;
    Button bttnAccettazione;
    Spinner comboTrattDatiAds;
    Spinner comboTrattDatiAnalisi;
    Button bttnTrattDatiSalva;

    /**
     * Starts from the stored acceptance flag and is forced back to false when the stored privacy
     * version is outdated; it decides which section inizializzaControlloPrivacy shows.
     */
    Boolean condizioniAccettate = false;
    /**
     * True only when an older, nonzero privacy version was stored, so the explanation text
     * switches to the update message.
     */
    Boolean privacyAggiornata = false;
    /**
     * Nonzero once the consent choices have been saved at least once; it picks the save or
     * continue label of the consent button.
     */
    int consensoRaccolto;
    /**
     * Last selected positions of the two spinners, 0 for the yes or agree entry and 1 for no or
     * disagree, written to settings by bttnTrattDatiSalva_Click.
     */
    int indiceTrattAds;
    int indiceTrattDati;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_privacy);
        context = this;

        int VersionePrivacy_ = appSettings.getset_integer(this, appSettings.VersionePrivacy_KeyName, appSettings.VersionePrivacy_Default, false, 0);
        condizioniAccettate = appSettings.getset_boolean(context, appSettings.AccettazionePrivacy_KeyName, appSettings.AccettazionePrivacy_Default, false, false);
        consensoRaccolto = appSettings.getset_integer(this, appSettings.privacyConsensoRaccolto_KeyName, appSettings.privacyConsensoRaccolto_Default, false, 0);
        // A stored version of 0 is the default and means no version was ever saved, so a first run
        // is not treated as an update; with, say, stored 2 and current 3 the user must accept
        // again.
        if (VersionePrivacy_ != 0 && VersionePrivacy_ != Parametri.versione_privacy()) { privacyAggiornata = true; condizioniAccettate = false; }

        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        supportActionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        supportActionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.gdpr_accettazione_titolo) + "</font>"));

        // The home icon is shown only when the terms are already accepted and still current.
        getSupportActionBar().setDisplayShowHomeEnabled(condizioniAccettate);
        int id_drawable = Utility.getDrawableDaChiaveRisorsaFile("ic_launcher", context); //icona
        getSupportActionBar().setIcon(id_drawable);

        determinaAppartenenzaUtenteEdAvviaPannello();

    }


    private void determinaAppartenenzaUtenteEdAvviaPannello() {
        // The panel always opens in the closed state, so the ads section stays hidden.
        inizializzaControlloPrivacy(false);
    }


    //livello1 (creo i campi per il controllo)
    private void inizializzaControlloPrivacy(boolean statoApertura){

        lblEtiCondizioni = findViewById(R.id.lblEtiCondizioni);
        lblEtiCondizioni.setText(context.getString(R.string.gdpr_accettazione_titolo).toUpperCase());
        lblEtiTrattDati = findViewById(R.id.lblEtiTrattDati);
        lblEtiTrattDati.setText(context.getString(R.string.gdpr_trattamentodati_titolo).toUpperCase());
        lblLoading = findViewById(R.id.lblLoading);
        lblLoading.setVisibility(View.GONE);
        lblSpiegazioneCondizioni = findViewById(R.id.lblSpiegazioneCondizioni);
        lblSpiegazioneCondizioniConferma = findViewById(R.id.lblSpiegazioneCondizioniConferma);
        bttnAccettazione = findViewById(R.id.bttnAccettazione);

        stackAccettazione = findViewById(R.id.stackAccettazione);
        stackAds = findViewById(R.id.stackAds);
        stackAccount = findViewById(R.id.stackAccount);
        stackTrattamentoDati = findViewById(R.id.stackTrattamentoDati);
        stackCondizioni = findViewById(R.id.stackCondizioni);
        stackCondizioni.setVisibility(View.VISIBLE);
        stackDomande = findViewById(R.id.stackDomande);

        comboTrattDatiAds = findViewById(R.id.comboTrattDatiAds);
        comboTrattDatiAnalisi = findViewById(R.id.comboTrattDatiAnalisi);
        bttnTrattDatiSalva = findViewById(R.id.bttnTrattDatiSalva);

        // Stored spinner positions; the data consent default is 1, so without a saved value the
        // analysis spinner starts on disagree.
        int privacyConsensoAds_Val = appSettings.getset_integer(context, appSettings.privacyConsensoAds_KeyName, appSettings.privacyConsensoAds_Default, false, 0);
        int privacyConsensoDati_Val = appSettings.getset_integer(context, appSettings.privacyConsensoDati_KeyName, appSettings.privacyConsensoDati_Default, false, 0);

        String[] arrQuesti = new String[2];
        arrQuesti[0] = context.getString(R.string.config_account_pulsante_si);
        arrQuesti[1] = context.getString(R.string.config_account_pulsante_no);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arrQuesti);
        comboTrattDatiAds.setAdapter(dataAdapter);
        // The stored integer is used directly as the spinner position, so only 0 or 1 are valid
        // values for these keys.
        comboTrattDatiAds.setSelection(privacyConsensoAds_Val);
        comboTrattDatiAds.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                indiceTrattAds = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        String[] arrQuestiDati = new String[2];
        arrQuestiDati[0] = context.getString(R.string.gdpr_voce_accordo);
        arrQuestiDati[1] = context.getString(R.string.gdpr_voce_disaccordo);
        ArrayAdapter<String> dataAdapterDati = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arrQuestiDati);
        comboTrattDatiAnalisi.setAdapter(dataAdapterDati);
        comboTrattDatiAnalisi.setSelection(privacyConsensoDati_Val);
        // When acceptance is missing or outdated the analysis choice is reset to agree, overriding
        // the stored value.
        if (!condizioniAccettate) comboTrattDatiAnalisi.setSelection(0);
        comboTrattDatiAnalisi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                indiceTrattDati = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // Before acceptance only the acceptance section is shown and the consent section appears
        // after bttnAccettazioneCondizioni_Click; once accepted, the accept button and its
        // confirmation text are hidden and the consent section is shown directly.
        if (!condizioniAccettate) {
            stackAccettazione.setVisibility(View.VISIBLE);
            stackTrattamentoDati.setVisibility(View.GONE);
            bttnTrattDatiSalva.setText(context.getString(R.string.config_account_pulsante_continua));
            stackDomande.setVisibility(View.GONE);
            stackAccount.setVisibility(View.GONE);
            if (privacyAggiornata) lblSpiegazioneCondizioni.setText(context.getString(R.string.gdpr_aggiornamento_desc));
        } else {
            stackAccettazione.setVisibility(View.VISIBLE);
            lblSpiegazioneCondizioni.setText(context.getString(R.string.gdpr_accettazione_desc_breve));
            lblSpiegazioneCondizioniConferma.setVisibility(View.GONE);
            bttnAccettazione.setVisibility(View.GONE);
            stackTrattamentoDati.setVisibility(View.VISIBLE);
            if (consensoRaccolto != 0) { bttnTrattDatiSalva.setText(context.getString(R.string.gdpr_pulsante_salva)); }
            else { bttnTrattDatiSalva.setText(context.getString(R.string.config_account_pulsante_continua)); }
        }
        // stackAccount is hidden after either branch, whatever the acceptance state.
        if (!statoApertura) stackAds.setVisibility(View.GONE);
        stackAccount.setVisibility(View.GONE);
    }


    //--------------------------------------------------------------------------------
    //GESTIONE ELEMENTI
    //--------------------------------------------------------------------------------

    public void bttnVisualizzaCondizioni_Click(View v) {
        // Opens the privacy document URL from Parametri in whatever app handles ACTION_VIEW.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Parametri.url_privacy())));
    }

    public void bttnAccettazioneCondizioni_Click(View v) {
        // Persists acceptance together with the current privacy version, so onCreate no longer
        // sees an outdated version on the next visit.
        appSettings.getset_boolean(context, appSettings.AccettazionePrivacy_KeyName, appSettings.AccettazionePrivacy_Default, true, true);
        appSettings.getset_integer(context, appSettings.VersionePrivacy_KeyName, appSettings.VersionePrivacy_Default, true, Parametri.versione_privacy());

        stackAccettazione.setVisibility(View.GONE);
        stackTrattamentoDati.setVisibility(View.VISIBLE);
    }

    public void bttnTrattDatiSalva_Click(View v) {
        // Reads the data-analysis consent saved before this click, whatever the variable name
        // says; when nothing was saved the default is 1.
        int configurazioneAdsPrecedente = appSettings.getset_integer(getApplicationContext(), appSettings.privacyConsensoDati_KeyName, appSettings.privacyConsensoDati_Default, false, 0);
        // Flurry is started only on a switch from disagree to agree: a previous value of 1, or no
        // saved value, with the analysis spinner now at 0 builds the agent, while an unchanged
        // agree or any disagree skips it.
        if (configurazioneAdsPrecedente == 1 && indiceTrattDati==0) {
            //initflurry
            new FlurryAgent.Builder()
                    .withDataSaleOptOut(false) // CCPA
                    .withCaptureUncaughtExceptions(true) // crash
                    .withIncludeBackgroundSessionsInMetrics(true)
                    .withLogLevel(Log.VERBOSE)
                    .withPerformanceMetrics(FlurryPerformance.ALL) // performance
                    .build(this, getString(R.string.id_flurry));
        }

        // Writing consensoRaccolto as 1 together with the current version is what lets
        // SplashScreen.startApp route straight to MainActivity on later launches.
        appSettings.getset_integer(context, appSettings.privacyConsensoRaccolto_KeyName, appSettings.privacyConsensoRaccolto_Default,  true, 1);
        appSettings.getset_integer(context, appSettings.privacyConsensoAds_KeyName, appSettings.privacyConsensoAds_Default, true, indiceTrattAds);
        appSettings.getset_integer(context, appSettings.privacyConsensoDati_KeyName, appSettings.privacyConsensoDati_Default, true, indiceTrattDati);
        appSettings.getset_integer(context, appSettings.VersionePrivacy_KeyName, appSettings.VersionePrivacy_Default, true, Parametri.versione_privacy());

        startActivity(new Intent(context, MainActivity.class));

    }

}
