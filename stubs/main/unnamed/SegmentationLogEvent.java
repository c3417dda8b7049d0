package unnamed;

/**
 * The log event of a segmenter's creation (part of the selfie-segmentation stand-in).
 */
public class SegmentationLogEvent {
    public final ModelType modelType;
    public final LoggedOptions options;
    public final int count;

    public SegmentationLogEvent(SegmentationLogEventBuilder builder, int count) {
        this.modelType = builder.modelType;
        this.options = builder.options;
        this.count = count;
    }

    @Override
    public String toString() {
        return "SegmentationLogEvent{modelType=" + modelType + ", options="
                + (options != null ? options.value : null) + ", count=" + count + "}";
    }
}
