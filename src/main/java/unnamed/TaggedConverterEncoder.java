package unnamed;

/**
 * Works like ConvertibleEncoder: entries for tags 1 to 7 of TaggedConverter are registered when
 * the class loads, and configure rejects every value.
 */
public final class TaggedConverterEncoder implements ValueEncoder {
    public static final TaggedConverterEncoder INSTANCE;

    static {
        TaggedConverterEncoder taggedConverterEncoder = new TaggedConverterEncoder();
        INSTANCE = taggedConverterEncoder;
        HashCombiner.register(HashCombiner.describeEntry(TaggedConverter.class, new ConverterEntry(1, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.describeEntry(TaggedConverter.class, new ConverterEntry(2, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.describeEntry(TaggedConverter.class, new ConverterEntry(3, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.describeEntry(TaggedConverter.class, new ConverterEntry(4, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.describeEntry(TaggedConverter.class, new ConverterEntry(5, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.describeEntry(TaggedConverter.class, new ConverterEntry(6, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.describeEntry(TaggedConverter.class, new ConverterEntry(7, ConverterScope.DEFAULT)));
    }

    @Override
    public final void configure(Object obj, Object obj2) {
        // Always throws, so this encoder never writes anything.
        throw HashCombiner.unsupportedEncoding(obj);
    }
}
