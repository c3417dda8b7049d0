/*
 * A ValueEncoder singleton whose class initialization registers three ConverterBinding entries for
 * Convertible, numbered 1 to 3, with HashCombiner; encode throws whatever HashCombiner.unsupported
 * returns for every input.
 */
package unnamed;

public final class TypeRegistrar implements ValueEncoder {
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();

    static {
        HashCombiner.register(HashCombiner.of(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.of(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.of(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object dataEncoder) {
        throw HashCombiner.unsupported(obj);
    }
}
