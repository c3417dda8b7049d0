/*
 * Keeps the session whose RestAppCommunicator its rooms use to send their commands.
 */
package com.norvanix.fpwcsapi.room;

import com.norvanix.fpwcsapi.session.Session;

/** Rooms of a session. */
public class RoomManager {
    private final Session session;

    public RoomManager(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }
}
