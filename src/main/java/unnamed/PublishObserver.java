/*
 * Upstream observer that relays each signal to a SubjectSink and then replays that sink to every
 * tracked WipDisposable. It is itself the AtomicReference holding its upstream Disposable, while
 * subscribers holds a copy-on-write array in which the EMPTY and TERMINATED sentinels are told
 * apart by identity, since both have length 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishObserver extends AtomicReference implements Observer, Disposable {
   public static final WipDisposable[] EMPTY = new WipDisposable[0];
   public static final WipDisposable[] TERMINATED = new WipDisposable[0];
   public final java.util.concurrent.atomic.AtomicReference subscribers;
   public final AtomicBoolean connected;
   public final SubjectSink downstream;
   public final java.util.concurrent.atomic.AtomicReference upstream;
   public boolean done;

   public PublishObserver(SubjectSink actual, java.util.concurrent.atomic.AtomicReference s) {
      this.upstream = s;
      this.subscribers = new java.util.concurrent.atomic.AtomicReference(EMPTY);
      this.connected = new AtomicBoolean();
      this.downstream = actual;
   }

   /**
    * Lock-free removal: find inner by equals, build a copy without it and swap it in by
    * compare-and-set; [A, B, C] minus B copies A, then C, into [A, C]. A zero-length array, EMPTY
    * or TERMINATED, returns at once, so a terminated observer never gets a live array back.
    */
   public final void remove(WipDisposable inner) {
      while(true) {
         java.util.concurrent.atomic.AtomicReference reference = this.subscribers;
         WipDisposable[] a = (WipDisposable[])reference.get();
         int n = a.length;
         if (n == 0) {
            return;
         }

         int j = -1;
         int i = 0;

         while(true) {
            if (i >= n) {
               i = j;
               break;
            }

            if (a[i].equals(inner)) {
               break;
            }

            ++i;
         }

         if (i < 0) {
            return;
         }

         WipDisposable[] b;
         if (n == 1) {
            b = EMPTY;
         } else {
            b = new WipDisposable[n - 1];
            System.arraycopy(a, 0, b, 0, i);
            System.arraycopy(a, i + 1, b, i, n - i - 1);
         }

         // The swap is retried only while the array is unchanged; if another thread replaced it,
         // the outer loop rescans the new array.
         do {
            if (reference.compareAndSet(a, b)) {
               return;
            }
         } while(reference.get() == a);
      }
   }

   @Override
   public final void dispose() {
      this.subscribers.set(TERMINATED);

      // Clears the shared upstream reference only while it still points to this observer, leaving
      // any other value in place, then disposes this observer's own upstream.
      while(!this.upstream.compareAndSet(this, null)) {
         if (this.upstream.get() != this) {
            break;
         }
      }

      Disposables.dispose(this);
   }

   @Override
   public final boolean isDisposed() {
      return this.subscribers.get() == TERMINATED;
   }

   @Override
   public final void onComplete() {
      if (!this.done) {
         this.done = true;
         SubjectSink s = this.downstream;
         s.complete();

         // getAndSet takes the final list and installs TERMINATED in one step; each inner held at
         // that moment is replayed after the terminal signal.
         for(WipDisposable inner : (WipDisposable[])this.subscribers.getAndSet(TERMINATED)) {
            s.replay(inner);
         }
      }

   }

   @Override
   public final void onError(Throwable ex) {
      if (!this.done) {
         this.done = true;
         SubjectSink s = this.downstream;
         s.onError(ex);

         for(WipDisposable inner : (WipDisposable[])this.subscribers.getAndSet(TERMINATED)) {
            s.replay(inner);
         }

      } else {
         // A second terminal error cannot go downstream, so it goes to
         // FragmentNavigator.reportUndeliverable instead.
         FragmentNavigator.reportUndeliverable(ex);
      }
   }

   @Override
   public final void onNext(Object t) {
      if (!this.done) {
         SubjectSink s = this.downstream;
         s.onNext(t);

         for(WipDisposable inner : (WipDisposable[])this.subscribers.get()) {
            s.replay(inner);
         }
      }

   }

   @Override
   public final void onSubscribe(Disposable d) {
      // Replays only when setOnce accepts d as the first upstream.
      if (Disposables.setOnce(this, d)) {
         for(WipDisposable inner : (WipDisposable[])this.subscribers.get()) {
            this.downstream.replay(inner);
         }
      }

   }
}
