/*
 * Encoder singleton. Its static block registers a Convertible binding with HashCombiner. encode
 * writes nothing and throws the error that HashCombiner.asError builds for the value.
 */
package unnamed;

public final class ErrorThrower2 implements ObjectEncoder {
    public static final ErrorThrower2 INSTANCE = new ErrorThrower2();

    static {
        Class<Convertible> type = Convertible.class;
        FieldPresence presence = FieldPresence.DEFAULT;
        HashCombiner.register(HashCombiner.newBinding(type, new ConverterBinding(1, presence)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw HashCombiner.asError(value);
    }
}
