/*
 * Provides a singleton ObjectEncoder. Its static initializer builds four descriptors for
 * ConverterTag, with entries numbered 1 to 4 in the DEFAULT scope, and discards the results.
 * encode always throws the exception returned by HashCombiner.unsupported.
 */
package unnamed;

public final class EncoderRegistration implements ObjectEncoder {
    public static final EncoderRegistration INSTANCE;

    static {
        EncoderRegistration encoderRegistration = new EncoderRegistration();
        INSTANCE = encoderRegistration;
        Class<ConverterTag> tagClass = ConverterTag.class;
        ConverterScope scope = ConverterScope.DEFAULT;
        // The built value is not stored; only side effects of build and describe remain.
        HashCombiner.build(HashCombiner.describe(tagClass, new ConverterEntry(1, scope)));
        Class<ConverterTag> tagClass2 = ConverterTag.class;
        ConverterScope scope2 = ConverterScope.DEFAULT;
        HashCombiner.build(HashCombiner.describe(tagClass2, new ConverterEntry(2, scope2)));
        Class<ConverterTag> tagClass3 = ConverterTag.class;
        ConverterScope scope3 = ConverterScope.DEFAULT;
        HashCombiner.build(HashCombiner.describe(tagClass3, new ConverterEntry(3, scope3)));
        Class<ConverterTag> tagClass4 = ConverterTag.class;
        ConverterScope scope4 = ConverterScope.DEFAULT;
        HashCombiner.build(HashCombiner.describe(tagClass4, new ConverterEntry(4, scope4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // There is no encoding path: every call throws, whatever the arguments.
        throw HashCombiner.unsupported(obj);
    }
}
