/*
 * When first loaded, registers three ConverterBinding2 entries with HashCombiner, numbered 1 to 3
 * in the default scope, and keeps one shared instance. encode throws the exception that
 * HashCombiner.unsupported returns for the given object.
 */
package unnamed;

public final class ExceptionRegistrar implements ObjectEncoder {
    public static final ExceptionRegistrar INSTANCE;

    static {
        INSTANCE = new ExceptionRegistrar();
        HashCombiner.register(HashCombiner.entry(ConverterBinding2.class, new ConverterEntry(1, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.entry(ConverterBinding2.class, new ConverterEntry(2, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.entry(ConverterBinding2.class, new ConverterEntry(3, ConverterScope.DEFAULT)));
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        // The second argument plays no part in the thrown exception.
        throw HashCombiner.unsupported(o);
    }
}
