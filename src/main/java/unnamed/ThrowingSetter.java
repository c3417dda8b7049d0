/*
 * Singleton whose a method always throws the exception that HashCombiner.missingEncoder builds for
 * the value. Loading the class also registers a ConverterEntry for ConverterBinding2 with
 * HashCombiner.
 */
package unnamed;

public final class ThrowingSetter implements eg6 {
   public static final ThrowingSetter INSTANCE = new ThrowingSetter();

   @Override
   public final void a(Object value, Object context) {
      // The context argument is never used.
      throw HashCombiner.missingEncoder(value);
   }

   static {
      // Runs once, when the class first initialises.
      Class<ConverterBinding2> type = ConverterBinding2.class;
      ConverterScope scope = ConverterScope.DEFAULT;
      HashCombiner.register(HashCombiner.entryOf(type, new ConverterEntry(1, scope)));
   }
}
