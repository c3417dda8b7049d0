/*
 * Follows the same pattern as SchemaRegistry2 but registers only entries 1 and 2 for
 * ConverterBinding2 at class initialisation; encode always throws the exception that
 * HashCombiner.newException builds from the object.
 */
package unnamed;

public final class SmallSchemaRegistry implements ObjectEncoder {
    public static final SmallSchemaRegistry INSTANCE;

    static {
        SmallSchemaRegistry smallSchemaRegistry = new SmallSchemaRegistry();
        INSTANCE = smallSchemaRegistry;
        HashCombiner.register(HashCombiner.entry(ConverterBinding2.class, new ConverterEntry(1, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.entry(ConverterBinding2.class, new ConverterEntry(2, ConverterScope.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw HashCombiner.newException(obj);
    }
}
