/*
 * Registers fifteen field bindings when the class loads. Each binds Convertible to a
 * ConverterBinding numbered 1 to 15 with FieldPresence.DEFAULT, through HashCombiner.bindField and
 * then HashCombiner.register. INSTANCE is the shared ObjectEncoder; first use of the class
 * triggers the static block, so the registrations run once per class load.
 */
package unnamed;

public final class ExtraDefaultsRegistrar implements ObjectEncoder
{
    public static final ExtraDefaultsRegistrar INSTANCE = new ExtraDefaultsRegistrar();

    static {
        // Numbers run 1 through 15 in order with one register call each; a new binding takes the
        // next number on its own line.
        HashCombiner.register(HashCombiner.bindField(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bindField(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bindField(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bindField(Convertible.class, new ConverterBinding(4, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bindField(Convertible.class, new ConverterBinding(5, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bindField(Convertible.class, new ConverterBinding(6, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bindField(Convertible.class, new ConverterBinding(7, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bindField(Convertible.class, new ConverterBinding(8, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bindField(Convertible.class, new ConverterBinding(9, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bindField(Convertible.class, new ConverterBinding(10, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bindField(Convertible.class, new ConverterBinding(11, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bindField(Convertible.class, new ConverterBinding(12, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bindField(Convertible.class, new ConverterBinding(13, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bindField(Convertible.class, new ConverterBinding(14, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.bindField(Convertible.class, new ConverterBinding(15, FieldPresence.DEFAULT)));
    }

    @Override
    public void encode(final Object o, final Object o2) {
        // Every call throws what HashCombiner.unsupportedValue builds from the first argument, and
        // the second argument is ignored.
        throw HashCombiner.unsupportedValue(o);
    }
}
