package unnamed;

import java.util.concurrent.Executor;

/**
 * The segmenter over a SegmenterModel (part of the selfie-segmentation stand-in).
 */
public class MaskSegmenterImpl extends DetectorBase implements MaskSegmenter {
    public MaskSegmenterImpl(SegmenterModel model, Executor executor) {
        super(model, executor);
    }
}
