package unnamed;

/**
 * Builder of SegmentationLogEvent (part of the selfie-segmentation stand-in's event logs).
 */
public class SegmentationLogEventBuilder {
    public ModelType modelType;
    public LoggedOptions options;
}
