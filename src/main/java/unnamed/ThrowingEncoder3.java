/*
 * Encoder that refuses every object: encode never returns normally, because it throws what
 * HashCombiner.throwFailure gives for the object. Loading the class registers four ConverterEntry
 * values for ConverterBinding2, numbered 1 to 4, each with the default scope.
 */
package unnamed;

public final class ThrowingEncoder3 implements ObjectEncoder {

   public static final ThrowingEncoder3 INSTANCE = new ThrowingEncoder3();

   static {
      HashCombiner.register(HashCombiner.withEntry(ConverterBinding2.class, new ConverterEntry(1, ConverterScope.DEFAULT)));
      HashCombiner.register(HashCombiner.withEntry(ConverterBinding2.class, new ConverterEntry(2, ConverterScope.DEFAULT)));
      HashCombiner.register(HashCombiner.withEntry(ConverterBinding2.class, new ConverterEntry(3, ConverterScope.DEFAULT)));
      HashCombiner.register(HashCombiner.withEntry(ConverterBinding2.class, new ConverterEntry(4, ConverterScope.DEFAULT)));
   }

   @Override
   public final void encode(Object obj, Object data) {
      throw HashCombiner.throwFailure(obj);
   }
}
