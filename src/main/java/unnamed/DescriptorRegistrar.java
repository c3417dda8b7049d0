/*
 * Registers four converter bindings for Convertible, numbered 1 to 4 and all using the default
 * flag, when the class is initialized.
 */
package unnamed;

public final class DescriptorRegistrar implements ValueEncoder {
    public static final DescriptorRegistrar INSTANCE = new DescriptorRegistrar();

    static {
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(1, DefaultFlag.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(2, DefaultFlag.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(3, DefaultFlag.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(4, DefaultFlag.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Every call throws the exception that HashCombiner.failure builds for the value, so
        // nothing is ever encoded.
        throw HashCombiner.failure(obj);
    }
}
