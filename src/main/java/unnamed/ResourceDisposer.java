/*
 * Releases a media resource passed in as an Object. The kind chosen at construction decides the
 * path: kind 0 hands a session to disposeSession, kind 1 disposes a MediaSource, and any other
 * kind disposes a MediaStream.
 */
package unnamed;

import com.norvanix.fpwcsapi.Norvanix;
import com.norvanix.fpwcsapi.session.Session;

import java.util.function.Consumer;

import org.webrtc.MediaSource;
import org.webrtc.MediaStream;

public final class ResourceDisposer implements Consumer {
    public final int kind;

    public ResourceDisposer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Norvanix.disposeSession((Session) obj);
                return;
            case 1:
                ((MediaSource) obj).dispose();
                return;
            // Any kind other than 0 or 1 casts to MediaStream, so passing a different type throws
            // ClassCastException.
            default:
                ((MediaStream) obj).dispose();
                return;
        }
    }
}
