/*
 * Hands one value from a producer to waiting threads. accept stores the first value it receives
 * and releases a one-count latch. awaitValue blocks on that latch, either without limit or up to a
 * timeout in milliseconds, and then returns the stored value. Once the latch reaches zero, later
 * accept calls are ignored.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Logger6;

public final class LatchedValue<T> implements ValueSink<T> {
   public static int callCounter;
   public static int threadId;

   @NotNull
   private final CountDownLatch latch = new CountDownLatch(1);
   @Nullable
   private volatile T value;
   @NotNull
   private final DebugLogger guard = new DebugLogger();


   public final T awaitValue(@Nullable Long wait) {
      try {
         if (wait == null) {
            latch.await();
         } else {
            latch.await(wait, TimeUnit.MILLISECONDS);
         }
         // A timed await can return before any value arrives, so a zero count is what tells a
         // delivered value (which may be null) from a timeout; a timeout is logged and gives null.
         if (latch.getCount() == 0L) {
            return value;
         }
         Logger6.t("Check failed.");
         return null;
      } catch (Throwable e) {
         // Rethrows checked exceptions such as InterruptedException unchanged, without declaring
         // them.
         throw sneakyThrow(e);
      }
   }

   @Override
   public void accept(T value) {
      // Only the first value is kept
      if (latch.getCount() == 0L) {
         return;
      }
      // The value is written before countDown so that any thread released by the latch reads it.
      this.value = value;
      this.latch.countDown();
   }

   // Refreshes the cached thread id once every 9957960 calls
   public static int nextThreadId() {
      int i = callCounter;
      int i1 = i % 9957960;
      callCounter = i + 1;
      if (i1 != 0) {
         return threadId;
      }
      return threadId = android.os.Process.myTid();
   }

   private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
      throw (E) thrown;
   }
}
