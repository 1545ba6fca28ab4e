package com.talbeto.homeworkoutpro;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

//Questa classe è una classe che ha i nomi dei parametri e i metodi per salvarli sul telefono
public class appSettings {


    //Nome Droide
    public static final String Droide_NomeKeyName = "Droide_Nome";
    public static final String Droide_NomeDefault = "Home Workout PRO";

    //Informazioni sugli usi ed installazioni
    public static final String dtInstallazione_KeyName = "dtInstallazione";
    public static final String dtInstallazione_Default = "";
    static final String dtUltimoAvvio_KeyName = "dtUltimoAvvio";
    static final String dtUltimoAvvio_Default = "";
    public static final String numeroAvviiDataBot_KeyName = "numeroAvviiDataBot";
    public static final int numeroAvviiDataBot_Default = 0;
    public static final String numeroAttivazioniDataBot_KeyName = "numeroAttivazioniDataBot";
    public static final int numeroAttivazioniDataBot_Default = 0;

    //Nome Utente
    public static final String Utente_NomeKeyName = "Utente_Nome";
    public static final String Utente_NomeDefault = "";

    //Peso attuale
    static final String PesoAttuale_KeyName = "PesoAttuale";
    static final float PesoAttuale_Default = 0.000f;
    static final String FabbisognoAcqua_KeyName = "FabbisognoAcqua"; //Fabbisogno di acqua attuale
    static final int FabbisognoAcqua_Default = 1900;

    //Informazioni sull'utilizzo dell'applicazione
    static final String primoAvvioDataBot_KeyName = "primoAvvioDatabot";
    static final Boolean primoAvvioDataBot_Default = true;
    static final String inizializzaMusica_KeyName = "inizializzaMusica"; //indica se ho già caricato la musica
    static final Boolean inizializzaMusica_Default = false;
    static final String dataInstallazione_KeyName = "dataInstallazione";
    static final String rimuoviPubblicita_KeyName = "rimuoviPubblicita";
    static final Boolean rimuoviPubblicita_Default = false;
    /**
     * This default is created when the class is loaded, so it holds the time the class was first
     * used, not a fixed install date.
     */
    static Date dataInstallazione_Default = new Date();

    //Informazioni sulla privacy
    public static final String AccettazionePrivacy_KeyName = "AccettazionePrivacy";
    public static final Boolean AccettazionePrivacy_Default = false;
    public static final String privacyConsensoRaccolto_KeyName = "privacyConsensoRaccolto";
    public static final int privacyConsensoRaccolto_Default = 0;
    public static final String privacyConsensoAds_KeyName = "privacyConsensoAds";
    public static final int privacyConsensoAds_Default = 0;
    public static final String privacyConsensoDati_KeyName = "privacyConsensoDati";
    /**
     * The data consent defaults to 1, the second spinner entry, while the ads consent defaults to
     * 0, the first entry.
     */
    public static final int privacyConsensoDati_Default = 1;
    public static final String VersionePrivacy_KeyName = "VersionePrivacy";
    /**
     * 0 means no privacy version has been stored yet; the screens treat it as a first run.
     */
    public static final int VersionePrivacy_Default = 0;
    public static final String stopRichiesteVoto_KeyName = "stopRichiesteVoto";
    public static final Boolean stopRichiesteVoto_Default = false;

    //Informazioni sulla cultura attuale dell'applicazione
    public static final String IDCultura_KeyName = "IDCultura";
    public static final String IDCultura_Default = "en";
    public static final String UnitaMisuraInglese_KeyName = "UnitaMisuraInglese";
    public static final Boolean UnitaMisuraInglese_Default =  false;

    //variabili
    public static SharedPreferences sharedpreferences;



    //--------------------------------------------------------------------------------------------
    //RECUPERO E SALVATAGGIO VALORI
    //--------------------------------------------------------------------------------------------

