package com.norvanix.fpwcsapi.constraints;

import org.webrtc.MediaConstraints;

/**
 * Mutable video settings. All int fields start at 0 except videoFps, which starts at 30, and
 * cameraId starts null.
 */
public class VideoConstraints {
    /** Set bitrate. */
    private int bitrate;
    /** Set camera id. */
    private Integer cameraId;
    /** Set height. */
    private int height;
    /** Set max bitrate. */
    private int maxBitrate;
    /** Set {@link org.webrtc.MediaConstraints}. */
    private MediaConstraints mediaConstraints = new MediaConstraints();
    /** Set min bitrate. */
    private int minBitrate;
    /** Set quality. */
    private int quality;
    /** Set FPS. */
    private int videoFps = 30;
    /** Set width. */
    private int width;

    /**
     * Get bitrate.
     *
     * @return int bitrate
     */
    public int getBitrate() {
        return bitrate;
    }

    /**
     * Get camera id.
     *
     * @return camera id
     */
    public Integer getCameraId() {
        return cameraId;
    }

    /**
     * Get height
     *
     * @return int height
     */
    public int getHeight() {
        return height;
    }

    /**
     * Get max bitrate.
     *
     * @return int max bitrate
     */
    public int getMaxBitrate() {
        return maxBitrate;
    }

    /**
     * Get {@link org.webrtc.MediaConstraints}.
     *
     * @return instance
     */
    public MediaConstraints getMediaConstraints() {
        // Returns this instance's own MediaConstraints object, so changes made through it are kept
        // here.
        return mediaConstraints;
    }

    /**
     * Get min bitrate.
     *
     * @return int min bitrate
     */
    public int getMinBitrate() {
        return minBitrate;
    }

    /**
     * Get quality.
     *
     * @return int quality
     */
    public int getQuality() {
        return quality;
    }

    /**
     * Get FPS.
     *
     * @return int FPS
     */
    public int getVideoFps() {
        return videoFps;
    }

    /**
     * Get width.
     *
     * @return int width
     */
    public int getWidth() {
        return width;
    }

    /**
     * Set bitrate.
     *
     * @param bitrate bitrate
     */
    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * Set camera id.
     *
     * @param cameraId camera id
     */
    public void setCameraId(Integer cameraId) {
        this.cameraId = cameraId;
    }

    /**
     * Set max bitrate.
     *
     * @param maxBitrate max bitrate
     */
    public void setMaxBitrate(int maxBitrate) {
        // Stored as given and not compared with minBitrate or bitrate.
        this.maxBitrate = maxBitrate;
    }

    /**
     * Set min bitrate.
     *
     * @param minBitrate min bitrate
     */
    public void setMinBitrate(int minBitrate) {
        this.minBitrate = minBitrate;
    }

    /**
     * Set quality.
     *
     * @param quality quality
     */
    public void setQuality(int quality) {
        this.quality = quality;
    }

    /**
     * Set resolution.
     *
     * @param width width
     * @param height height
     */
    public void setResolution(int width, int height) {
        // Width and height are set only together, and neither value is validated.
        this.width = width;
        this.height = height;
    }

    /**
     * Set FPS.
     *
     * @param videoFps FPS
     */
    public void setVideoFps(int videoFps) {
        this.videoFps = videoFps;
    }
}
