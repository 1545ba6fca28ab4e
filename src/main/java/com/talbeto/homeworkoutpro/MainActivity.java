/*
 * Home screen that opens the local database, styles the action bar, records the display size and
 * reads the stored privacy value once in onCreate, then on every resume checks for new
 * achievements, refreshes the 30-day summary, seeds song data once, counts the launch and may show
 * a rating prompt. Buttons open other pages and log an analytics event through Flurry only when
 * the privacy value is 0. The weight dialog stores a weight record and the current weight setting,
 * and dismissing it calls onDismiss, which refreshes the summary. The static context, dbLocale and
 * display sizes are set in onCreate, so the static sizing helpers give zero sizes if used before
 * it runs.
 */
package com.talbeto.homeworkoutpro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.flurry.android.FlurryAgent;
import com.talbeto.homeworkoutpro.model.droid.Achievements;
import com.talbeto.homeworkoutpro.model.droid.CalcolaCalorie;
import com.talbeto.homeworkoutpro.model.droid.DataBaseBOT;
import com.talbeto.homeworkoutpro.model.droid.DatiAllenamento;
import com.talbeto.homeworkoutpro.model.droid.DatiFitness;
import com.talbeto.homeworkoutpro.model.droid.Parametri;
import com.talbeto.homeworkoutpro.model.droid.Utility;
import com.talbeto.homeworkoutpro.model.droid.achievement;
import com.talbeto.homeworkoutpro.model.droid.tipoAchievement;
import com.talbeto.homeworkoutpro.model.droid.tipoAllenamento;

import java.util.ArrayList;
import java.util.Calendar;

import org.joda.time.DateTime;

public class MainActivity extends AppCompatActivity implements Dialog.OnDismissListener {

    /**
     * Static reference to the most recently created MainActivity, set in onCreate; the dialogs and
     * listeners in this class use it instead of this.
     */
    public static Context context;
    public static tipoAllenamento tipoAllenamentoSelezionato = tipoAllenamento.allenamento_predefinito;

    /*Dimensioni display */
    public static int widthDisplay = 0;
    /**
     * Display size in pixels, filled in onCreate; both stay 0 until then, so the sizing helpers
     * would set zero width and height.
     */
    public static int heightDisplay = 0;

    /**
     * Created anew in each onCreate and used for every database write and seed in this class.
     */
    public static DataBaseBOT dbLocale;
    /**
     * Read by verificaAchievementAllenamenti, which resets it to false, so the three achievement
     * checks run once each time it is set to true.
     */
    public static boolean verificaAchievement = false;
    public int pulsantePremuto = 0;
    /**
     * Date picked in the weight dialog at midnight, replaced on each picker change; data_stringa
     * is derived from it.
     */
    DateTime data;
    /**
     * Loaded from settings in onCreate; the button handlers log analytics events only when it is
     * 0.
     */
    int privacyDati =1; //default non acconsente

    //-----------------------------------------------
    //Activity Controllata
    //-----------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must be set before the database and settings calls below, which take context.
        context = this;
        pulsantePremuto = 0;


        //Apertura connessione
        dbLocale = new DataBaseBOT(context);

