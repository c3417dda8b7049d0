package unnamed;

/**
 * Builder of ImageInfo (part of the selfie-segmentation stand-in's event logs).
 */
public class ImageInfoBuilder {
    public ImageFormatType format;
    public ImageSourceType source;
    public Integer byteSize;
    public Integer height;
    public Integer width;
    public Long durationMs;
    public Integer rotation;
}
