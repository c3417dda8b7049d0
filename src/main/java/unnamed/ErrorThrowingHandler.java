package unnamed;

/**
 * This encoder never encodes: encode always throws the error built from first.
 */
public final class ErrorThrowingHandler implements ObjectEncoder {
    public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

    static {
        Class<Convertible> cls = Convertible.class;
        FieldPresence fieldPresence = FieldPresence.DEFAULT;
        HashCombiner.register(HashCombiner.builder(cls, new ConverterBinding(1, fieldPresence)));
    }

    @Override
    public final void encode(Object first, Object second) {
        throw HashCombiner.wrapError(first);
    }
}
