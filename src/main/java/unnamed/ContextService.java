package unnamed;

import android.content.Context;

/**
 * A service over the app context (kind 3), as AppComponent builds it.
 */
public final class ContextService {
    public final Context context;
    public final int kind;

    public ContextService(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
