/*
 * Contract for DRM session managers. Implementations must create sessions, be prepared with a
 * looper and player identity, and report a crypto type per format. getDefaultSession returns an
 * empty reference by default, and acquire and release do nothing by default.
 */
package unnamed;

import android.os.Looper;

public interface DrmSessionManager {

    NoOpDrmSessionManager DUMMY_MANAGER = new NoOpDrmSessionManager();

    default SessionReference getDefaultSession(DrmInitInfo drmInitData, TrackFormat currentFormat) {
        return SessionReference.EMPTY;
    }

    default void acquire() {}

    default void release() {}

    DrmSession createSession(DrmInitInfo drmInitData, TrackFormat currentFormat);

    void prepare(Looper looper, PlayerIdentity playerId);

    int getCryptoType(TrackFormat format);
}
