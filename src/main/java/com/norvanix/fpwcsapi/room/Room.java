/*
 * Names a room and forwards its commands: sendAppCommand wraps the command and options in a
 * RoomCommand and passes it through the room manager's session to that session's
 * RestAppCommunicator, together with the caller's handler.
 */
package com.norvanix.fpwcsapi.room;

import com.norvanix.fpwcsapi.session.RestAppCommunicator;

/** A named room; its commands go to the server's application as data. */
public class Room {
    private final String name;
    private final RoomManager roomManager;

    public Room(String name, RoomManager roomManager) {
        this.name = name;
        this.roomManager = roomManager;
    }

    public String getName() {
        return name;
    }

    public RoomManager getRoomManager() {
        return roomManager;
    }

    public void sendAppCommand(String command, Object options, RestAppCommunicator.Handler handler) {
        roomManager.getSession().getRestAppCommunicator().sendData(new RoomCommand(command, options), handler);
    }
}
