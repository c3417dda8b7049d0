/*
 * Singleton function reference whose invoke takes two boxed numbers, truncates each with intValue
 * and returns the smaller; for example, 3 and 7.9 give 3.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MinIntFunction2 extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
   /**
    * Function reference to kotlin.math.min taking two ints.
    */
   public static final MinIntFunction2 INSTANCE = new MinIntFunction2(2, kotlin.math.MathKt.class, "min", "min(II)I", 1);

   public MinIntFunction2(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Arguments that are not Numbers fail with ClassCastException.
      return Math.min(((Number)p1).intValue(), ((Number)p2).intValue());
   }
}
