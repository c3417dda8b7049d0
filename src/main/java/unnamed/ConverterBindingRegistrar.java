/*
 * When the class first loads, registers four ConverterBinding2 bindings with HashCombiner, keyed 1
 * to 4 in the DEFAULT scope, and exposes a single encoder whose encode never completes normally.
 */
package unnamed;

public final class ConverterBindingRegistrar implements ObjectEncoder {

    public final static ConverterBindingRegistrar INSTANCE = new ConverterBindingRegistrar();

    static {
        HashCombiner.register(HashCombiner.bind(ConverterBinding2.class, new ConverterEntry(1, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(ConverterBinding2.class, new ConverterEntry(2, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(ConverterBinding2.class, new ConverterEntry(3, ConverterScope.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(ConverterBinding2.class, new ConverterEntry(4, ConverterScope.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // Every call throws the error that HashCombiner builds from the value, whatever target is
        // given.
        throw HashCombiner.unexpected(value);
    }
}
