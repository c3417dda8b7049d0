package unnamed;

/**
 * Every value sent to encode is rejected by throwing, so this encoder never produces output.
 */
public final class ObjectSingleton implements ObjectEncoder {

    public static final ObjectSingleton INSTANCE = new ObjectSingleton();

    @Override
    public void encode(Object value, Object encoder) {
        throw HashCombiner.unsupported(value);
    }

    static {
        // Runs once at class load and registers three Convertible bindings, numbered 1, 2 and 3.
        HashCombiner.register(HashCombiner.newBinding(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.newBinding(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.newBinding(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT)));
    }
}
