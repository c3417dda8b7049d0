package unnamed;

import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

/**
 * Runs the detector's model on one image (part of the selfie-segmentation stand-in).
 */
public class SegmentCallable implements Callable<SegmentationMask> {
    private final MaskSegmenterImpl detector;
    private final InputImage image;

    public SegmentCallable(MaskSegmenterImpl detector, InputImage image) {
        this.detector = detector;
        this.image = image;
    }

    @Override
    public SegmentationMask call() throws MlKitException {
        return detector.taskRunner.run(image);
    }
}
