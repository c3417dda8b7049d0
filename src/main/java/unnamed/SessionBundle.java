/*
 * Immutable holder pairing a session state and its config with an integer position.
 */
package unnamed;

public final class SessionBundle {

    public final SessionState session;
    public final SessionConfig config;
    public final int position;

    public SessionBundle(SessionState session, SessionConfig config, int position) {
        this.session = session;
        this.config = config;
        this.position = position;
    }
}
