/*
 * Static helpers bridging View's receive-content API to the ContentPayload wrapper. They register
 * a callback for given MIME types, read the accepted types back, and dispatch a payload to a view.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ReceiveContentCompat {

    public static void setReceiveListener(View view, String[] mimeTypes, ReceiveContentCallback callback) {
        // A null callback clears the listener for these MIME types rather than wrapping null in an
        // adapter.
        if (callback == null) {
            view.setOnReceiveContentListener(mimeTypes, null);
        } else {
            view.setOnReceiveContentListener(mimeTypes, new ReceiveContentListenerAdapter(callback));
        }
    }

    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentPayload onReceiveContent(View view, ContentPayload payload) {
        ContentInfo original = payload.impl.toContentInfo();
        Objects.requireNonNull(original);
        ContentInfo contentInfo = (ContentInfo) original;
        ContentInfo performReceiveContent = view.performReceiveContent(contentInfo);
        if (performReceiveContent == null) {
            return null;
        }
        // A null result from performReceiveContent means the view consumed everything. The same
        // ContentInfo back returns the caller's payload object. Any other result is wrapped in a
        // new payload.
        return performReceiveContent == contentInfo ? payload : new ContentPayload(new DispatchWrapper(performReceiveContent));
    }
}
