package unnamed;

import com.google.mlkit.common.sdkinternal.MLTask;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the selfie-segmentation model (the library and its model are not served). It has no
 * network to run: every pixel of the frame is reported as the person, with confidence 1, so the
 * background blur leaves the frame as it is. The mask has the size of the input image.
 */
public class SegmenterModel extends MLTask<SegmentationMask, InputImage> {
    public final SegmenterOptions options;

    public SegmenterModel(SegmenterOptions options) {
        this.options = options;
    }

    @Override
    public void load() {
    }

    @Override
    protected void release() {
    }

    @Override
    public SegmentationMask run(InputImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        ByteBuffer mask = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        for (int i = 0; i < width * height; i++) {
            mask.putFloat(1f);
        }
        mask.rewind();
        return new SegmentationMask(mask, width, height);
    }
}
