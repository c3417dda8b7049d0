package com.norvanix.fpwcsapi.constraints;

/**
 * A null audio or video part means that medium is not in the constraints.
 */
public class Constraints {
    /** Audio constraints. */
    private AudioConstraints audioConstraints;
    /** Video constraints. */
    private VideoConstraints videoConstraints;

    /**
     * Both parts stay null, so neither audio nor video is included until they are set.
     */
    public Constraints() {
    }

    /**
     * Create instance.
     *
     * @param audio is audio in constraints
     * @param video is video in constraints
     */
    public Constraints(boolean audio, boolean video) {
        // false leaves the part null rather than creating a disabled one.
        if (audio) {
            this.audioConstraints = new AudioConstraints();
        }

        if (video) {
            this.videoConstraints = new VideoConstraints();
        }
    }

    /**
     * Create instance.
     *
     * @param audioConstraints audio constraints
     * @param videoConstraints video constraints
     */
    public Constraints(AudioConstraints audioConstraints, VideoConstraints videoConstraints) {
        // Stores the given objects as they are. A null argument leaves that medium out.
        this.audioConstraints = audioConstraints;
        this.videoConstraints = videoConstraints;
    }

    /**
     * Get audio constraints.
     *
     * @return audio constraints instance.
     */
    public AudioConstraints getAudioConstraints() {
        return audioConstraints;
    }

    /**
     * Get video constraints.
     *
     * @return video constraints instance
     */
    public VideoConstraints getVideoConstraints() {
        return videoConstraints;
    }

    /**
     * Set audio constraints.
     *
     * @param audioConstraints audio constraints instance
     */
    public void setAudioConstraints(AudioConstraints audioConstraints) {
        this.audioConstraints = audioConstraints;
    }

    /**
     * Set video constraints.
     *
     * @param videoConstraints video constraints instance
     */
    public void setVideoConstraints(VideoConstraints videoConstraints) {
        this.videoConstraints = videoConstraints;
    }

    /**
     * Updates or removes audio constraints.
     *
     * @param audio is audio in constraints
     */
    public void updateAudio(boolean audio) {
        // Keeps an existing AudioConstraints so earlier settings survive. Only a missing one is
        // created with defaults.
        if (audio && this.audioConstraints == null) {
            this.audioConstraints = new AudioConstraints();
        }
        // Disabling drops the object and its settings, so re-enabling later starts from defaults.
        if (!audio && this.audioConstraints != null) {
            this.audioConstraints = null;
        }
    }

    /**
     * Updates or removes video constraints.
     *
     * @param video is video in constraints
     */
    public void updateVideo(boolean video) {
        // Same rule as updateAudio: keep an existing object and create one with defaults only when
        // it is missing.
        if (video && this.videoConstraints == null) {
            this.videoConstraints = new VideoConstraints();
        }
        // Dropping the object discards its resolution, bitrates and FPS.
        if (!video && this.videoConstraints != null) {
            this.videoConstraints = null;
        }
    }
}
