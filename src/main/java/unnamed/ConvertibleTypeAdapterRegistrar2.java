/*
 * Singleton ValueEncoder whose static block registers three Convertible bindings, numbered 1 to 3
 * with default field presence, with HashCombiner once, on first use of the class.
 */
package unnamed;

public final class ConvertibleTypeAdapterRegistrar2 implements ValueEncoder {
    public static final ConvertibleTypeAdapterRegistrar2 instance;

    @Override
    public final void configure(Object obj, Object obj2) {
        // Always throws the Throwable that HashCombiner.unsupported returns for obj, so configure
        // never completes normally.
        throw HashCombiner.unsupported(obj);
    }

    static {
        ConvertibleTypeAdapterRegistrar2 convertibleTypeAdapterRegistrar2 = new ConvertibleTypeAdapterRegistrar2();
        instance = convertibleTypeAdapterRegistrar2;
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT)));
    }
}
