/*
 * Concrete ProxyBase that passes its binder, string and int code unchanged to the base
 * constructor.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends ProxyBase {
    public BinderProxy(IBinder iBinder, String str, int code) {
        super(iBinder, str, code);
    }
}
