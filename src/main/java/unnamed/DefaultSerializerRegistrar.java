/*
 * Registers three ConverterEntry records for ConverterBinding2 once, when the class loads,
 * numbered 1 to 3 in the default scope. Its encoder never encodes anything.
 */
package unnamed;

public final class DefaultSerializerRegistrar implements ValueEncoder {
    public static final DefaultSerializerRegistrar INSTANCE = new DefaultSerializerRegistrar();

    static {
        HashCombiner.register(HashCombiner.builderFor(ConverterBinding2.class, new ConverterEntry(1, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.builderFor(ConverterBinding2.class, new ConverterEntry(2, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.builderFor(ConverterBinding2.class, new ConverterEntry(3, ConverterScope.DEFAULT)));
    }

    @Override // unnamed.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        // Every call ends in the exception built from the first argument, and the second argument
        // is ignored.
        throw HashCombiner.unsupported(obj);
    }
}
