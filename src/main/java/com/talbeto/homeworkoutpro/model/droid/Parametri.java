/*
 * Fixed application settings exposed as static methods: the app name, social, support and
 * privacy-policy contact strings, a privacy-policy version number, and small integer constants
 * read elsewhere. Every method returns a literal, so changing a value means editing its return
 * statement.
 */
package com.talbeto.homeworkoutpro.model.droid;

public class Parametri {

    //region - Informazioni generali -
    public static String nomeDroide(){ return "Home Workout PRO"; }
    public static String url_facebook(){ return "https://www.facebook.com/appmakerstudio/"; }
    public static String url_twitter(){ return "https://twitter.com/AppMakerStudio"; }
    public static String EmailSupporto(){ return "support@appmakerstudio.example"; }

    public static String url_privacy(){ return "https://www.appmakerstudio.example/privacy-policy.html"; }
    public static int versione_privacy (){ return 1; }

    public static int NUM_CANZONI_DISPONIBILI (){ return 36; }
    //endregion

    //region - Traduzione -
    public static int Android_TTS_es_pt (){ return 1; }

    //endregion

    //region - Risorse -

    public static int Android_Voto (){ return 5; }

    //endregion

}
