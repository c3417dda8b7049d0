/*
 * An encoder whose encode method throws the exception HashCombiner builds from the value. When the
 * class loads, a FieldAnnotation property is built and passed to HashCombiner.retain.
 */
package unnamed;

public final class ThrowingHandler implements ObjectEncoder {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        Class<FieldAnnotation> annotationType = FieldAnnotation.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        HashCombiner.retain(HashCombiner.buildProperty(annotationType, new FieldAnnotationImpl(1, encoding)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw HashCombiner.createException(value);
    }
}
