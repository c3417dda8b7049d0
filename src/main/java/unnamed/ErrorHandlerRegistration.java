/*
 * Singleton ValueEncoder whose static initializer registers two ConverterEntry values, ids 1 and 2
 * in the default scope, for ConverterBinding2 with HashCombiner at class load; encode always
 * throws.
 */
package unnamed;

public final class ErrorHandlerRegistration implements ValueEncoder {
    public static final ErrorHandlerRegistration INSTANCE = new ErrorHandlerRegistration();

    static {
        HashCombiner.register(HashCombiner.withRegistration(ConverterBinding2.class, new ConverterEntry(1, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.withRegistration(ConverterBinding2.class, new ConverterEntry(2, ConverterScope.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        throw HashCombiner.unsupported(obj);
    }
}
