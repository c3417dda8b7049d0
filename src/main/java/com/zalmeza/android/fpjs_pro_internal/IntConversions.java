/*
 * Narrows a long to an Integer, returning null whenever the value falls outside the int range.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.Nullable;

public final class IntConversions {

   @Nullable
   public static final Integer toIntOrNull(long value) {
      if (Integer.MIN_VALUE <= value && value <= Integer.MAX_VALUE) {
         return (int) value;
      }
      return null;
   }
}
