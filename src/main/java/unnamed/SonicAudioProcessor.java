/*
 * Fits a TimeStretcher into the AudioProcessor2 lifecycle. configure records pending formats, and
 * flush commits them and creates or resets the stretcher. queueInput feeds 16-bit frames in,
 * getOutput drains processed frames, and queueEndOfStream pads and trims the tail. speed and pitch
 * are read only when flush creates a stretcher, and outputSampleRate only in configure. reset
 * restores every default.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor$UnhandledAudioFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Audio processor that changes speed, pitch and sample rate of 16-bit PCM audio through a
 * {@link TimeStretcher}. A new configuration takes effect on the next {@link #flush()}.
 */
public final class SonicAudioProcessor implements AudioProcessor2 {
    /** Output sample rate value meaning "same as the input". */
    private static final int SAMPLE_RATE_NO_CHANGE = -1;

    private static final float SPEED_PITCH_EPSILON = 0.0001f;

    /**
     * Set by configure so the next active flush builds a new stretcher instead of zeroing the
     * existing one.
     */
    public boolean sonicCreationPending;

    public float speed;
    public float pitch;
    public int outputSampleRate = SAMPLE_RATE_NO_CHANGE;

    /**
     * Formats from the latest configure; flush copies them to the active pair only when isActive
     * is true.
     */
    public AudioFormat2 pendingInputFormat = AudioFormat2.NOT_SET;

    public AudioFormat2 pendingOutputFormat = AudioFormat2.NOT_SET;

    public AudioFormat2 activeInputFormat;

    public AudioFormat2 activeOutputFormat;

    /**
     * Null after reset and until an active flush creates it; queueInput needs it to be non-null.
     */
    public TimeStretcher sonic;
    /**
     * Direct, native-order staging buffer that getOutput grows on demand; shortBuffer is its
     * 16-bit view.
     */
    public ByteBuffer buffer;
    public ShortBuffer shortBuffer;
    public ByteBuffer outputBuffer;
    public long inputBytes;
    public long outputBytes;
    public boolean inputEnded;

    @Override
    public AudioFormat2 configure(AudioFormat2 inputFormat)
            throws AudioProcessor$UnhandledAudioFormatException {
        if (inputFormat.encoding != 2) {
            throw new AudioProcessor$UnhandledAudioFormatException(inputFormat);
        }
        // Only the sample rate can change, and the channel count carries over. With
        // outputSampleRate left at -1 and a 48000 Hz input, the output is 48000 Hz too.
        int outputSampleRateHz =
                outputSampleRate == SAMPLE_RATE_NO_CHANGE ? inputFormat.sampleRate : outputSampleRate;
        pendingInputFormat = inputFormat;
        pendingOutputFormat = new AudioFormat2(outputSampleRateHz, inputFormat.channelCount, 2);
        sonicCreationPending = true;
        return pendingOutputFormat;
    }

    @Override
    public boolean isActive() {
        // A sample rate of -1 means not configured. Speed 1.00005 with pitch 1 and equal rates is
        // inactive, since the gap is below 0.0001.
        return pendingOutputFormat.sampleRate != -1
                && (Math.abs(speed - 1f) >= SPEED_PITCH_EPSILON
                || Math.abs(pitch - 1f) >= SPEED_PITCH_EPSILON
                || pendingOutputFormat.sampleRate != pendingInputFormat.sampleRate);
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        if (!inputBuffer.hasRemaining()) {
            return;
        }
        TimeStretcher sonic = this.sonic;
        // Fails fast with NullPointerException when no stretcher exists.
        sonic.getClass();
        ShortBuffer shortBuffer = inputBuffer.asShortBuffer();
        int inputSize = inputBuffer.remaining();
        inputBytes += inputSize;
        int channels = sonic.channels;
        // Frames count one 16-bit sample per channel: 4096 bytes of stereo input are 2048 shorts,
        // which is 1024 frames.
        int numFrames = (shortBuffer.remaining() / channels);
        sonic.inputBuffer = sonic.ensureFrameCapacity(sonic.inputBuffer, sonic.bufferedFrames, numFrames);
        shortBuffer.get(sonic.inputBuffer, sonic.bufferedFrames * channels, numFrames * channels * 2 / 2);
        sonic.bufferedFrames += numFrames;
        sonic.processChunk();
        // The short view keeps its own position, so the byte buffer is advanced by hand to mark
        // the input as consumed.
        inputBuffer.position(inputBuffer.position() + inputSize);
    }

