package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for android-gif-drawable's GifTextView, whose native GIF decoder loads only on Android
 * devices and not on the JVM that Robolectric runs: a plain TextView, so setBackgroundResource
 * shows the drawable as a still image.
 */
public class GifTextView extends TextView {

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
