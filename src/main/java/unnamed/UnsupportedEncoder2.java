/*
 * Encoder singleton that accepts no input: encode always throws the error
 * HashCombiner.unsupportedError builds for the given object.
 */
package unnamed;

public final class UnsupportedEncoder2 implements ObjectEncoder {
    public static final UnsupportedEncoder2 INSTANCE = new UnsupportedEncoder2();

    static {
        // Runs once at class initialization, registering five Convertible bindings with tags 1 to
        // 5, all with default presence.
        HashCombiner.register(HashCombiner.entryOf(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.entryOf(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.entryOf(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.entryOf(Convertible.class, new ConverterBinding(4, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.entryOf(Convertible.class, new ConverterBinding(5, FieldPresence.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw HashCombiner.unsupportedError(obj);
    }
}
