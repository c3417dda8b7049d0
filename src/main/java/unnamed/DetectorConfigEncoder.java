/*
 * Serializes a MixedValues object as three tagged fields through a ValueWriter; the shared
 * INSTANCE and the static descriptors hold no per-call state, so one encoder serves every call.
 */
package unnamed;

import java.io.IOException;

public final class DetectorConfigEncoder implements ObjectEncoder {
    public static final DetectorConfigEncoder INSTANCE = new DetectorConfigEncoder();
    /**
     * Each descriptor pairs a field name with a Convertible binding whose number (1, 2, 3) is that
     * field's tag, with default presence.
     */
    public static final FieldDescriptor DETECTOR_MODE = new FieldDescriptor("detectorMode", ResourceUtils.unmodifiableMap(HashCombiner.entryOf(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT))));
    public static final FieldDescriptor STREAM_SMOOTHING_RATIO = new FieldDescriptor("streamModeSmoothingRatio", ResourceUtils.unmodifiableMap(HashCombiner.entryOf(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT))));
    public static final FieldDescriptor RAW_SIZE_MASK_ENABLED = new FieldDescriptor("rawSizeMaskEnabled", ResourceUtils.unmodifiableMap(HashCombiner.entryOf(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT))));

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments arrive untyped; a wrong type fails with ClassCastException here, before
        // any field is written.
        MixedValues detectorConfig = (MixedValues) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        valueWriter.writeObject(DETECTOR_MODE, detectorConfig.state);
        valueWriter.writeObject(STREAM_SMOOTHING_RATIO, detectorConfig.score);
        valueWriter.writeObject(RAW_SIZE_MASK_ENABLED, detectorConfig.flag);
    }
}
