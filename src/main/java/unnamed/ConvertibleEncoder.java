/*
 * Singleton ValueEncoder for Convertible. Class initialization registers seven descriptions, one
 * for each binding number 1 through 7, all with FieldPresence.DEFAULT. The registrations run once,
 * the first time the class is touched, including through INSTANCE.
 */
package unnamed;

public final class ConvertibleEncoder implements ValueEncoder {
    public static final ConvertibleEncoder INSTANCE;

    static {
        ConvertibleEncoder convertibleEncoder = new ConvertibleEncoder();
        INSTANCE = convertibleEncoder;
        // Bindings are registered in ascending order, each paired with Convertible.class by
        // HashCombiner.describe before register receives it.
        HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(4, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(5, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(6, FieldPresence.DEFAULT)));
        HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(7, FieldPresence.DEFAULT)));
    }

    @Override
    public final void configure(Object obj, Object obj2) {
        // Every call throws the exception that unsupportedEncoding builds for obj, and nothing is
        // written to obj2.
        throw HashCombiner.unsupportedEncoding(obj);
    }
}
