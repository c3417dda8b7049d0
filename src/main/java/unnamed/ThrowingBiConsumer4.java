/*
 * A singleton object encoder whose encode always throws the failure HashCombiner builds for the
 * value. Its static block builds a Convertible field-presence entry without keeping the result.
 */
package unnamed;

public final class ThrowingBiConsumer4 implements ObjectEncoder {

    public static final ThrowingBiConsumer4 INSTANCE = new ThrowingBiConsumer4();

    static {
        Class<Convertible> annotationType = Convertible.class;
        EncodingMode encoding = EncodingMode.DEFAULT;
        HashCombiner.build(HashCombiner.entry(annotationType, new FieldPresence(1, encoding)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw HashCombiner.failure(value);
    }

}
