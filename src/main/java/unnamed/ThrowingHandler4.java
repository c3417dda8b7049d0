package unnamed;

/**
 * Stateless, so the one shared instance serves every caller.
 */
public final class ThrowingHandler4 implements ObjectEncoder {
    public static final ThrowingHandler4 instance = new ThrowingHandler4();

    // Field descriptors for tags 1, 2 and 3; the results are not kept.
    static {
        HashCombiner.describe(HashCombiner.annotationEntry(FieldTag.class, new FieldTagValue(1, NumberEncoding.DEFAULT)));
        HashCombiner.describe(HashCombiner.annotationEntry(FieldTag.class, new FieldTagValue(2, NumberEncoding.DEFAULT)));
        HashCombiner.describe(HashCombiner.annotationEntry(FieldTag.class, new FieldTagValue(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every value is rejected; encode never returns normally.
        throw HashCombiner.encodingError(value);
    }
}
