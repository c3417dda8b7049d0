/*
 * Singleton encoder whose encode always throws. Its static block builds three Convertible
 * annotations with bindings 1, 2 and 3, all with DEFAULT presence, and passes each to
 * HashCombiner.retain.
 */
package unnamed;

public final class ConverterRegistry implements ObjectEncoder {
    public static final ConverterRegistry INSTANCE = new ConverterRegistry();

    static {
        // The three registrations differ only in the number given to ConverterBinding.
        HashCombiner.retain(HashCombiner.createAnnotation(
                Convertible.class,
                new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.retain(HashCombiner.createAnnotation(
                Convertible.class,
                new ConverterBinding(2, FieldPresence.DEFAULT)));
        HashCombiner.retain(HashCombiner.createAnnotation(
                Convertible.class,
                new ConverterBinding(3, FieldPresence.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every value, including null, ends in the exception that unsupportedFor builds, so this
        // encoder never writes output.
        throw HashCombiner.unsupportedFor(value);
    }
}
