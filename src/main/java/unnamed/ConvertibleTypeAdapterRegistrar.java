/*
 * Singleton ValueEncoder whose class initializer, run once when the class is first used, registers
 * three Convertible bindings with HashCombiner, numbered 1 to 3, each with default field presence.
 */
package unnamed;

public final class ConvertibleTypeAdapterRegistrar implements ValueEncoder {
    public static final ConvertibleTypeAdapterRegistrar instance;

    @Override
    public final void configure(Object obj, Object obj2) {
        // Never encodes anything; it throws whatever Throwable HashCombiner.unsupported builds for
        // the given object.
        throw HashCombiner.unsupported(obj);
    }

    static {
        ConvertibleTypeAdapterRegistrar convertibleTypeAdapterRegistrar = new ConvertibleTypeAdapterRegistrar();
        instance = convertibleTypeAdapterRegistrar;
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT)));
    }
}
