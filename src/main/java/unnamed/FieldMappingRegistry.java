/*
 * Singleton whose class initialization registers fourteen converter bindings for Convertible,
 * numbered 1 through 14, each with DEFAULT field presence. Its a method accepts no value: every
 * call throws whatever HashCombiner.unsupported builds for it.
 */
package unnamed;

public final class FieldMappingRegistry implements eg6 {
    public static final FieldMappingRegistry INSTANCE = new FieldMappingRegistry();

    static {
        // Runs once, after INSTANCE is created, when the class is first initialized. The bindings
        // differ only in their number.
        FieldPresence fieldPresence = FieldPresence.DEFAULT;
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(1, fieldPresence)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(2, fieldPresence)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(3, fieldPresence)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(4, fieldPresence)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(5, fieldPresence)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(6, fieldPresence)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(7, fieldPresence)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(8, fieldPresence)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(9, fieldPresence)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(10, fieldPresence)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(11, fieldPresence)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(12, fieldPresence)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(13, fieldPresence)));
        HashCombiner.register(HashCombiner.bind(Convertible.class, new ConverterBinding(14, fieldPresence)));
    }

    @Override
    public final void a(Object value, Object context) {
        // Throws for every input; context is never read.
        throw HashCombiner.unsupported(value);
    }
}
