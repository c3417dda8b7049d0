/*
 * When the class loads, it describes four ConverterBinding annotations numbered 1 to 4, each with
 * FieldPresence.DEFAULT, through HashCombiner. It also exposes a singleton RecordEncoder whose
 * encode always throws the error that HashCombiner.encodingError builds from the given value.
 */
package unnamed;

public final class FieldConfigRegistry implements RecordEncoder {
    static {
        HashCombiner.describe(HashCombiner.annotateWith(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.describe(HashCombiner.annotateWith(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
        HashCombiner.describe(HashCombiner.annotateWith(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT)));
        HashCombiner.describe(HashCombiner.annotateWith(Convertible.class, new ConverterBinding(4, FieldPresence.DEFAULT)));
    }

    public static final FieldConfigRegistry INSTANCE = new FieldConfigRegistry();

    @Override
    public final void encode(Object value, Object context) {
        throw HashCombiner.encodingError(value);
    }
}
