package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Flurry analytics SDK, a remote analytics service that no registry here serves.
 * It sends nothing: each call the app makes is written to the Android log.
 */
public class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    public static void logEvent(String evento) {
        Log.i(TAG, "logEvent " + evento);
    }

    public static class Builder {

        public Builder withDataSaleOptOut(boolean valore) { return this; }

        public Builder withCaptureUncaughtExceptions(boolean valore) { return this; }

        public Builder withIncludeBackgroundSessionsInMetrics(boolean valore) { return this; }

        public Builder withLogLevel(int livello) { return this; }

        public Builder withPerformanceMetrics(int metriche) { return this; }

        public void build(Context context, String apiKey) {
            Log.i(TAG, "build " + apiKey);
        }
    }
}
