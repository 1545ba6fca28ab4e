package com.talbeto.homeworkoutpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the launcher does on a fresh install and prints each screen it reaches, from
 * the splash through the privacy page to the home screen: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        stampa(splash);
        Intent prossima = attendiProssima(splash);
        PagePrivacy privacy = Robolectric.buildActivity(PagePrivacy.class, prossima).setup().get();
        stampa(privacy);
        privacy.findViewById(R.id.bttnAccettazione).performClick();
        privacy.findViewById(R.id.bttnTrattDatiSalva).performClick();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(privacy).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        stampa(home);
    }

    /** Lets DataBaseTask run and returns the page that the splash starts when it is done. */
    static Intent attendiProssima(Activity splash) throws InterruptedException {
        Intent prossima = null;
        for (int i = 0; i < 500 && prossima == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            prossima = shadowOf(splash).getNextStartedActivity();
        }
        return prossima;
    }

    static void stampa(AppCompatActivity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getSupportActionBar().getTitle());
        stampa(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    static void stampa(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) stampa(((ViewGroup) view).getChildAt(i));
        }
    }
}
