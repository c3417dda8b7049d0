/*
 * Registers three descriptors for Convertible when the class loads, with bindings numbered 1, 2
 * and 3 and default field presence. The encoder itself accepts no object: encode always throws.
 */
package unnamed;

public final class EncoderRegistrar implements ObjectEncoder {

    public static final EncoderRegistrar INSTANCE = new EncoderRegistrar();

    static {
        HashCombiner.register(HashCombiner.descriptorFor(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));

        HashCombiner.register(HashCombiner.descriptorFor(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));

        HashCombiner.register(HashCombiner.descriptorFor(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object data) {
        throw HashCombiner.unsupported(obj);
    }
}
