/*
 * Encoder that rejects every value: encode always throws the exception returned by
 * HashCombiner.unsupported. When the class loads, it also registers three ConverterBinding entries
 * for Convertible, numbered 1, 2 and 3, each with default field presence.
 */
package unnamed;

public final class ThrowingEncoder implements ObjectEncoder
{
    public static final ThrowingEncoder INSTANCE;
    
    @Override
    public final void encode(final Object value, final Object context) {
        throw HashCombiner.unsupported(value);
    }
    
    static {
        INSTANCE = new ThrowingEncoder();
        // The three registrations differ only in their number; each one pairs Convertible.class
        // with a new binding and registers it right away.
        final Class<Convertible> firstClass = Convertible.class;
        final FieldPresence firstPresence = FieldPresence.DEFAULT;
        HashCombiner.register(HashCombiner.createBinding(firstClass, new ConverterBinding(1, firstPresence)));
        final Class<Convertible> secondClass = Convertible.class;
        final FieldPresence secondPresence = FieldPresence.DEFAULT;
        HashCombiner.register(HashCombiner.createBinding(secondClass, new ConverterBinding(2, secondPresence)));
        final Class<Convertible> thirdClass = Convertible.class;
        final FieldPresence thirdPresence = FieldPresence.DEFAULT;
        HashCombiner.register(HashCombiner.createBinding(thirdClass, new ConverterBinding(3, thirdPresence)));
    }
}