        //Menù
        ActionBar actionBar = getSupportActionBar();
        int color = getResources().getColor(R.color.VerdeChiaro);
        actionBar.setBackgroundDrawable(new ColorDrawable(color));
        int colorscuro = getResources().getColor(R.color.VerdeScuro);
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(colorscuro));

        // Calls to appSettings.getset_* in this class pass false with a placeholder to read a
        // value and true with a new value to store it, as the launch counter in caricaParametri
        // shows; here the stored name is read.
        String Nome = appSettings.getset_stringa(context, appSettings.Droide_NomeKeyName, appSettings.Droide_NomeDefault, false, "");
        // The name is wrapped in a font tag so Html.fromHtml returns a styled Spanned for the
        // title.
        String styledText = "<font color=\"2131034124\">" + Nome + "</font>";
        actionBar.setTitle(Html.fromHtml(styledText));
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Ottengo la larghezza
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize fills the point with the app's usable display area in pixels, which becomes the
        // basis for every size computed by adattaLinerLayout.
        display.getSize(size);
        widthDisplay = size.x;
        heightDisplay = size.y;

        // Read only here, so a privacy change takes effect on button logging only after the
        // activity is created again.
        privacyDati = appSettings.getset_integer(MainActivity.this, appSettings.privacyConsensoDati_KeyName, appSettings.privacyConsensoDati_Default, false, 0);



        //Adatto l'immagine del robo bot sul rettangolo
        LinearLayout lin = findViewById(R.id.layoutImgHackBot);
        // Makes the image container a square sized from the shorter display side.
        adattaLinerLayout(lin);
    }

    //-----------------------------------------------
    //Opzioni Menu
    //-----------------------------------------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The checks are independent ifs; for every item, handled or not, the result of
        // super.onOptionsItemSelected is returned.
        int id = item.getItemId();

        if(id == R.id.voceInfo){
            startActivity(new Intent(MainActivity.this, PageInfo.class));


        }

        if(id == R.id.voceVotoSupporto){
            // The market scheme opens the store app; FLAG_ACTIVITY_NO_HISTORY keeps the store
            // screen out of the back stack.
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent appOnStore = new Intent(Intent.ACTION_VIEW, uri);
            appOnStore.setFlags(appOnStore.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                startActivity(appOnStore);
            } catch (ActivityNotFoundException e) {
                // Reached when no app handles the market scheme, so the same listing opens as a
                // web page instead.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        }

        if(id == R.id.voceRoboBot){
            // Opens the developer page on the store through whatever app handles the web address.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")));
        }

        if(id == R.id.vocePolicy){
            startActivity(new Intent(MainActivity.this, PagePrivacy.class));
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Sizes the layout as a square of one 2.5th of the shorter display side, e.g. 1080x1920 gives
     * 1080 / 2.5 = 432 px for both sides. The layout must already have LayoutParams, as views
     * inflated from XML do.
     */
    public static void adattaLinerLayout(LinearLayout layout) {
        //Dimensioni del display
        double widthDisplay = MainActivity.widthDisplay;
        // Taking the shorter side keeps the size the same in portrait and landscape.
        if ( MainActivity.heightDisplay < widthDisplay) { widthDisplay = MainActivity.heightDisplay; }
        //Ora cerco la vista pertinente

            layout.getLayoutParams().width = (int)(widthDisplay / 2.5);
            layout.getLayoutParams().height = (int)(widthDisplay / 2.5);
            // Changing the LayoutParams fields directly does not relayout the view; requestLayout
            // makes the new size apply.
            layout.requestLayout();
    }


    /**
     * Registered only on the weight dialog in registraPeso, so after a weight is saved the summary
     * is recomputed, calories appear and the register button hides.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        aggiornaValoriGiocatore();
    }


    //Eventi pulsanti
    public void bttnAllenamento_Click(View view){
        //listaAllenamenti
        if(privacyDati == 0)
        {
            FlurryAgent.logEvent("bttnAllenamento_Click");
        }
        // Each button handler is public with one View parameter, the signature android:onClick
        // bindings need; the event name is logged before the page starts.
        startActivity(new Intent(MainActivity.this, PageListaAllenamenti.class));
    }

    public void bttnMusica_Click(View view){
        //bttnMusica_Click
        if(privacyDati == 0)
        {
            FlurryAgent.logEvent("bttnMusica_Click");
        }
        startActivity(new Intent(MainActivity.this, PageListaCanzoni.class));
    }

    public void bttnSfide_Click(View view){
        //bttnSfide_Click
        if(privacyDati == 0)
        {
            FlurryAgent.logEvent("bttnSfide_Click");
        }
        startActivity(new Intent(MainActivity.this, PageListaSfide.class));
    }

    public void bttnStatistiche_Click(View view){
        //bttnStatistiche_Click
        if(privacyDati == 0)
        {
            FlurryAgent.logEvent("bttnStatistiche_Click");
        }
        startActivity(new Intent(MainActivity.this, PageDiario.class));
    }

    public void bttnStrumenti_Click(View view){
        //bttnStrumenti_Click
        if(privacyDati == 0)
        {
            FlurryAgent.logEvent("bttnStrumenti_Click");
        }
        startActivity(new Intent(MainActivity.this, PageStrumenti.class));
    }

    /**
     * Same pattern as the other handlers, but it opens the weight dialog in this activity instead
     * of starting a page.
     */
    public void BttnRegistraPeso_Click(View view){

        if(privacyDati == 0)
        {
            FlurryAgent.logEvent("registraPeso");
        }
        registraPeso();
    }

    /**
     * Like the one-argument version but with separate divisors; note the height divisor comes
     * first. registraPeso passes (1, 1.3), so on 1080x1920 the height is 1080 and the width 1080 /
     * 1.3 ≈ 830 px. A divisor of 0 gives infinity, which the int cast turns into
     * Integer.MAX_VALUE.
     */
    public static void adattaLinerLayout(LinearLayout layout, double riduzioneAltezza, double riduzioneLarghezza) {
        //Dimensioni del display
        double widthDisplay = MainActivity.widthDisplay;
        if ( MainActivity.heightDisplay < widthDisplay) { widthDisplay = MainActivity.heightDisplay; }
        //Ora cerco la vista pertinente
            layout.getLayoutParams().width = (int)(widthDisplay / riduzioneLarghezza);
            layout.getLayoutParams().height = (int)(widthDisplay / riduzioneAltezza);
            layout.requestLayout();
    }

    /**
     * Holds the latest weight dialog; the OK handler dismisses it through this field.
     */
    public static Dialog dialog;
    /**
     * Picked date as year plus two-digit month and day, used as the date key of the stored weight
     * record.
     */
    String data_stringa ="";
    /**
     * Builds and shows the weight dialog on a shared value-entry layout, hiding the parts meant
     * for other value types. It needs onCreate to have set context and the display size.
     */
    public void registraPeso() {

            dialog = new Dialog(context);
            // Makes this activity's onDismiss run whenever the dialog closes, saved or not.
            dialog.setOnDismissListener(this);
            dialog.setContentView(R.layout.contentdialogo_registravalore);

            LinearLayout contentRegistraValore = dialog.findViewById(R.id.contentRegistraValore);

            //Adatto le dimensioni del dialogo al display
            adattaLinerLayout(contentRegistraValore, 1, 1.3);


        TextView lblTitolo_Eti = dialog.findViewById(R.id.lblTitolo_Eti);
        TextView lblCampo_Eti = dialog.findViewById(R.id.lblCampo_Eti);
        ImageView imgTipo = dialog.findViewById(R.id.imgTipo);
        final Spinner comboSistema = dialog.findViewById(R.id.comboSistema);
        // Position 0 is metric and 1 imperial; the listener below maps the position to the stored
        // imperial-units flag.
        String[] sistemi = new String[]{"Metric (kg)", "English (lbs)"};
        comboSistema.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, sistemi));
        comboSistema.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                switch (arg2)
                {
                    case 0:
                        // Metric selected: the imperial flag is stored as false.
                        appSettings.getset_boolean(MainActivity.context, appSettings.UnitaMisuraInglese_KeyName, appSettings.UnitaMisuraInglese_Default, true, false);
                        break;
                    case 1:
                        appSettings.getset_boolean(MainActivity.context, appSettings.UnitaMisuraInglese_KeyName, appSettings.UnitaMisuraInglese_Default, true, true);
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Preselects imperial when the stored flag is true; otherwise the spinner stays at
        // position 0.
        if(appSettings.getset_boolean(context, appSettings.UnitaMisuraInglese_KeyName, appSettings.UnitaMisuraInglese_Default, false, false)) {
            comboSistema.setSelection(1);
        }

        final Button bttnOK = dialog.findViewById(R.id.bttnOK);
        final Button bttnSottrai = dialog.findViewById(R.id.bttnSottrai);
        final Button bttnAggiungi = dialog.findViewById(R.id.bttnAggiungi);

        final EditText txtPeso = dialog.findViewById(R.id.txtPeso);
        final DatePicker dp = dialog.findViewById(R.id.date_picker);
        // DatePicker months are 0-based and Joda months 1-based, hence the +1: picker month 0
        // becomes month 1.
        data = new DateTime(dp.getYear(),dp.getMonth() + 1,dp.getDayOfMonth(),0,0,0);

        //Imposto la data odierna come default
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // init sets today's date and the listener; init does not call the listener, so data and
        // data_stringa keep the values computed here until the user changes the date.
        dp.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker dp, int year, int monthOfYear, int dayOfMonth) {
                Log.d("Date", "Year=" + year + " Month=" + (monthOfYear + 1) + " day=" + dayOfMonth);
                data = new DateTime(dp.getYear(),dp.getMonth() + 1,dp.getDayOfMonth(),0,0,0);
                // Month and day are zero-padded, so month 3 and day 7 give the year followed by
                // 0307.
                data_stringa = String.valueOf(data.getYear()) + String.format("%02d",data.monthOfYear().get()) + String.format("%02d",data.dayOfMonth().get());
            }
        });

        //Imposto la data di oggi come default
        data_stringa = String.valueOf(data.getYear()) + String.format("%02d",data.monthOfYear().get()) + String.format("%02d",data.dayOfMonth().get());

        // The water container picker belongs to another value type on this shared layout and is
        // hidden for weight.
        final Spinner comboContenitoreAcqua = dialog.findViewById(R.id.comboContenitoreAcqua);

        //Titolo
        lblTitolo_Eti.setText(context.getString(R.string.diario_peso_registra));

        imgTipo.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("peso_large",context));
        lblCampo_Eti.setText(context.getString(R.string.diario_peso_desc));
        dialog.setTitle(context.getString(R.string.diario_peso_eti));
        comboContenitoreAcqua.setVisibility(View.GONE);

        //Bottoni
        bttnSottrai.setVisibility(View.GONE);
        bttnAggiungi.setVisibility(View.GONE);
        txtPeso.setVisibility(View.VISIBLE);
        bttnOK.setVisibility(View.VISIBLE);

        bttnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A parse failure leaves 0, which the check below treats as no input, so
                // non-numbers and 0 save nothing and the dialog stays open.
                float quantita = 0;
                try {
                    quantita = Float.parseFloat(txtPeso.getText().toString());
                }catch (Exception ex){
                }
                if(quantita != 0 && !txtPeso.getText().toString().equals("")){
                    //Ora inserisco il dato
                    DatiFitness datoFitness = new DatiFitness(data_stringa,"peso",String.valueOf(quantita));

                    //Aggiorno il peso corrente dell'utente
                    appSettings.getset_float(context, appSettings.PesoAttuale_KeyName, appSettings.PesoAttuale_Default, true, quantita);

                    dbLocale.inserisciDatoFitness(datoFitness);
                    // Dismissing fires onDismiss, which refreshes the summary with the new weight.
                    dialog.dismiss();
                }
            }
        });


        dialog.show();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both run on every resume, so the launch counter in caricaParametri counts resumes of
        // this screen, not process starts.
        predisponePagina();
        caricaParametri();

    }

    //-----------------------------------------------
    //Routine Controllate
    //-----------------------------------------------

    public void predisponePagina(){
        // Achievement checks run before the summary refresh, and their dialogs open over the
        // refreshed screen.
        verificaAchievementAllenamenti();
        aggiornaValoriGiocatore();

        //verifico se ho da inizializzare le canzoni: altrimenti inizializzo
        if(!appSettings.getset_boolean(MainActivity.context, appSettings.inizializzaMusica_KeyName, appSettings.inizializzaMusica_Default, false, false)){
            dbLocale.creaTabellaCanzone();
            appSettings.getset_boolean(MainActivity.context, appSettings.inizializzaMusica_KeyName, appSettings.inizializzaMusica_Default, true, true);
            dbLocale.creaDatiCanzone();
        }

    }

    //-----------------------------------------------
    //Aggiornamento Valori del Giocatore
    //-----------------------------------------------
    public void aggiornaValoriGiocatore(){
        // Views are looked up again on each call; this runs from onResume and from onDismiss of
        // the weight dialog.
        TextView lblAllenamentiValore = findViewById(R.id.lblAllenamentiValore);
        TextView lblSfideValore = findViewById(R.id.lblSfideValore);
        TextView lblTempo = findViewById(R.id.lblTempo);
        lblTempo.setText(context.getString(R.string.home_tempo_trascorso_eti) + " ( " +  context.getString(R.string.allenamento_minuti) + ")");
        TextView lblTempoValore = findViewById(R.id.lblTempoValore);
        TextView lblCalorieValore = findViewById(R.id.lblCalorieValore);
        TextView lblCalorie = findViewById(R.id.lblCalorie);
        lblCalorie.setText(context.getString(R.string.calorie_titolo) + " ( " +  "Kcal)");
        TextView lblDescrizione = findViewById(R.id.lblDescrizione);
        lblDescrizione.setText(context.getString(R.string.diario_stat_trentagiorni_titolo).toUpperCase() + ": ");
        Button BttnRegistraPeso = findViewById(R.id.BttnRegistraPeso);

        //Conteggio delle sfide
        lblSfideValore.setText(String.valueOf(DatiFitness.getDatiFitness("sfida").size()));


        //Ora riprendo i dati degli allenamenti corrispondenti e richiamo l'indice sull'interfaccia
        DateTime oggi = DateTime.now();
        // Workouts from 30 days before now up to now, which feed the count, time and calorie
        // values.
        ArrayList<DatiAllenamento> listaDatiAllenamenti = DatiAllenamento.getDatiAllenamentiPerDate(oggi.minusDays(30), oggi);

        //Valore Allenamenti
        lblAllenamentiValore.setText(String.valueOf(listaDatiAllenamenti.size()));

        //Valore Tempo
        int totaleDurata = 0;
        // Durata values are summed as whole numbers and shown under a label that names minutes.
        for(DatiAllenamento daInterno : listaDatiAllenamenti){
            //Sommo la durata
            totaleDurata += daInterno.Durata;
        }
        lblTempoValore.setText(String.valueOf(totaleDurata));

        //Calcolo delle calorie bruciate
        float pesoAttuale = appSettings.getset_float(context, appSettings.PesoAttuale_KeyName, appSettings.PesoAttuale_Default, false, 0f);
        //Se c'è un peso attuale, nascondo il pulsante di regitraPeso e calcolo le calorie

        if(pesoAttuale != 0){
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            BttnRegistraPeso.setVisibility(View.INVISIBLE);
            //Calcolo delle calorie
            CalcolaCalorie calorieMin1 = new CalcolaCalorie(totaleDurata, pesoAttuale, context);
            lblCalorieValore.setText(String.valueOf(calorieMin1.calorieBruciate));
        } else {
            BttnRegistraPeso.setVisibility(View.VISIBLE);
        }
    }


    //Conteggio degli avvii e creazione dei dati al primo avvio
    private void caricaParametri(){
        //Incremento il numero di volte in cui hai aperto l'applicazione
        int numeroAvvii = appSettings.getset_integer(MainActivity.this, appSettings.numeroAvviiDataBot_KeyName, appSettings.numeroAvviiDataBot_Default, false, 0);
        numeroAvvii += 1;
        appSettings.getset_integer(MainActivity.this, appSettings.numeroAvviiDataBot_KeyName, appSettings.numeroAvviiDataBot_Default, true, numeroAvvii);
        //Se non hai disabilitato il messaggio di voto
        if(!appSettings.getset_boolean(MainActivity.this, appSettings.stopRichiesteVoto_KeyName, appSettings.stopRichiesteVoto_Default, false, null)){
            // The prompt appears when the count is above 1 and a multiple of
            // Parametri.Android_Voto(); if that returns 5, it shows on the 5th, 10th, 15th resume
            // and so on.
            if(numeroAvvii > 1){
                int resto = numeroAvvii % Parametri.Android_Voto();
                if(resto == 0)
                    mostraMessaggioVoto();
            }
        }

       //Se è il primo avvio del dataBot...creo i dati di default
       if(appSettings.getset_boolean(MainActivity.this, appSettings.primoAvvioDataBot_KeyName, appSettings.primoAvvioDataBot_Default, false, null)){
           appSettings.getset_boolean(MainActivity.this, appSettings.primoAvvioDataBot_KeyName, appSettings.primoAvvioDataBot_Default, true, false);
           dbLocale.creaAllenamentiPredefiniti(context);
       }
    }

    //Mostro il messaggio per votare l'app sullo store
    public void mostraMessaggioVoto(){
        //Se non hai disabilitato il messaggio di voto
        if(!appSettings.getset_boolean(context, appSettings.stopRichiesteVoto_KeyName, appSettings.stopRichiesteVoto_Default, false, null)){
            View checkBoxView = View.inflate(this, R.layout.checkbox, null);
            //Gestione del CheckBox
            final CheckBox checkBox = checkBoxView.findViewById(R.id.checkbox);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                    // Stores the stop flag on every toggle, before any button is pressed, so a
                    // ticked box stops future prompts whichever button is chosen.
                    appSettings.getset_boolean(context, appSettings.stopRichiesteVoto_KeyName, appSettings.stopRichiesteVoto_Default, true, checkBox.isChecked());
                }
            });
            checkBox.setText(context.getString(R.string.Messaggio_Store_Votami_NonChiederloPiu));
            //Messaggio di voto
            CharSequence messaggio = context.getString(R.string.messaggio_vota_descrizione);
            //Apro il dialogo
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            //Titolo
            builder.setTitle(context.getString(R.string.messaggio_vota_titolo));
            // The dialog cannot be dismissed by back or outside touch, so one of the two buttons
            // must be pressed.
            builder.setMessage(messaggio).setView(checkBoxView)
                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.Messaggio_Store_Votami_OK), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Same store opening with web fallback as the menu's vote item.
                            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                            Intent appOnStore = new Intent(Intent.ACTION_VIEW, uri);
                            appOnStore.setFlags(appOnStore.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                            try {
                                startActivity(appOnStore);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                            }
                        }
                    })
                    .setNegativeButton(context.getString(R.string.Messaggio_Store_Votami_NO), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                    .show();
        }
    }

    /**
     * Holds only the most recently created player; each player releases itself when playback
     * completes.
     */
    MediaPlayer mp;
    /**
     * Runs the three checks (constancy, endurance, determination) only when verificaAchievement is
     * true and clears it first. Each reached achievement is stored as a fitness record with
     * today's key, shown in its own dialog and announced with a sound, so up to three dialogs can
     * open at once.
     */
    private void verificaAchievementAllenamenti(){
        if(verificaAchievement) {
            verificaAchievement = false;
            // Today as year plus two-digit month and day, the same key format as the weight
            // records.
            String dataOggiStringa = String.valueOf(DateTime.now().getYear()) + String.format("%02d", DateTime.now().monthOfYear().get()) + String.format("%02d", DateTime.now().dayOfMonth().get());
            // One record object is reused; each hit overwrites Data and valore and inserts it
            // again.
            DatiFitness datiFitness = new DatiFitness(dataOggiStringa, "achievement", "");

            Achievements achievements = new Achievements();

            //Verifico i traguardi raggiunti
            String achievementTraguardoValore = achievements.verificaRaggiungimentoCostanza();
            // An empty string from Achievements means the achievement was not reached.
            if (!achievementTraguardoValore.equals("")) {
                achievement achievement = new achievement(achievementTraguardoValore, tipoAchievement.costanza);
                achievement.data = dataOggiStringa;

                //Aggiorno anche il dato fitness che rappresenta l'achievement raggiunto
                datiFitness.Data = dataOggiStringa;
                datiFitness.valore = achievementTraguardoValore;

                //Infine inserisco il dato fitness relativo all'achievement raggiunto
                dbLocale.inserisciDatoFitness(datiFitness);
                //Creo il clickAchievement
                clickAchievement(achievement);

                // MediaPlayer.create prepares the sound; the completion listener releases it once
                // it has played.
                mp = MediaPlayer.create(context, R.raw.achievement);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }

            //Traguardo resistenza
            achievementTraguardoValore = achievements.verificaRaggiungimentoResistenza();
            if (!achievementTraguardoValore.equals("")) {
                achievement achievement = new achievement(achievementTraguardoValore, tipoAchievement.resistenza);
                achievement.data = dataOggiStringa;
                //Aggiorno anche il dato fitness che rappresenta l'achievement raggiunto
                datiFitness.Data = dataOggiStringa;
                datiFitness.valore = achievementTraguardoValore;

                //Infine inserisco il dato fitness relativo all'achievement raggiunto
                dbLocale.inserisciDatoFitness(datiFitness);
                //Creo il clickAchievement
                clickAchievement(achievement);

                mp = MediaPlayer.create(context, R.raw.achievement);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }

            //Traguardo determinazione
            achievementTraguardoValore = achievements.verificaRaggiungimentoDeterminazione();
            if (!achievementTraguardoValore.equals("")) {
                achievement achievement = new achievement(achievementTraguardoValore, tipoAchievement.determinazione);
                achievement.data = dataOggiStringa;
                //Aggiorno anche il dato fitness che rappresenta l'achievement raggiunto
                datiFitness.Data = dataOggiStringa;
                datiFitness.valore = achievementTraguardoValore;

                //Infine inserisco il dato fitness relativo all'achievement raggiunto
                dbLocale.inserisciDatoFitness(datiFitness);
                //Creo il clickAchievement
                clickAchievement(achievement);

                mp = MediaPlayer.create(context, R.raw.achievement);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }
        }
    }


    /**
     * Shows an achievement dialog. The date 19000101 marks a locked achievement; any other value
     * is parsed as year plus month plus day into anno, mese and giorno, which condividi later
     * reads, so sharing depends on this parsing.
     */
    public void clickAchievement(achievement achievement1){
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_achievement);
        dialog.setTitle(achievement1.titolo);
        TextView lblTitoloAchievement = dialog.findViewById(R.id.lblTitoloAchievement);
        TextView lblDescrizione = dialog.findViewById(R.id.lblDescrizione);
        Button bttnOK = dialog.findViewById(R.id.bttnOK);
        Button bttnShare = dialog.findViewById(R.id.bttnShare);
        ImageView imgAchievement = dialog.findViewById(R.id.imgAchievement);

        lblTitoloAchievement.setText(achievement1.titolo);

        String cultura = appSettings.getset_stringa(context, appSettings.IDCultura_KeyName, appSettings.IDCultura_Default, false, "");

        //Verifico se l'achievement è bloccato o no
        if(!achievement1.data.equals("19000101"))
        {
            String data = achievement1.data;
            // Fixed substrings need at least 8 characters: positions 0-4 are the year, 4-6 the
            // month, 6-8 the day.
            String anno = data.substring(0,4);
            String mese = data.substring(4,6);
            String giorno = data.substring(6,8);
            achievement1.anno = Integer.parseInt(anno);
            achievement1.mese = Integer.parseInt(mese);
            achievement1.giorno = Integer.parseInt(giorno);
            // Month-first when the stored culture is en, day-first otherwise: month 03 and day 07
            // give 03/07/year in en and 07/03/year elsewhere.
            String dataString = mese + "/" + giorno + "/" + anno;
            if(!cultura.equals("en")) {
                dataString = giorno + "/" + mese + "/" + anno;
            }
            bttnShare.setVisibility(View.VISIBLE);
            lblTitoloAchievement.setText(context.getString(R.string.diario_achiev_sbloccato) + " - " + dataString);

            // When the unlock date is today, the reached text is placed before the description.
            if(achievement1.anno == DateTime.now().getYear() && achievement1.mese == DateTime.now().getMonthOfYear() && achievement1.giorno == DateTime.now().getDayOfMonth())
            {
                lblDescrizione.setText(context.getString(R.string.diario_achiev_raggiunto) + achievement1.descrizioneBreve + " [ " + dataString +  " ]");
            } else
            {
                lblDescrizione.setText(achievement1.descrizioneBreve + " [ " + dataString +  " ]");
            }
        } else {
            // Sharing is hidden for locked achievements, so condividi only runs after the date
            // fields have been parsed.
            bttnShare.setVisibility(View.GONE);
            lblTitoloAchievement.setText(context.getString(R.string.diario_achiev_bloccato) );
            imgAchievement.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("traguardi_bloccato_large", context));
            lblDescrizione.setText(achievement1.descrizioneBreve);
        }
        bttnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        bttnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Passes the culture read when the dialog was built.
                condividi(achievement1, cultura);
                dialog.dismiss();
            }
        });


        dialog.show();
    }



    /**
     * Builds a share message from the achievement's title, description and parsed date, using the
     * same culture-based order as the dialog, and offers it through the system chooser as plain
     * text.
     */
    public void condividi(achievement achievement1, String id_cultura){

        // Fields are zero-padded here because they were stored as ints; mese 3 becomes 03.
        String mese = String.format("%02d", achievement1.mese);
        String giorno = String.format("%02d", achievement1.giorno);
        String anno = String.valueOf(achievement1.anno);
        String dataString = mese + "/" + giorno + "/" + anno;
        // For cultures other than en, the same values are recomputed and the order changes to
        // day/month/year.
        if(!id_cultura.equals("en")) {
            mese = String.format("%02d", achievement1.mese);
            giorno = String.format("%02d", achievement1.giorno);
            anno = String.valueOf(achievement1.anno);
            dataString = giorno + "/" + mese + "/" + anno;
        }

        //Composizione del messaggio
        String messaggio = achievement1.titolo + ": " + context.getString(R.string.diario_achiev_raggiunto) +
                achievement1.descrizioneBreve + ". " + context.getString(R.string.diario_achiev_sbloccato) +
                " " + dataString;

        //Messaggio di condivisione
        String oggetto = "Home Workout PRO - " + context.getString(R.string.diaro_achiev_titolo);

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, oggetto);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, messaggio);
        // createChooser shows the app picker each time instead of a saved default share target.
        startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.diario_achiev_condividi)));
    }

}
