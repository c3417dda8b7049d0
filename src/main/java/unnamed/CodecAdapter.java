/*
 * Declares a codec abstraction whose methods follow android.media.MediaCodec: dequeueing input and
 * output buffer indices, reading buffers by index, queueing plain or encrypted input, and
 * releasing or timing output. It also covers flush, release, output format, output surface,
 * parameters and video scaling mode. The secure queue call takes a CryptoInfoHolder, not
 * MediaCodec's own crypto info type.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface CodecAdapter {
    public int dequeueInputBufferIndex();

    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    public void flush();

    public ByteBuffer getInputBuffer(int index);

    public ByteBuffer getOutputBuffer(int index);

    public MediaFormat getOutputFormat();

    public void queueInputBuffer2(int index, int offset, int size, long presentationTimeUs);

    public void queueSecureInputBuffer2(int index, CryptoInfoHolder cryptoInfo, long presentationTimeUs);

    public void release();

    public void releaseOutputBuffer(int index, boolean render);

    public void releaseOutputBufferAtTime(int index, long renderTimeNs);

    public void setOnFrameRenderedListener(FrameRenderedListener listener, Handler handler);

    public void setOutputSurface2(Surface surface);

    public void setParameters(Bundle params);

    public void setVideoScalingMode2(int scalingMode);
}
