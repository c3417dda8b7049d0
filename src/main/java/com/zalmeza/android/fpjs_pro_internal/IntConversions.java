package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.Nullable;

public final class IntConversions {

   @Nullable
   public static final Integer toIntOrNull(long value) {
      if (-2147483648L <= value && value <= 2147483647L) {
         return (int) value;
      }
      return null;
   }
}
