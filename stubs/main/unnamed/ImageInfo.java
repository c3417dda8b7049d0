package unnamed;

/**
 * What is logged about an input image (part of the selfie-segmentation stand-in's event logs).
 */
public class ImageInfo {
    private final ImageInfoBuilder values;

    public ImageInfo(ImageInfoBuilder builder) {
        values = new ImageInfoBuilder();
        values.format = builder.format;
        values.source = builder.source;
        values.byteSize = builder.byteSize;
        values.height = builder.height;
        values.width = builder.width;
        values.durationMs = builder.durationMs;
        values.rotation = builder.rotation;
    }

    @Override
    public String toString() {
        return "ImageInfo{format=" + values.format + ", source=" + values.source + ", byteSize=" + values.byteSize
                + ", " + values.width + "x" + values.height + ", durationMs=" + values.durationMs
                + ", rotation=" + values.rotation + "}";
    }
}
