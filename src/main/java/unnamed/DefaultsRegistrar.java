/*
 * Registers twelve entries when the class loads. Each entry binds ConverterBinding2 to a
 * ConverterEntry numbered 1 to 12 in ConverterScope.DEFAULT, through HashCombiner.bindEntry and
 * then HashCombiner.register. INSTANCE is the shared ObjectEncoder; first use of the class runs
 * the static block, so the registrations happen once per class load.
 */
package unnamed;

public final class DefaultsRegistrar implements ObjectEncoder
{
    public static final DefaultsRegistrar INSTANCE = new DefaultsRegistrar();

    static {
        // The entries are numbered 1 through 12 in order, one register call each; adding an entry
        // means one more line with the next number.
        HashCombiner.register(HashCombiner.bindEntry(ConverterBinding2.class, new ConverterEntry(1, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bindEntry(ConverterBinding2.class, new ConverterEntry(2, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bindEntry(ConverterBinding2.class, new ConverterEntry(3, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bindEntry(ConverterBinding2.class, new ConverterEntry(4, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bindEntry(ConverterBinding2.class, new ConverterEntry(5, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bindEntry(ConverterBinding2.class, new ConverterEntry(6, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bindEntry(ConverterBinding2.class, new ConverterEntry(7, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bindEntry(ConverterBinding2.class, new ConverterEntry(8, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bindEntry(ConverterBinding2.class, new ConverterEntry(9, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bindEntry(ConverterBinding2.class, new ConverterEntry(10, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bindEntry(ConverterBinding2.class, new ConverterEntry(11, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bindEntry(ConverterBinding2.class, new ConverterEntry(12, ConverterScope.DEFAULT)));
    }

    @Override
    public void encode(final Object o, final Object o2) {
        // Every call throws what HashCombiner.unsupportedValue builds from the first argument; the
        // second argument is never read.
        throw HashCombiner.unsupportedValue(o);
    }
}
