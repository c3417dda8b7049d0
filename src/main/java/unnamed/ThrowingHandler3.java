/*
 * An ObjectEncoder singleton whose encode always throws the exception that
 * HashCombiner.unsupported returns for the object. The static block builds three Convertible
 * descriptors, with bindings 1, 2 and 3, and keeps none of them.
 */
package unnamed;

public final class ThrowingHandler3 implements ObjectEncoder {
    public static final ThrowingHandler3 INSTANCE = new ThrowingHandler3();

    static {
        HashCombiner.build(HashCombiner.describe(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.build(HashCombiner.describe(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
        HashCombiner.build(HashCombiner.describe(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT)));
    }

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        throw HashCombiner.unsupported(obj);
    }
}
