package unnamed;

import android.content.Context;

/**
 * The application context, for code that needs it outside a screen; kind and flag are passed
 * through by the component.
 */
public final class AppInfo {
    public final Context context;
    public final int kind;
    public final boolean flag;

    public AppInfo(Context context, int kind, boolean flag) {
        this.context = context;
        this.kind = kind;
        this.flag = flag;
    }
}
