/*
 * When first loaded, registers six ConverterBinding2 entries with HashCombiner, numbered 1 to 6
 * and all in the default scope, and keeps one shared instance. Its encode method throws the
 * exception that HashCombiner.unsupported builds for the object passed in.
 */
package unnamed;

public final class EnumRegistrar implements ObjectEncoder {
    public static final EnumRegistrar INSTANCE;

    static {
        INSTANCE = new EnumRegistrar();
        // Each entry is first wrapped by HashCombiner.entry and then registered, in number order
        // from 1 to 6.
        HashCombiner.register(HashCombiner.entry(ConverterBinding2.class, new ConverterEntry(1, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.entry(ConverterBinding2.class, new ConverterEntry(2, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.entry(ConverterBinding2.class, new ConverterEntry(3, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.entry(ConverterBinding2.class, new ConverterEntry(4, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.entry(ConverterBinding2.class, new ConverterEntry(5, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.entry(ConverterBinding2.class, new ConverterEntry(6, ConverterScope.DEFAULT)));
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        // The second argument is ignored; only the encoded object is passed to
        // HashCombiner.unsupported.
        throw HashCombiner.unsupported(o);
    }
}
