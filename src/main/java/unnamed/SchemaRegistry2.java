/*
 * Registers six ConverterEntry values, numbered 1 to 6 in ConverterScope.DEFAULT, each paired with
 * ConverterBinding2 through HashCombiner when the class is initialised. encode writes nothing:
 * every call throws the exception that HashCombiner.newException builds from the object.
 */
package unnamed;

public final class SchemaRegistry2 implements ObjectEncoder {
    public static final SchemaRegistry2 INSTANCE;

    static {
        SchemaRegistry2 schemaRegistry = new SchemaRegistry2();
        INSTANCE = schemaRegistry;
        // The registrations run in the static initialiser, so they complete on first use of the
        // class, before INSTANCE can be read from outside.
        HashCombiner.register(HashCombiner.entry(ConverterBinding2.class, new ConverterEntry(1, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.entry(ConverterBinding2.class, new ConverterEntry(2, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.entry(ConverterBinding2.class, new ConverterEntry(3, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.entry(ConverterBinding2.class, new ConverterEntry(4, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.entry(ConverterBinding2.class, new ConverterEntry(5, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.entry(ConverterBinding2.class, new ConverterEntry(6, ConverterScope.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw HashCombiner.newException(obj);
    }
}
