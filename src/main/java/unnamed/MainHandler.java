/*
 * Handler bound to the main looper, created once when the class loads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainHandler {

    public static final Handler handler = new Handler(Looper.getMainLooper());
}
