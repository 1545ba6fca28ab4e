package com.talbeto.homeworkoutpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/** Shared start of the tests: the app's sounds known to the player, and the home screen open. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    MainActivity home;

    @Before
    public void apriHome() throws Exception {
        for (Field suono : R.raw.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.talbeto.homeworkoutpro/" + suono.getInt(null)),
                    new ShadowMediaPlayer.MediaInfo(300, 0));
        }
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog shows its title in a visible view of its window. */
    static void titoloVisibile(Dialog dialog, String titolo) {
        TextView vista = dialog.getWindow().getDecorView().findViewById(android.R.id.title);
        assertEquals(titolo, vista.getText().toString());
        assertTrue(vista.isShown());
    }

    /** Opens the activity that the given one started last, checking that it is the expected one. */
    static <T extends Activity> T avvia(Activity da, Class<T> pagina) {
        Intent intent = shadowOf(da).getNextStartedActivity();
        assertEquals(pagina.getName(), intent.getComponent().getClassName());
        T aperta = Robolectric.buildActivity(pagina, intent).setup().get();
        idle();
        return aperta;
    }
}
