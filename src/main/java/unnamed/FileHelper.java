package unnamed;

import android.content.Context;

/**
 * Files of the app, over its context.
 */
public final class FileHelper {
    public final Context context;

    public FileHelper(Context context) {
        this.context = context;
    }
}
