/*
 * Audio processor that turns integer PCM into float samples. configure accepts encodings
 * 536870912, 805306368 and 4. It answers NOT_SET for 4, the encoding it writes, and encoding 4
 * with the same rate and channels for the other two. queueInput reads every remaining input byte,
 * taking 3-byte samples for 536870912 and 4-byte samples for 805306368. It scales each sample to a
 * float, writes the float bits to a new output buffer, marks the input consumed and flips the
 * output.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor$UnhandledAudioFormatException;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmFloatAudioProcessor extends BufferedAudioProcessor {

    /**
     * Float bits of NaN; a sample whose bits equal these is written as 0.0f.
     */
    public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    @Override
    public final AudioFormat2 configure(AudioFormat2 inputAudioFormat)
            throws AudioProcessor$UnhandledAudioFormatException {
        int i = inputAudioFormat.encoding;
        if (i == 536870912 || i == 805306368 || i == 4) {
            if (i == 4) {
                return AudioFormat2.NOT_SET;
            }
            return new AudioFormat2(
                            inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 4);
        }
        throw new AudioProcessor$UnhandledAudioFormatException(inputAudioFormat);
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        float f;
        int iPosition = byteBuffer.position();
        int iLimit = byteBuffer.limit();
        int i = iLimit - iPosition;
        int i6 = this.inputFormat.encoding;
        ByteBuffer byteBufferReplaceOutputBuffer;
        // Any other encoding is reported and returns early, leaving the input position unchanged.
        if (i6 != 536870912) {
            if (i6 != 805306368) {
                ErrorReporter.reportUnsupported();
                return;
            }
            byteBufferReplaceOutputBuffer = replaceOutputBuffer(i);
            while (iPosition < iLimit) {
                // Little-endian bytes are joined in an int, so the top byte's high bit sets the
                // sign; the factor maps 2147483647 to 1.0.
                f = (float)
                        (((byteBuffer.get(iPosition) & 255)
                                | ((byteBuffer.get(iPosition + 1) & 255) << 8)
                                | ((byteBuffer.get(iPosition + 2) & 255) << 16)
                                | ((byteBuffer.get(iPosition + 3) & 255) << 24))
                                * 4.656612875245797E-10d);
                int iFloatToIntBits = Float.floatToIntBits(f);
                if (iFloatToIntBits == NAN_BITS) {
                    iFloatToIntBits = Float.floatToIntBits(0.0f);
                }
                byteBufferReplaceOutputBuffer.putInt(iFloatToIntBits);
                iPosition += 4;
            }
        } else {
            // Each 3 input bytes become 4 output bytes; for example, 9 bytes in give 12 out.
            byteBufferReplaceOutputBuffer = replaceOutputBuffer((i / 3) * 4);
            while (iPosition < iLimit) {
                // Bytes are shifted up by 8 so the sample fills the top of an int and keeps its
                // sign; bytes 00 00 80 give 0x80000000, about -1.0.
                f = (float)
                        ((((byteBuffer.get(iPosition) & 255) << 8)
                                | ((byteBuffer.get(iPosition + 1) & 255) << 16)
                                | ((byteBuffer.get(iPosition + 2) & 255) << 24))
                                * 4.656612875245797E-10d);
                int iFloatToIntBits2 = Float.floatToIntBits(f);
                if (iFloatToIntBits2 == NAN_BITS) {
                    iFloatToIntBits2 = Float.floatToIntBits(0.0f);
                }
                byteBufferReplaceOutputBuffer.putInt(iFloatToIntBits2);
                iPosition += 3;
            }
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) byteBufferReplaceOutputBuffer).flip();
    }
}
