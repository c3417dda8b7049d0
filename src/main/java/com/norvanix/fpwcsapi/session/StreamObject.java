/*
 * Holds the server's view of one stream as plain mutable state: media session id, SDP, status,
 * info text and five media flags, each with its own getter and setter and no checks between them.
 * A new object starts with status NEW, every flag false and the strings null. The name is handled
 * only by the parent class, which both constructors call.
 */
package com.norvanix.fpwcsapi.session;

import com.norvanix.fpwcsapi.bean.StreamStatus;

/**
 * A stream as the server sees it; sent with publish/play/stop and received in status events.
 */
public class StreamObject extends AbstractStreamOptions {
    private String mediaSessionId;
    private String sdp;
    /**
     * Starts as NEW, so getStatus returns NEW until setStatus is called; setStatus stores whatever
     * it is given, null included.
     */
    private StreamStatus status = StreamStatus.NEW;
    private String info;
    /**
     * The flags below are independent: nothing here ties audioMuted to hasAudio or videoMuted to
     * hasVideo, so a stream can be marked muted for a kind it does not carry.
     */
    private boolean published;
    private boolean hasAudio;
    private boolean hasVideo;
    private boolean audioMuted;
    private boolean videoMuted;

    /**
     * Leaves the name to the parent's no-argument constructor.
     */
    public StreamObject() {
        super();
    }

    /**
     * Passes the name through to the parent unchanged.
     */
    public StreamObject(String name) {
        super(name);
    }

    public String getInfo() {
        return info;
    }

    public String getMediaSessionId() {
        return mediaSessionId;
    }

    public String getSdp() {
        return sdp;
    }

    public StreamStatus getStatus() {
        return status;
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public boolean isPublished() {
        return published;
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }

    public void setAudioMuted(boolean audioMuted) {
        this.audioMuted = audioMuted;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMediaSessionId(String mediaSessionId) {
        this.mediaSessionId = mediaSessionId;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public void setSdp(String sdp) {
        this.sdp = sdp;
    }

    public void setStatus(StreamStatus status) {
        this.status = status;
    }

    public void setVideoMuted(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }
}
