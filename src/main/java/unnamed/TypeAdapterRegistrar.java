/*
 * Loading the class registers three Convertible bindings, numbered 1 to 3 with default field
 * presence, with HashCombiner. It also creates a singleton whose encode always throws.
 */
package unnamed;

public final class TypeAdapterRegistrar implements ObjectEncoder {

    public static final TypeAdapterRegistrar instance = new TypeAdapterRegistrar();

    static {
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT)));
    }

    @Override
    public final void encode(Object arg1, Object arg2) {
        throw HashCombiner.unsupported(arg1);
    }
}
