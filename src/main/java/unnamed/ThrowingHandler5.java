/*
 * Shared encoder whose only operation always throws, using the exception HashCombiner.unsupported
 * builds for the first object given. Loading the class registers three field tag descriptions,
 * numbered 1, 2 and 3, each with the default integer encoding.
 */
package unnamed;

public final class ThrowingHandler5 implements ValueEncoder {
    public static final ThrowingHandler5 INSTANCE = new ThrowingHandler5();

    static {
        Class<FieldTag> fieldType = FieldTag.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        HashCombiner.register(HashCombiner.describe(fieldType, new FieldTagImpl(1, encoding)));
        Class<FieldTag> fieldType1 = FieldTag.class;
        IntEncoding encoding1 = IntEncoding.DEFAULT;
        HashCombiner.register(HashCombiner.describe(fieldType1, new FieldTagImpl(2, encoding1)));
        Class<FieldTag> fieldType2 = FieldTag.class;
        IntEncoding encoding2 = IntEncoding.DEFAULT;
        HashCombiner.register(HashCombiner.describe(fieldType2, new FieldTagImpl(3, encoding2)));
    }

    @Override
    public final void fail(final Object o, final Object o2) {
        // The second argument is ignored; only the first goes into the exception.
        throw HashCombiner.unsupported(o);
    }
}
