/*
 * Object encoder singleton that registers seven Convertible descriptors with HashCombiner when the
 * class is first initialized, tagged 1 through 7 with FieldPresence.DEFAULT. Its encode method
 * never writes anything: every call throws the exception that HashCombiner.unexpected builds for
 * the given object.
 */
package unnamed;

public final class ClassRegistrar implements ObjectEncoder {
   public static final ClassRegistrar INSTANCE = new ClassRegistrar();

   static {
      // Runs once, after INSTANCE is created, because that field initializer comes earlier in the
      // source.
      HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(1, FieldPresence.DEFAULT)));
      HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(2, FieldPresence.DEFAULT)));
      HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(3, FieldPresence.DEFAULT)));
      HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(4, FieldPresence.DEFAULT)));
      HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(5, FieldPresence.DEFAULT)));
      HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(6, FieldPresence.DEFAULT)));
      HashCombiner.register(HashCombiner.describe(Convertible.class, new ConverterBinding(7, FieldPresence.DEFAULT)));
   }

   @Override
   public final void encode(Object obj, Object encoder) {
      throw HashCombiner.unexpected(obj);
   }
}
