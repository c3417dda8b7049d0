package unnamed;

import android.widget.TextView;

import java.util.Arrays;

/**
 * Text helpers shared by the views and screens.
 */
public final class BundleFactory {
    private BundleFactory() {
    }

    /** Sets the text of view to format filled with the first count of args. */
    public static void setFormattedText(Object[] args, int count, String format, TextView view) {
        view.setText(String.format(format, Arrays.copyOf(args, count)));
    }
}
