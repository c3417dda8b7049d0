package unnamed;

/**
 * The log event of an input image's construction (part of the selfie-segmentation stand-in).
 */
public class ImageLogEvent {
    public final ImageInfo imageInfo;

    public ImageLogEvent(ImageLogEventBuilder builder) {
        this.imageInfo = builder.imageInfo;
    }

    @Override
    public String toString() {
        return "ImageLogEvent{" + imageInfo + "}";
    }
}
