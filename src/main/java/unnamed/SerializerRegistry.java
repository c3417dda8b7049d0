/*
 * Singleton encoder that refuses every value, because encode always throws. Loading the class also
 * builds two tagged ConverterEntry objects for ConverterInfo2, numbered 1 and 2 in the DEFAULT
 * scope, without keeping them.
 */
package unnamed;

public final class SerializerRegistry implements ValueEncoder {
   public static final SerializerRegistry INSTANCE;

   static {
      SerializerRegistry instance = new SerializerRegistry();
      INSTANCE = instance;
      Class type = ConverterInfo2.class;
      IntrinsicSizeModifier.build(IntrinsicSizeModifier.withTag(ConverterInfo2.class, new ConverterEntry(1, ConverterScope.DEFAULT)));
      IntrinsicSizeModifier.build(IntrinsicSizeModifier.withTag(type, new ConverterEntry(2, ConverterScope.DEFAULT)));
   }

   @Override
   public final void encode(Object value, Object context) {
      // No value is ever written; the thrown exception comes from unsupportedEncoding.
      throw IntrinsicSizeModifier.unsupportedEncoding(value);
   }
}