    //Funzione che mi permette di ottenere il nome del personal trainer dallo smartphone o di salvarlo al suo interno
    //La funzione ritorna il nome del personal trainer (quindi la stringa)
    //Parametri: key, valore
    //Key: nome del campo in cui è salvata l'informazione
    //Valore: se vuoto lo legge, altrimenti lo salva e lo restituisce
    public static String getset_droide_Nome(Context context, String Key, String Valore) {
        // An empty Valore means read; any other value is written and then read back, so an empty
        // name can never be stored through this method.
        String stringaTornata = Droide_NomeDefault;
        // Every method reopens the same "MyAppSettings" file, which is the name
        // SplashScreen.APPSETTINGS also uses.
        sharedpreferences = context.getSharedPreferences("MyAppSettings", Context.MODE_PRIVATE);

        if (Valore.equals("")) {
            stringaTornata = sharedpreferences.getString(Key, Droide_NomeDefault);
            return stringaTornata;
        } else {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString(Key, Valore);
            // commit writes synchronously, so the value read back on the next line is the one just
            // saved.
            editor.commit();
            stringaTornata = sharedpreferences.getString(Key, Droide_NomeDefault); return stringaTornata;
        }
    }

    //Funzione che mi permette di leggere o salvare il nome delle mie informazioni
    //Se modifica è true il valore viene salvato
    public static String getset_stringa(Context context, String Key, String Default_, Boolean modifica, String Valore) {
        String stringaTornata = Default_;
        sharedpreferences = context.getSharedPreferences("MyAppSettings", Context.MODE_PRIVATE);

        if (!modifica) {
            stringaTornata = sharedpreferences.getString(Key, Default_);
            return stringaTornata;
        } else {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString(Key, Valore);
            editor.commit();
            stringaTornata = sharedpreferences.getString(Key, Default_); return stringaTornata;
        }
    }

    //Funzione che mi permette di leggere o salvare i valori booleani sulla base dei parametri inviati
    public static Boolean getset_boolean(Context context, String Key, Boolean Default, Boolean modifica, Boolean Valore) {
        // The default parameter is used for reads; the initial false is always replaced before
        // returning.
        Boolean stringaTornata = Boolean.valueOf(false);
        sharedpreferences = context.getSharedPreferences("MyAppSettings", Context.MODE_PRIVATE);

        if (!modifica) {
            stringaTornata = sharedpreferences.getBoolean(Key, Default);
            return stringaTornata;
        } else {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putBoolean(Key, Valore);
            editor.commit();
            stringaTornata = sharedpreferences.getBoolean(Key, Default); return stringaTornata;
        }
    }


    //Funzione che mi permette di leggere o salvare il numeri sulla base dei parametri inviati
    public static int getset_integer(Context context, String Key, int Default, Boolean modifica, int Valore) {
        // All the getset methods share one pattern: with modifica false they only read, with
        // modifica true they write Valore and return what is then stored.
        int stringaTornata = Default;
        sharedpreferences = context.getSharedPreferences("MyAppSettings", Context.MODE_PRIVATE);

        if (!modifica) {
            stringaTornata = sharedpreferences.getInt(Key, Default);
            return stringaTornata;
        } else {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putInt(Key, Valore);
            editor.commit();
            stringaTornata = sharedpreferences.getInt(Key, Default); return stringaTornata;
        }
    }

    //Funzione che mi permette di leggere o salvare il numeri sulla base dei parametri inviati
    public static float getset_float(Context context, String Key, float Default, Boolean modifica, float Valore) {
        float stringaTornata = Default;
        sharedpreferences = context.getSharedPreferences("MyAppSettings", Context.MODE_PRIVATE);

        if (!modifica) {
            stringaTornata = sharedpreferences.getFloat(Key, Default);
            return stringaTornata;
        } else {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putFloat(Key, Valore);
            editor.commit();
            stringaTornata = sharedpreferences.getFloat(Key, Default); return stringaTornata;
        }
    }




}
