/*
 * Singleton encoder whose encode always throws the error HashCombiner.encodingError builds for the
 * object. Its static block runs HashCombiner.withProperty and finish for Convertible.class with
 * bindings 1 to 4 and keeps no result.
 */
package unnamed;

public final class TypeAdapterRegistry implements ObjectEncoder {
    public static final TypeAdapterRegistry INSTANCE;

    static {
        TypeAdapterRegistry typeAdapterRegistry = new TypeAdapterRegistry();
        INSTANCE = typeAdapterRegistry;
        HashCombiner.finish(HashCombiner.withProperty(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.finish(HashCombiner.withProperty(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
        HashCombiner.finish(HashCombiner.withProperty(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT)));
        HashCombiner.finish(HashCombiner.withProperty(Convertible.class, new ConverterBinding(4, FieldPresence.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw HashCombiner.encodingError(obj);
    }
}
