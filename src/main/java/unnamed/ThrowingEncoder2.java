/*
 * Serves as an ObjectEncoder that rejects every value: encode always throws the exception that
 * EncoderHelpers.encodingError builds for that value. One shared INSTANCE is exposed.
 */
package unnamed;

public final class ThrowingEncoder2 implements ObjectEncoder {
    public static final ThrowingEncoder2 INSTANCE = new ThrowingEncoder2();

    static {
        EncoderHelpers.wrapProperties(EncoderHelpers.annotationEntry(TagAnnotation.class, new TagBinding(1, ConverterScope.DEFAULT)));
        EncoderHelpers.wrapProperties(EncoderHelpers.annotationEntry(TagAnnotation.class, new TagBinding(2, ConverterScope.DEFAULT)));
        EncoderHelpers.wrapProperties(EncoderHelpers.annotationEntry(TagAnnotation.class, new TagBinding(3, ConverterScope.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // The context is never used; the error depends only on the value.
        throw EncoderHelpers.encodingError(value);
    }
}
