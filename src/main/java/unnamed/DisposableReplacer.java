package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Timer handle for a RefCountSource. accept swaps the new disposable into this reference, then,
 * under the parent's lock, resets the parent's source if hasPending is set; run passes this object
 * to parent.timeout.
 */
public final class DisposableReplacer extends AtomicReference implements Runnable, ValueConsumer {
   public boolean done;
   public boolean hasPending;
   public long untilIndex;
   public final RefCountSource parent;

   public DisposableReplacer(RefCountSource parent) {
      this.parent = parent;
   }

   @Override
   public final void accept(Object o) {
      DisposableUtils.replace(this, (DisposableHandle) o);
      synchronized (parent) {
         if (hasPending) {
            ((ResettableSource) parent.source).reset();
         }
      }
   }

   @Override
   public final void run() {
      parent.timeout(this);
   }
}
