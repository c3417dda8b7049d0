/*
 * Boundary subscriber for a buffering parent: completion and errors pass straight through, and
 * each item it receives acts only as a trigger whose value is never read.
 */
package unnamed;

import java.util.Collection;
import java.util.Objects;

public final class BufferBoundarySubscriber extends BaseSubscriber {
   public final BufferingSubscriber downstream;

   public BufferBoundarySubscriber(BufferingSubscriber downstream) {
      this.downstream = downstream;
   }

   @Override
   public final void onComplete() {
      this.downstream.onComplete();
   }

   @Override
   public final void onError(Throwable error) {
      this.downstream.onError(error);
   }

   // Each boundary signal swaps in a fresh buffer and emits the previous one
   @Override
   public final void onNext(Object value) {
      BufferingSubscriber parent = this.downstream;
      parent.getClass();
      Collection next;
      // The next buffer is made before taking the lock; if the supplier throws or returns null,
      // fatal errors are rethrown, the parent is disposed and the error goes downstream.
      try {
         Object supplied = parent.bufferSupplier.get();
         Objects.requireNonNull(supplied, "The buffer supplied is null");
         next = (Collection)supplied;
      } catch (Throwable e) {
         ResolveUtils.rethrowFatal(e);
         parent.dispose();
         parent.downstream.onError(e);
         return;
      }

      Collection current;
      synchronized(parent) {
         current = parent.buffer;
         // A null buffer means there is nothing to emit, so the freshly supplied one is dropped.
         if (current == null) {
            return;
         }

         parent.buffer = next;
      }

      // Emitting outside the synchronized block keeps downstream work from running under the
      // parent's lock.
      parent.emit(current, parent);
   }
}
