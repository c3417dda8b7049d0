/*
 * Singleton whose method a always throws the exception that Field.unsupported builds for the
 * value. Initializing the class also registers three ConverterBinding descriptions, numbered 1 to
 * 3 with default presence, through Field.register.
 */
package unnamed;

public final class ThrowingFieldHandler implements eg6 {
    public static final ThrowingFieldHandler INSTANCE = new ThrowingFieldHandler();

    // encoding is never supported: every call throws
    @Override
    public final void a(Object value, Object context) {
        throw Field.unsupported(value);
    }

    static {
        Field.register(Field.describe(ConverterBinding.class, new ConverterBindingValue(1, FieldPresence.DEFAULT)));
        Field.register(Field.describe(ConverterBinding.class, new ConverterBindingValue(2, FieldPresence.DEFAULT)));
        Field.register(Field.describe(ConverterBinding.class, new ConverterBindingValue(3, FieldPresence.DEFAULT)));
    }
}
