/*
 * Follows the same pattern with only bindings 1 and 2: loading the class registers them, and the
 * singleton's encode always throws.
 */
package unnamed;

public final class TypeAdapterRegistrarLite implements ObjectEncoder {

    public static final TypeAdapterRegistrarLite instance = new TypeAdapterRegistrarLite();

    static {
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
    }

    @Override
    public final void encode(Object arg1, Object arg2) {
        throw HashCombiner.unsupported(arg1);
    }
}
