package unnamed;

import android.content.Context;

/**
 * The app's notifications factory: services build their notifications with the context it
 * holds. Other roles of this name add their constructors and members here.
 */
public final class RoleHolder {
    public final Object context;

    public RoleHolder(Context context) {
        this.context = context;
    }
}
