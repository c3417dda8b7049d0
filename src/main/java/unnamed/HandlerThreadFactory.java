/*
 * Each get call supplies a new, unstarted HandlerThread named from id with a prefix chosen by
 * kind: nonzero gives the queueing-thread prefix, zero the async-adapter prefix.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements Provider4 {
   public final int kind;
   public final int id;

   public HandlerThreadFactory(int id, int kind) {
      this.kind = kind;
      this.id = id;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      int id = this.id;
      if(kind != 0) {
         return new HandlerThread(ThreadNames.withPrefix(id, "ExoPlayer:MediaCodecQueueingThread:"));
      } else {
         return new HandlerThread(ThreadNames.withPrefix(id, "ExoPlayer:MediaCodecAsyncAdapter:"));
      }
   }
}
