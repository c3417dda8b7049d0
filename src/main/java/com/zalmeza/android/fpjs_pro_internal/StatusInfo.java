/*
 * Immutable holder of three nullable values, an integer code and two booleans, each read through
 * its own getter. Every getter also updates two static counters shared by all instances.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.Nullable;

public final class StatusInfo {
   // Rolling parity counters
   private static int checkState;
   private static int checkSeed = 1;
   @Nullable
   private final Integer statusCode;
   @Nullable
   private final Boolean code;
   @Nullable
   private final Boolean state;

   public StatusInfo(@Nullable Integer statusCode, @Nullable Boolean code, @Nullable Boolean state) {
      this.statusCode = statusCode;
      this.code = code;
      this.state = state;
   }

   @Nullable
   public final Integer getCode() {
      // The counters are static, so every instance shares them, and the returned value is the
      // stored field, not anything derived from them.
      int counter = checkState;
      int i = ((counter ^ 0x51) + ((counter & 0x51) << 1)) % 128;
      checkSeed = i;
      Integer value = statusCode;
      checkState = (((i | 0x7b) << 1) - (i ^ 0x7b)) % 128;
      return value;
   }

   @Nullable
   public final Boolean getActive() {
      int counter = checkSeed;
      int i = (counter & 0x5f) + (counter | 0x5f);
      checkState = i % 128;
      int parity = i % 2;
      // getActive returns the field named code; the field statusCode is the one getCode returns.
      Boolean value = code;
      if (parity != 0) {
         int trap = 98 / 0;
      }
      checkState = ((counter ^ 0x61) + ((counter & 0x61) << 1)) % 128;
      return value;
   }

   @Nullable
   public final Boolean getAvailable() {
      int counter = checkSeed;
      int i = checkState = ((counter & 0x5d) + (counter | 0x5d)) % 128;
      // getAvailable returns the field named state.
      Boolean value = state;
      int next = i + 119;
      checkSeed = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
      return value;
   }
}
