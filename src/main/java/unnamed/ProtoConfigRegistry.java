/*
 * When the class loads, it describes six ConverterBinding2 annotations numbered 1 to 6, each with
 * ConverterScope.DEFAULT, through HashCombiner. The singleton it exposes encodes nothing: encode
 * always throws the error that HashCombiner.encodingError builds from the value, whatever the
 * context.
 */
package unnamed;

public final class ProtoConfigRegistry implements RecordEncoder {
    static {
        HashCombiner.describe(HashCombiner.annotate(ConverterBinding2.class, new ConverterEntry(1, ConverterScope.DEFAULT)));
        HashCombiner.describe(HashCombiner.annotate(ConverterBinding2.class, new ConverterEntry(2, ConverterScope.DEFAULT)));
        HashCombiner.describe(HashCombiner.annotate(ConverterBinding2.class, new ConverterEntry(3, ConverterScope.DEFAULT)));
        HashCombiner.describe(HashCombiner.annotate(ConverterBinding2.class, new ConverterEntry(4, ConverterScope.DEFAULT)));
        HashCombiner.describe(HashCombiner.annotate(ConverterBinding2.class, new ConverterEntry(5, ConverterScope.DEFAULT)));
        HashCombiner.describe(HashCombiner.annotate(ConverterBinding2.class, new ConverterEntry(6, ConverterScope.DEFAULT)));
    }

    public static final ProtoConfigRegistry INSTANCE = new ProtoConfigRegistry();

    @Override
    public final void encode(Object value, Object context) {
        throw HashCombiner.encodingError(value);
    }
}
