/*
 * Encoder whose encode always throws the error HashCombiner.wrapError builds from the first
 * argument; instance is the shared object.
 */
package unnamed;

public final class ThrowingConsumer implements ObjectEncoder {
    public static final ThrowingConsumer instance = new ThrowingConsumer();

    static {
        // Runs once at class load, freezing three single-entry maps keyed by
        // ConverterAnnotation.class.
        HashCombiner.freeze(HashCombiner.mapOf(ConverterAnnotation.class, new ConverterEntry(1, ConverterScope.DEFAULT)));
        HashCombiner.freeze(HashCombiner.mapOf(ConverterAnnotation.class, new ConverterEntry(2, ConverterScope.DEFAULT)));
        HashCombiner.freeze(HashCombiner.mapOf(ConverterAnnotation.class, new ConverterEntry(3, ConverterScope.DEFAULT)));
    }

    @Override
    public final void encode(Object t, Object u) {
        throw HashCombiner.wrapError(t);
    }
}
