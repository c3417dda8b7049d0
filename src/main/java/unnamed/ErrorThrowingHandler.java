package unnamed;

/**
 * This encoder never encodes: accept always throws the error built from first.
 */
public final class ErrorThrowingHandler implements ObjectEncoder {
    public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

    static {
        Class<Convertible> cls = Convertible.class;
        FieldPresence fieldPresence = FieldPresence.DEFAULT;
        HashCombiner.register(HashCombiner.builder(cls, new ConverterBinding(1, fieldPresence)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw HashCombiner.wrapError(first);
    }
}
