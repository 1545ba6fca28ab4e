/*
 * Shows the launch screen while a DataBaseTask loads data, then routes the user. onCreate opens
 * the shared settings, keeps the screen on, picks a supported language from the device locale and
 * saves its code, shows a random tip and the app version, and starts the task with this activity
 * as its finish listener. When onTaskFinished fires, completeSplash increments the stored launch
 * counter, opens MainActivity if consent was collected for the current privacy version or
 * PagePrivacy otherwise, and closes the splash.
 */
package com.talbeto.homeworkoutpro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talbeto.homeworkoutpro.model.droid.Parametri;

import java.util.Locale;
import java.util.Random;

public class SplashScreen extends AppCompatActivity implements DataBaseTask.LoadingTaskFinishedListener {

    // Shared Preferences reference
    public static SharedPreferences settings;
    /**
     * Same preferences file name that appSettings opens, so both read and write one store.
     */
    public static final String APPSETTINGS = "MyAppSettings";
    public static appSettings appSett;
    /** variabili per la gestione delle culture **/
    public String culturaOriginale ="";
    public Locale locCultura;
    public String id_cultura;

    public Context context;
    public boolean droidePronto = false;
    /**
     * Upper bound of the tip index; string resources Tip_1 through Tip_27 must exist.
     */
    public int numTIPS = 27; //DA MODIFICARE A SECONDA DEL NUMERO DI TIPS



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        droidePronto = false;

        context = this;
        settings = getSharedPreferences(APPSETTINGS, MODE_PRIVATE);
        String culturaTelefono = Locale.getDefault().toString();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Inizializzo le variabili di cultura
        culturaOriginale = culturaTelefono;
        // Also stores the chosen language code in settings and sets locCultura itself.
        locCultura = inizializzaCultura(culturaTelefono, this);
        id_cultura = locCultura.getLanguage();

        inizializzaTipEVersione(); //inizializzo il TIP e la versione

