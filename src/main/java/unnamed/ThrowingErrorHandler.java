/*
 * Encoder that rejects every value: encode always throws the exception HashCombiner builds from
 * the first argument. Loading the class registers a converter entry for ConverterBinding2.
 */
package unnamed;

public final class ThrowingErrorHandler implements ValueEncoder {
    public static final ThrowingErrorHandler INSTANCE = new ThrowingErrorHandler();

    static {
        HashCombiner.register(HashCombiner.createEntry(ConverterBinding2.class, new ConverterEntry(1, ConverterScope.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw HashCombiner.createException(obj);
    }
}
