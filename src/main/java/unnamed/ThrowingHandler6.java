/*
 * Encoder singleton whose encode always throws the error HashCombiner.encodingError builds for its
 * first argument. Its static block evaluates two HashCombiner descriptors for ConverterBinding2,
 * with entries 1 and 2 in the DEFAULT scope, when the class is first loaded.
 */
package unnamed;

public final class ThrowingHandler6 implements ObjectEncoder {
    public static final ThrowingHandler6 INSTANCE = new ThrowingHandler6();

    static {
        HashCombiner.finish(HashCombiner.describe(ConverterBinding2.class, new ConverterEntry(1, ConverterScope.DEFAULT)));
        HashCombiner.finish(HashCombiner.describe(ConverterBinding2.class, new ConverterEntry(2, ConverterScope.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw HashCombiner.encodingError(obj);
    }
}
