package com.norvanix.fpwcsapi.room;

import com.norvanix.fpwcsapi.session.Session;
import com.norvanix.fpwcsapi.session.Stream;
import com.norvanix.fpwcsapi.session.StreamOptions;

import org.webrtc.SurfaceViewRenderer;

/** Participant. */
public class Participant {
    /** Stream name. */
    private String streamName;
    /** Name of the participant. */
    private String name;
    /** Room. */
    private Room room;
    /** Stream. */
    private Stream stream;

    /**
     * Create instance.
     *
     * @param name Name of the participant.
     * @param room Room
     */
    public Participant(String name, Room room) {
        this.name = name;
        this.room = room;
    }

    /** Get the name of the participant. */
    public String getName() {
        return this.name;
    }

    /** Get the stream. */
    public Stream getStream() {
        return this.stream;
    }

    /** Get stream name. */
    public String getStreamName() {
        return this.streamName;
    }

    /**
     * Play participant's stream.
     *
     * @param remoteRender renderer for the remote video
     * @return stream, or null if no stream name is set
     */
    public Stream play(final SurfaceViewRenderer remoteRender) {
        // Locks this, the same monitor as the synchronized stop(), so the nested stop() re-enters
        // without blocking. With no stream name, returns null and leaves any current stream
        // playing.
        synchronized (this) {
            if (streamName == null) return null;
            // Stops and clears a stream from an earlier play, so each participant has at most one
            // stream.
            stop();
            Session session = room.getRoomManager().getSession();
            StreamOptions streamOptions = new StreamOptions(streamName);
            streamOptions.setRenderer(remoteRender);
            // The stream is stored before play() so that stop() can reach it.
            stream = session.createStream(streamOptions);
            stream.play();
            return stream;
        }
    }

    /**
     * Send the message to the participant.
     *
     * @param message message
     */
    public void sendMessage(String message) {
        // Addressed by participant name, with the room name under "name" in roomConfig, and sent
        // as the "sendMessage" app command.
        Message msg = new Message();
        msg.setTo(name);
        msg.setText(message);
        msg.getRoomConfig().put("name", room.getName());
        room.sendAppCommand("sendMessage", msg, null);
    }

    /**
     * Set new participant's name.
     *
     * @param name new name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Set the stream name.
     *
     * @param streamName stream name
     */
    public void setStreamName(String streamName) {
        // Takes effect at the next play(). A stream that is already playing is not changed.
        this.streamName = streamName;
    }

    /** Stop participants stream. */
    public synchronized void stop() {
        // Repeated calls do nothing once the stream has been cleared.
        if (stream != null) {
            stream.stop();
            stream = null;
        }
    }
}
