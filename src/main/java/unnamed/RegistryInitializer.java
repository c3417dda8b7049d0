/*
 * Provides a shared ValueEncoder whose class initialization registers ConverterBinding2 bindings
 * with HashCombiner, each a ConverterEntry with a distinct tag and ConverterScope.DEFAULT.
 */
package unnamed;

public final class RegistryInitializer implements ValueEncoder {

    /**
     * Static initializers run in textual order, so this instance is created before the
     * registration block below executes.
     */
    public static final RegistryInitializer INSTANCE = new RegistryInitializer();

    // Registers bindings for tags 1 through 7.
    static {
        HashCombiner.register(HashCombiner.bind(ConverterBinding2.class, new ConverterEntry(1, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(ConverterBinding2.class, new ConverterEntry(2, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(ConverterBinding2.class, new ConverterEntry(3, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(ConverterBinding2.class, new ConverterEntry(4, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(ConverterBinding2.class, new ConverterEntry(5, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(ConverterBinding2.class, new ConverterEntry(6, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(ConverterBinding2.class, new ConverterEntry(7, ConverterScope.DEFAULT)));
    }

    // Always throws.
    @Override
    public final void encode(Object input, Object out) {
        // The exception is built from input alone, and out is never touched.
        throw HashCombiner.createException(input);
    }
}
