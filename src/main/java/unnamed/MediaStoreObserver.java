/*
 * Content observer that runs its callbacks on the given handler. Every change notification,
 * whatever the selfChange flag, calls dx.a with the owner and the result of zw.a applied to
 * owner.b as a Context.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class MediaStoreObserver extends ContentObserver {
    public final dx owner;
    public final ContentResolver resolver;
    public final Uri uri;

    public MediaStoreObserver(dx owner, Handler handler, ContentResolver contentResolver, Uri uri) {
        super(handler);
        this.owner = owner;
        this.resolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean z) {
        dx owner = this.owner;
        dx.a(owner, zw.a((Context) owner.b));
    }
}
