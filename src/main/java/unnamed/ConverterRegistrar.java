/*
 * Singleton whose convert always fails through HashCombiner.unexpectedValue. Its static block runs
 * once, when the class is first initialized, and registers six descriptions of Convertible with
 * ConverterBinding numbers 1 through 6, each with FieldPresence.DEFAULT.
 */
package unnamed;

public final class ConverterRegistrar implements BiConsumerThrowing {
    public static final ConverterRegistrar INSTANCE = new ConverterRegistrar();

    @Override
    public final void convert(Object obj, Object obj2) {
        // Every call throws, whatever the arguments, so no real conversion can be routed through
        // this instance.
        throw HashCombiner.unexpectedValue(obj);
    }

    static {
        Class<Convertible> m = Convertible.class;
        FieldPresence defaultPresence = FieldPresence.DEFAULT;
        HashCombiner.register(HashCombiner.describe(m, new ConverterBinding(1, defaultPresence)));
        HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(4, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(5, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(6, FieldPresence.DEFAULT)));
    }
}