    @Override
    public void queueEndOfStream() {
        TimeStretcher sonic = this.sonic;
        if (sonic != null) {
            int bufferedFrames = sonic.bufferedFrames;
            float speedRate = sonic.tempo / sonic.pitch;
            float totalRate = sonic.rateScale * sonic.pitch;
            // Expected output frames once the tail is processed, rounded. With tempo 2, pitch 1,
            // rateScale 1, 100 buffered frames, scratchPos 0 and outputPos 50, this gives 50 + 50
            // = 100.
            int remainingFrames = sonic.outputPos
                    + (int) (((bufferedFrames / speedRate) + sonic.scratchPos) / totalRate + 0.5f);
            short[] inBuf = sonic.inputBuffer;
            // Adds two window sizes of silent frames so processChunk reaches the last real frames.
            int s = sonic.windowSize * 2;
            int additionalFrames = s + bufferedFrames;
            sonic.inputBuffer = sonic.ensureFrameCapacity(inBuf, bufferedFrames, additionalFrames);

            for (int i = 0; i < (s * sonic.channels); i++) {
                sonic.inputBuffer[(sonic.channels * bufferedFrames) + i] = 0;
            }

            sonic.bufferedFrames = s + sonic.bufferedFrames;
            sonic.processChunk();
            // Output made from the padding beyond the expected count is dropped.
            if (sonic.outputPos > remainingFrames) {
                sonic.outputPos = remainingFrames;
            }

            sonic.bufferedFrames = 0;
            sonic.pendingCopy = 0;
            sonic.scratchPos = 0;
        }
        inputEnded = true;
    }

    @Override
    public ByteBuffer getOutput() {
        TimeStretcher sonic = this.sonic;
        if (sonic != null) {
            int channels = sonic.channels;
            // Pending output in bytes: 512 stereo frames give 512 × 2 × 2 = 2048.
            int outputSize = sonic.outputPos * channels * 2;
            if (outputSize > 0) {
                if (buffer.capacity() < outputSize) {
                    buffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
                    shortBuffer = buffer.asShortBuffer();
                } else {
                    buffer.clear();
                    shortBuffer.clear();
                }

                // Copies as many whole frames as the short view holds, then shifts any uncopied
                // frames to the front of the stretcher's output.
                int framesToCopy = Math.min((shortBuffer.remaining() / channels), sonic.outputPos);
                shortBuffer.put(sonic.outputBuffer, 0, framesToCopy * channels);
                sonic.outputPos -= framesToCopy;
                System.arraycopy(sonic.outputBuffer,
                        framesToCopy * channels,
                        sonic.outputBuffer,
                        0,
                        sonic.outputPos * channels);

                outputBytes += outputSize;
                buffer.limit(outputSize);
                outputBuffer = buffer;
            }
        }
        ByteBuffer outputBuffer = this.outputBuffer;
        // Each output buffer is handed out once; later calls get EMPTY_BUFFER until more output is
        // produced.
        this.outputBuffer = EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public boolean isEnded() {
        // Ended only after queueEndOfStream and once all pending output has been drained.
        return inputEnded && (sonic == null || (sonic.outputPos * sonic.channels * 2) == 0);
    }

    @Override
    public void flush() {
        // When inactive, the pending formats are not committed and the stretcher is left as it is;
        // the counters below are still reset.
        if (isActive()) {
            activeInputFormat = pendingInputFormat;
            activeOutputFormat = pendingOutputFormat;

            // A new stretcher is built after configure; otherwise only the existing one's running
            // state is zeroed.
            if (sonicCreationPending) {
                sonic = new TimeStretcher(
                        speed,
                        pitch,
                        activeInputFormat.sampleRate,
                        activeInputFormat.channelCount,
                        activeOutputFormat.sampleRate);
            } else if (sonic != null) {
                sonic.bufferedFrames = 0;
                sonic.outputPos = 0;
                sonic.scratchPos = 0;
                sonic.resampleIndex = 0;
                sonic.resampleFrac = 0;
                sonic.pendingCopy = 0;
                sonic.lastPeriod = 0;
                sonic.prevScore = 0;
                sonic.periodScoreA = 0;
                sonic.periodScoreB = 0;
            }
        }
        outputBuffer = EMPTY_BUFFER;
        inputBytes = 0;
        outputBytes = 0;
        inputEnded = false;
    }

    @Override
    public void reset() {
        speed = 1f;
        pitch = 1f;
        pendingInputFormat = AudioFormat2.NOT_SET;
        pendingOutputFormat = AudioFormat2.NOT_SET;
        activeInputFormat = AudioFormat2.NOT_SET;
        activeOutputFormat = AudioFormat2.NOT_SET;
        buffer = EMPTY_BUFFER;
        shortBuffer = buffer.asShortBuffer();
        outputBuffer = EMPTY_BUFFER;
        outputSampleRate = SAMPLE_RATE_NO_CHANGE;
        sonicCreationPending = false;
        sonic = null;
        inputBytes = 0;
        outputBytes = 0;
        inputEnded = false;
    }
}
