/*
 * Ties release handling to a CameraSession under that session's lock. releaseIfOpened releases the
 * current resource only in the OPENED state, and attachCompleter installs the session's single
 * release completer.
 */
package unnamed;

public final class ReleaseCompleter implements CompleterResolver {

    public final CameraSession session;

    public ReleaseCompleter(CameraSession owner) {
        session = owner;
    }

    public void releaseIfOpened() {
        CameraSession owner = session;
        // Holding the lock keeps the state check and the release together against other holders of
        // the same lock.
        synchronized (owner.lock) {
            if (owner.state == SessionState.OPENED)
                owner.release(owner.current);
        }
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        CameraSession owner = session;
        synchronized (owner.lock) {
            boolean unset = owner.releaseCompleter == null;
            // A second attach fails this check, since only one release completer may be stored.
            Checks.checkState("Release completer expected to be null", unset);
            owner.releaseCompleter = completer;
            // The returned string is a label naming this session.
            return "Release[session=" + this.session + "]";
        }
    }
}
