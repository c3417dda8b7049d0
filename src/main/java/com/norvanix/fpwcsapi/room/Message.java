/*
 * Holds a text message with sender, recipient and a string map of room settings, filled in through
 * setters; Participant.sendMessage sets the recipient, the text and a name entry in the map.
 */
package com.norvanix.fpwcsapi.room;

import java.util.HashMap;
import java.util.Map;

/** Message. */
public class Message {
    /** Sender. */
    private String from;
    /** Text. */
    private String text;
    /** Recipient. */
    private String to;
    /** Room config. */
    private Map<String, String> roomConfig = new HashMap<String, String>();

    public String getFrom() {
        return from;
    }

    /**
     * Returns the live map, so callers add entries to it directly; setRoomConfig can replace it,
     * even with null.
     */
    public Map<String, String> getRoomConfig() {
        return roomConfig;
    }

    public String getText() {
        return text;
    }

    public String getTo() {
        return to;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setRoomConfig(Map<String, String> roomConfig) {
        this.roomConfig = roomConfig;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
