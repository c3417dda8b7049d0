/*
 * Singleton ObjectEncoder whose class setup registers four Convertible descriptors through
 * HashCombiner, tagged 1 to 4 with FieldPresence.DEFAULT. INSTANCE is created first, since static
 * initialisers run in textual order.
 */
package unnamed;

public final class ProtoRegistrar implements ObjectEncoder {

    public static final ProtoRegistrar INSTANCE = new ProtoRegistrar();

    static {
        HashCombiner.register(HashCombiner.describe(Convertible.class,
                new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.describe(Convertible.class,
                new ConverterBinding(2, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.describe(Convertible.class,
                new ConverterBinding(3, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.describe(Convertible.class,
                new ConverterBinding(4, FieldPresence.DEFAULT)));
    }

    @Override
    public final void encode(Object unused, Object unused2) {
        // Never returns normally; it throws whatever HashCombiner.unsupported gives for the first
        // argument.
        throw HashCombiner.unsupported(unused);
    }
}
