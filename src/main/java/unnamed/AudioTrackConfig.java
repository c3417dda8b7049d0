/*
 * Holds the parameters for one audio output track and turns them into an android.media.AudioTrack.
 * createAudioTrack delegates construction to createTrackInternal, which chooses one of three
 * construction paths by AppVersion.SDK_INT. It accepts the result only if getState() returns 1;
 * otherwise it releases the track and throws AudioSink$InitializationException.
 * buildAudioAttributes supplies the attributes used by the two newer paths.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import com.google.android.exoplayer2.audio.AudioSink$InitializationException;

public final class AudioTrackConfig {
    public final Format sinkConfig;
    public final int outputMode;
    public final int offloadMode;
    public final int tunneling;
    public final int sampleRate;
    public final int channelConfig;
    public final int encoding;
    public final int bufferSize;
    public final AudioProcessingChain audioAttributesSource;
    public final boolean offloadEnabled;

    public AudioTrackConfig(Format format, int outputMode, int offloadMode, int tunneling,
            int sampleRate, int channelConfig, int encoding, int bufferSize,
            AudioProcessingChain audioAttributesSource, boolean offloadEnabled) {
        this.sinkConfig = format;
        this.outputMode = outputMode;
        this.offloadMode = offloadMode;
        this.tunneling = tunneling;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.encoding = encoding;
        this.bufferSize = bufferSize;
        this.audioAttributesSource = audioAttributesSource;
        this.offloadEnabled = offloadEnabled;
    }

    /**
     * When isAudioOutputMode is true, the attributes are a fixed set and trackSelectionOutput is
     * not read. Otherwise the platform object from trackSelectionOutput.platformAttributes() is
     * cast and returned. Callers pass their useVolumeControl flag as isAudioOutputMode.
     */
    public static AudioAttributes buildAudioAttributes(PlayerAudioAttributes trackSelectionOutput, boolean isAudioOutputMode) {
        if (isAudioOutputMode) {
            return new AudioAttributes.Builder()
                    .setContentType(3)
                    .setFlags(16)
                    .setUsage(1)
                    .build();
        }

        return (AudioAttributes) trackSelectionOutput.platformAttributes().audioAttributes;
    }

    /**
     * Construction exceptions and a bad initial state both end in
     * AudioSink$InitializationException, so a caller gets either a track with state 1 or that
     * exception.
     */
    public final AudioTrack createAudioTrack(boolean useVolumeControl, PlayerAudioAttributes trackSelectionOutput, int sessionId) {
        int errorCode = 0;
        try {
            int localContentType = this.offloadMode;
            AudioTrack track;
            try {
                track = this.createTrackInternal(useVolumeControl, trackSelectionOutput, sessionId);
            } catch (UnsupportedOperationException | IllegalArgumentException e) {
                boolean isAudioOutput = (localContentType == 1);
                throw new AudioSink$InitializationException(errorCode, this.sampleRate, this.channelConfig,
                        this.bufferSize, this.sinkConfig, isAudioOutput, e);
            }

            int state = track.getState();
            // A track in any state other than 1 is not returned, even though construction
            // succeeded.
            if (state == 1) {
                return track;
            }

            try {
                // The unusable track is released before throwing so its resources are not held; a
                // failure while releasing must not replace the initialization exception.
                track.release();
            } catch (Exception ignored) {
                // The track failed to initialize; release errors are not relevant
            }

            boolean isAudioOutputMode = localContentType == 1;
            throw new AudioSink$InitializationException(state, this.sampleRate, this.channelConfig,
                    this.bufferSize, this.sinkConfig, isAudioOutputMode, (Exception) null);
        } catch (Throwable thrown) {
            // Rethrows the same Throwable unchanged, which lets the checked
            // InitializationException leave a method that declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Newer SDKs pass attributes and format objects, while SDKs below 21 use the stream-type
     * constructors. The transfer mode is always 1 and the buffer size is always this.bufferSize.
     */
    public final AudioTrack createTrackInternal(boolean useVolumeControl, PlayerAudioAttributes trackSelectionOutput, int sessionId) {
        int streamType = 0;
        int androidVersion = AppVersion.SDK_INT;
        int encoding = this.encoding;
        int channelConfig = this.channelConfig;
        int sampleRate = this.sampleRate;
        // From SDK 29 the builder is used; offloaded playback is requested exactly when
        // offloadMode equals 1.
        if (androidVersion >= 29) {
            AudioFormat format = CameraState.buildAudioFormat(sampleRate, channelConfig, encoding);
            AudioAttributes audioAttributes = buildAudioAttributes(trackSelectionOutput, useVolumeControl);
            AudioTrack.Builder audioTrackBuilder = new AudioTrack.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setAudioFormat(format)
                    .setTransferMode(1)
                    .setBufferSizeInBytes(this.bufferSize)
                    .setSessionId(sessionId);
            boolean tunnelingEnabled = this.offloadMode == 1;
            return audioTrackBuilder.setOffloadedPlayback(tunnelingEnabled).build();
        }
        if (androidVersion >= 21) {
            AudioAttributes audioAttributes = buildAudioAttributes(trackSelectionOutput, useVolumeControl);
            AudioFormat audioFormat = CameraState.buildAudioFormat(sampleRate, channelConfig, encoding);
            return new AudioTrack(audioAttributes, audioFormat, this.bufferSize, 1, sessionId);
        }
        // Maps the attribute usage to a legacy stream type
        int trackType = trackSelectionOutput.usage;
        switch (trackType) {
            case 2:
                streamType = 0;
                break;

            case 3:
                streamType = 8;
                break;
            case 4:
                streamType = 4;
                break;
            case 5:
            case 7:
            case 8:
                streamType = 5;
                break;
            case 6:
                streamType = 2;
                break;
            case 9:
            case 10:
                streamType = 5;
                break;
            case 13:
                streamType = 1;
                break;

            default:
                streamType = 3;
        }
        // A session id of 0 selects the constructor without a session argument.
        if (sessionId == 0) {
            return new AudioTrack(streamType, this.sampleRate, this.channelConfig, this.encoding, this.bufferSize, 1);
        }
        return new AudioTrack(streamType, this.sampleRate, this.channelConfig, this.encoding, this.bufferSize, 1, sessionId);
    }

    /**
     * T is inferred at the call site and erased at runtime, so the cast does nothing and the
     * original Throwable is thrown; the declared RuntimeException return only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
