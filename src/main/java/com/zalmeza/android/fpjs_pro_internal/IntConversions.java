package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.Nullable;

public final class IntConversions {

   @Nullable
   public static final Integer toIntOrNull(long $this$toIntOrNull) {
      if (-2147483648L <= $this$toIntOrNull && $this$toIntOrNull <= 2147483647L) {
         return (int) $this$toIntOrNull;
      }
      return null;
   }
}
