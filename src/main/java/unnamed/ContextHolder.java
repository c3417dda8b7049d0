package unnamed;

import android.content.Context;

/**
 * Keeps the Context exactly as passed in.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    /**
     * The component's per-call holders; kind and flag are passed through unchanged.
     */
    public ContextHolder(Context context, int kind, boolean flag) {
        this(context);
    }
}
