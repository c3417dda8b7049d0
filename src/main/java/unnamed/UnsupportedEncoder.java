/*
 * Encoder whose encode always throws what HashCombiner.unsupportedType builds for the value; the
 * static block builds two tag maps, for 1 and 2, and discards them.
 */
package unnamed;

public final class UnsupportedEncoder implements ObjectEncoder {
    public static final UnsupportedEncoder INSTANCE = new UnsupportedEncoder();

    static {
        HashCombiner.unmodifiable(HashCombiner.mapOf(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.unmodifiable(HashCombiner.mapOf(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object writer) {
        throw HashCombiner.unsupportedType(value);
    }

}
