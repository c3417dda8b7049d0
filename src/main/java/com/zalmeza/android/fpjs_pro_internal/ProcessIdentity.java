/*
 * Holds two small helpers. One caches the process uid, reading it from android.os.Process on the
 * first call and again periodically. The other maps a string to a callback status.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProcessIdentity {
   public static int callCounter;
   public static int uid;

   // Refreshes the cached uid once every 8244615 calls
   public static int getUid() {
      int i = callCounter;
      int i1 = i % 8244615;
      callCounter = i + 1;
      if (i1 != 0) {
         return uid;
      }
      return uid = android.os.Process.myUid();
   }

   @NotNull
   public static final BaseResponse.Callback toStatus(@Nullable String $this$toStatus) {
      // Any non-empty string maps to DefaultConfig; null or an empty string maps to Unknown.
      if ($this$toStatus != null && $this$toStatus.length() != 0) {
         return BaseResponse.Callback.DefaultConfig.INSTANCE;
      }
      return BaseResponse.Callback.Unknown.INSTANCE;
   }
}
