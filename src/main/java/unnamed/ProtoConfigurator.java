/*
 * Provides a single shared encoder whose encode always throws whatever HashCombiner.unsupported
 * builds for the input. Class initialization assigns INSTANCE first, then registers four
 * ConverterBinding descriptors, numbered 1 to 4 with FieldPresence.DEFAULT, against Convertible,
 * once on first use of the class.
 */
package unnamed;

/**
 * Encoder that rejects every value it receives.
 */
public final class ProtoConfigurator implements ObjectEncoder {
    public static final ProtoConfigurator INSTANCE;

    @Override
    public void encode(Object input, Object encoderContext) {
        throw HashCombiner.unsupported(input);
    }

    static {
        INSTANCE = new ProtoConfigurator();
        HashCombiner.register(HashCombiner.ofType(Convertible.class,
                new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.ofType(Convertible.class,
                new ConverterBinding(2, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.ofType(Convertible.class,
                new ConverterBinding(3, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.ofType(Convertible.class,
                new ConverterBinding(4, FieldPresence.DEFAULT)));
    }
}
