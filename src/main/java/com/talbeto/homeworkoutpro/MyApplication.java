/*
 * Starts Flurry analytics at process start, only when the stored privacy value is 0, and installs
 * MultiDex when the base context is attached, before onCreate runs.
 */
package com.talbeto.homeworkoutpro;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;

public class MyApplication extends Application {



    @Override
    public void onCreate() {
        super.onCreate();
        //Verifico l'accettazione dell'utente sulla privacy
        int accettazionePrivacy = appSettings.getset_integer(getApplicationContext(), appSettings.privacyConsensoDati_KeyName, appSettings.privacyConsensoDati_Default, false, 0);
        if(accettazionePrivacy == 0) {
            // configure Flurry
            FlurryAgent.Builder flurryBuilder = new FlurryAgent.Builder()
                    .withDataSaleOptOut(false)
                    .withCaptureUncaughtExceptions(true)
                    .withIncludeBackgroundSessionsInMetrics(true)
                    .withLogLevel(Log.VERBOSE)
                    .withPerformanceMetrics(FlurryPerformance.ALL);

            // init Flurry
            flurryBuilder.build(this, getString(R.string.id_flurry));
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing in attachBaseContext makes classes in extra dex files loadable before any
        // other code runs.
        MultiDex.install(this);
    }
}
