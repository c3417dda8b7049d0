/*
 * Encoder singleton whose static block builds property descriptors for Convertible with tags 1
 * through 6, all with FieldPresence.DEFAULT, and hands each to HashCombiner.describe. The describe
 * results are not kept. encode never encodes anything and always throws the error built by
 * HashCombiner.encodingError.
 */
package unnamed;

public final class ConverterRegistrar2 implements ObjectEncoder {
    public static final ConverterRegistrar2 INSTANCE = new ConverterRegistrar2();

    static {
        HashCombiner.describe(HashCombiner.propertyMap(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
        HashCombiner.describe(HashCombiner.propertyMap(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
        HashCombiner.describe(HashCombiner.propertyMap(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT)));
        HashCombiner.describe(HashCombiner.propertyMap(Convertible.class, new ConverterBinding(4, FieldPresence.DEFAULT)));
        HashCombiner.describe(HashCombiner.propertyMap(Convertible.class, new ConverterBinding(5, FieldPresence.DEFAULT)));
        HashCombiner.describe(HashCombiner.propertyMap(Convertible.class, new ConverterBinding(6, FieldPresence.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        throw HashCombiner.encodingError(obj);
    }
}
