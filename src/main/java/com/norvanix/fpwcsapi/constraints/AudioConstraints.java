package com.norvanix.fpwcsapi.constraints;

import org.webrtc.MediaConstraints;

/**
 * Mutable audio settings. Defaults are FEC off, stereo off and bitrate 0.
 */
public class AudioConstraints {
    /** Enable FEC. */
    private boolean useFEC = false;
    /** Enable stereo. */
    private boolean useStereo = false;
    /** Set audio bitrate. */
    private int bitrate = 0;
    /** Set {@link org.webrtc.MediaConstraints}. */
    private MediaConstraints mediaConstraints = new MediaConstraints();

    /**
     * Get audio bitrate.
     *
     * @return int audio bitrate
     */
    public int getBitrate() {
        return bitrate;
    }

    /**
     * Get {@link org.webrtc.MediaConstraints}.
     *
     * @return instance
     */
    public MediaConstraints getMediaConstraints() {
        return mediaConstraints;
    }

    /**
     * Is FEC enabled.
     *
     * @return false/true (default: false/disabled)
     */
    public boolean isUseFEC() {
        return useFEC;
    }

    /**
     * Is stereo enabled.
     *
     * @return false/true (default: false/disabled)
     */
    public boolean isUseStereo() {
        return useStereo;
    }

    /**
     * Set audio bitrate.
     *
     * @param bitrate bitrate
     */
    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * Set FEC enabled/disabled.
     *
     * @param useFEC true=enabled/false=disabled (default: false/disabled)
     */
    public void setUseFEC(boolean useFEC) {
        this.useFEC = useFEC;
    }

    /**
     * Set stereo enabled/disabled.
     *
     * @param useStereo true=enabled/false=disabled (default: false/disabled)
     */
    public void setUseStereo(boolean useStereo) {
        this.useStereo = useStereo;
    }

    @Override
    public String toString() {
        // super.toString appends Object's class name and hash code right after the closing brace.
        return "AudioConstraints{" +
                "useFEC=" + useFEC +
                ", useStereo=" + useStereo +
                ", bitrate=" + bitrate +
                '}' + super.toString();
    }
}
