/*
 * A singleton ObjectEncoder whose encode always throws the exception that HashCombiner.unsupported
 * builds for the given value. Its static block combines Convertible.class with ConverterBinding
 * tags 1 and 2, then passes each result to HashCombiner.consume.
 */
package unnamed;

public final class FailingHandler implements ObjectEncoder {
    public static final FailingHandler INSTANCE = new FailingHandler();

    // registers bindings 1 and 2 for Convertible
    static {
        ConverterBinding converterBinding = new ConverterBinding(1, FieldPresence.DEFAULT);
        HashCombiner.consume(HashCombiner.combine(Convertible.class, converterBinding));
        ConverterBinding converterBinding2 = new ConverterBinding(2, FieldPresence.DEFAULT);
        HashCombiner.consume(HashCombiner.combine(Convertible.class, converterBinding2));
    }

    @Override // unnamed.ObjectEncoder
    public final void encode(Object value, Object context) {
        throw HashCombiner.unsupported(value);
    }
}
