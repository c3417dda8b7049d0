/*
 * Registers three ConverterEntry records, numbered 1 to 3 and all in DEFAULT mode, against
 * ConverterBinding2 when the class first initializes. Its encode method rejects every value.
 */
package unnamed;

public final class DefaultEncoderRegistry implements ValueEncoder {
   public static final DefaultEncoderRegistry INSTANCE = new DefaultEncoderRegistry();

   @Override
   public final void encode(Object value, Object context) {
      // Always throws the error that HashCombiner builds for the value, and the context argument
      // is ignored.
      throw HashCombiner.encodingError(value);
   }

   static {
      Class<ConverterBinding2> firstType = ConverterBinding2.class;
      EncodingMode firstMode = EncodingMode.DEFAULT;
      HashCombiner.register(HashCombiner.bind(firstType, new ConverterEntry(1, firstMode)));
      Class<ConverterBinding2> secondType = ConverterBinding2.class;
      EncodingMode secondMode = EncodingMode.DEFAULT;
      HashCombiner.register(HashCombiner.bind(secondType, new ConverterEntry(2, secondMode)));
      Class<ConverterBinding2> thirdType = ConverterBinding2.class;
      EncodingMode thirdMode = EncodingMode.DEFAULT;
      HashCombiner.register(HashCombiner.bind(thirdType, new ConverterEntry(3, thirdMode)));
   }
}
