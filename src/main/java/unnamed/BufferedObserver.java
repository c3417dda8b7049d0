/*
 * Buffers one source's events for a ZipCoordinator. Each item is placed in a single-producer
 * single-consumer queue of the given capacity. Every event, whether an item, a completion or an
 * error, ends by asking the coordinator to drain, so reading the queues is left to the
 * coordinator. onSubscribe files this source's Disposable under its index in the coordinator's
 * subscriptions. The two constructors build observers that behave the same way; the marker byte
 * only sets kind to 1.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class BufferedObserver implements Observer {

   public Throwable error;
   public volatile boolean done;
   public final int kind;
   public final int index;
   public final SpscQueue queue;
   public final AtomicInteger parent;

   public BufferedObserver(ZipCoordinator parent, int index, int capacity) {
      this.kind = 0;
      this.parent = parent;
      this.index = index;
      this.queue = new SpscQueue(capacity);
   }

   public BufferedObserver(ZipCoordinator parent, int index, int capacity, byte marker) {
      this.kind = 1;
      this.parent = parent;
      this.index = index;
      this.queue = new SpscQueue(capacity);
   }

   @Override
   public final void onComplete() {
      switch(this.kind) {
      case 0:
         this.done = true;
         ((ZipCoordinator)this.parent).drain();
         return;
      default:
         this.done = true;
         ((ZipCoordinator)this.parent).drain();
         return;
      }
   }

   @Override
   public final void onError(Throwable e) {
      switch(this.kind) {
      case 0:
         // error is written before the volatile done flag, so a drain that reads done as true also
         // sees the error.
         this.error = e;
         this.done = true;
         ((ZipCoordinator)this.parent).drain();
         return;
      default:
         this.error = e;
         this.done = true;
         ((ZipCoordinator)this.parent).drain();
         return;
      }
   }

   @Override
   public final void onNext(Object t) {
      switch(this.kind) {
      case 0:
         this.queue.offer(t);
         ((ZipCoordinator)this.parent).drain();
         return;
      default:
         this.queue.offer(t);
         ((ZipCoordinator)this.parent).drain();
         return;
      }
   }

   @Override
   public final void onSubscribe(Disposable d) {
      switch(this.kind) {
      case 0:
         ((ZipCoordinator)this.parent).subscriptions.setSubscription(this.index, d);
         return;
      default:
         ((ZipCoordinator)this.parent).subscriptions.setSubscription(this.index, d);
         return;
      }
   }
}