        ProgressBar mProgressBar = findViewById(R.id.activity_splash_progress_bar);
        // Work continues in onTaskFinished, reached through the listener this activity passes to
        // the task.
        new DataBaseTask(mProgressBar, this).execute();

    }


    //----------------------------------------------------------------------------------------------
    //ATTIVITA DA ESEGUIRE DOPO IL CARICAMENTO DEI DATI OBBLIGATORI (come da interfaccia)
    //----------------------------------------------------------------------------------------------
    @Override
    public void onTaskFinished() { completeSplash(); }

    private void completeSplash() {

        int numeroAvviiDataBot = appSettings.getset_integer(context, appSettings.numeroAvviiDataBot_KeyName, appSettings.numeroAvviiDataBot_Default, false, 0);
        // Read, increment, write back: a stored 4 becomes 5.
        numeroAvviiDataBot++;
        appSettings.getset_integer(context, appSettings.numeroAvviiDataBot_KeyName, appSettings.numeroAvviiDataBot_Default, true, numeroAvviiDataBot);

        startApp();
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }



    //----------------------------------------------------------------------------------------------
    //FUNZIONI E PROCEDURE GENERICHE (sia come metodi che come funzioni)
    //----------------------------------------------------------------------------------------------

    //funzione che avvia l'applicazione
    private void startApp() {
        int VersionePrivacy = appSettings.getset_integer(context, appSettings.VersionePrivacy_KeyName, appSettings.VersionePrivacy_Default, false,0);
        int consensoRaccolto = appSettings.getset_integer(this, appSettings.privacyConsensoRaccolto_KeyName, appSettings.privacyConsensoRaccolto_Default, false, 0);
        // Both checks are needed: consent collected under an older privacy version still sends the
        // user to PagePrivacy, as does a matching version whose consent was never saved.
        if (VersionePrivacy == Parametri.versione_privacy() && consensoRaccolto!=0) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, PagePrivacy.class));
        }

    }



    private void inizializzaTipEVersione() {
        Random ran = new Random();
        // nextInt(27) yields 0 to 26, so x runs from 1 to 27, matching the Tip_ resource names.
        int x = ran.nextInt(numTIPS) + 1;
        String keyTip = "Tip_" + Integer.toString(x);
        // The string is looked up by name at run time, so Tip_x must be defined; getIdentifier
        // returns 0 for an unknown name.
        int tip_string = context.getResources().getIdentifier(keyTip, "string", context.getPackageName());
        String txtTip = context.getString(tip_string);
        //
        TextView lblTip = findViewById(R.id.txtTip);
        lblTip.setText(txtTip);
        //
        String versionName = "";
        // If the package info cannot be found, the label falls back to 1.0.0.
        try { PackageInfo pInfo = context.getPackageManager().getPackageInfo(getPackageName(), 0);  versionName = pInfo.versionName; } catch (PackageManager.NameNotFoundException e) { versionName = "1.0.0"; e.printStackTrace(); }
        String txtVersione = "Version: " + versionName;
        TextView lblVersione = findViewById(R.id.txtVersione);
        lblVersione.setText(txtVersione);
    }


    //questa funzione permette di parametrizzare tutta l'applicazione per una determinata lingua
    public Locale inizializzaCultura(String culturaCellulare, Context context) {

        //Controllo la cultura attuale. Se non è tra quelle previste metto quella inglese
        Locale locCultura = new Locale("en");
        String id_Cultura = "en";

        // Matching is a case-sensitive substring test on the whole locale string and the first
        // match wins, so order matters: zh_TW must reach the Taiwan branch before plain zh, and
        // en_US matches nothing and falls through to English.
        if (culturaCellulare.contains("it")) {
            locCultura = new Locale("it");
            id_Cultura = "it";
        } else if (culturaCellulare.contains("es")) {
            locCultura = new Locale("es");
            id_Cultura = "es";
        } else if (culturaCellulare.contains("fr")) {
            locCultura = new Locale("fr");
            id_Cultura = "fr";
        } else if (culturaCellulare.contains("de")) {
            locCultura = new Locale("de");
            id_Cultura = "de";
        } else if (culturaCellulare.contains("pt")) {
            locCultura = new Locale("pt");
            id_Cultura = "pt";
        } else if (culturaCellulare.contains("ru")) {
            locCultura = new Locale("ru");
            id_Cultura = "ru";
        } else if (culturaCellulare.contains("ja")) {
            locCultura = new Locale("ja");
            id_Cultura = "ja";
        } else if (culturaCellulare.contains("zh") && culturaCellulare.contains("TW")) {
            // The resource qualifier form zh-rTW is used both as the Locale argument and as the
            // stored id.
            locCultura = new Locale("zh-rTW");
            id_Cultura = "zh-rTW";
        } else if (culturaCellulare.contains("zh") && culturaCellulare.contains("SG")) {
            locCultura = new Locale("zh-rSG");
            id_Cultura = "zh-rSG";
        } else if (culturaCellulare.contains("zh")) {
            locCultura = new Locale("zh");
            id_Cultura = "zh";
        } else if (culturaCellulare.contains("tr")) {
            locCultura = new Locale("tr");
            id_Cultura = "tr";
        } else if (culturaCellulare.contains("pl")) {
            locCultura = new Locale("pl");
            id_Cultura = "pl";
        } else if (culturaCellulare.contains("ko")) {
            locCultura = new Locale("ko");
            id_Cultura = "ko";
        } else if (culturaCellulare.contains("ar")) {
            locCultura = new Locale("ar");
            id_Cultura = "ar";
        } else {
            locCultura = new Locale("en");
            id_Cultura = "en";
        }

        //Salvo la variabile
        appSettings.getset_stringa(context, appSettings.IDCultura_KeyName, appSettings.IDCultura_Default, true, id_Cultura);
        // Sets the field as well as returning the locale, so the caller's assignment stores the
        // same object.
        this.locCultura = locCultura;
        return locCultura;
    }



}
