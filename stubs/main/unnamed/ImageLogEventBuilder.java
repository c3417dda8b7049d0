package unnamed;

/**
 * Builder of ImageLogEvent (part of the selfie-segmentation stand-in's event logs).
 */
public class ImageLogEventBuilder {
    public ImageInfo imageInfo;
}
