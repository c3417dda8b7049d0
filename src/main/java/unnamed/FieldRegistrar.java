/*
 * A stateless encoder singleton whose encode always throws. Loading the class registers six
 * FieldTag bindings, numbered 1 to 6 and all with DEFAULT presence.
 */
package unnamed;

public final class FieldRegistrar implements ObjectEncoder {
    public static final FieldRegistrar INSTANCE = new FieldRegistrar();

    @Override
    public final void encode(Object enumOfVal, Object value) {
        // Every call throws the exception built for the first argument, and the value argument is
        // never read.
        throw HashCombiner.createException(enumOfVal);
    }

    static {
        // These run once, at class initialization, before INSTANCE is handed out.
        HashCombiner.registerStatelessObjectEncoder(HashCombiner.bind(FieldTag.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.registerStatelessObjectEncoder(HashCombiner.bind(FieldTag.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
        HashCombiner.registerStatelessObjectEncoder(HashCombiner.bind(FieldTag.class, new ConverterBinding(3, FieldPresence.DEFAULT)));
        HashCombiner.registerStatelessObjectEncoder(HashCombiner.bind(FieldTag.class, new ConverterBinding(4, FieldPresence.DEFAULT)));
        HashCombiner.registerStatelessObjectEncoder(HashCombiner.bind(FieldTag.class, new ConverterBinding(5, FieldPresence.DEFAULT)));
        HashCombiner.registerStatelessObjectEncoder(HashCombiner.bind(FieldTag.class, new ConverterBinding(6, FieldPresence.DEFAULT)));
    }
}
