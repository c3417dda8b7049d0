package com.norvanix.fpwcsapi.webrtc;

/**
 * A camera or microphone of the device. For cameras, id is the index in the camera list.
 */
public class MediaDevice {
    private final int id;
    private final String label;

    public MediaDevice(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return "MediaDevice{id=" + id + ", label='" + label + "'}";
    }
}
