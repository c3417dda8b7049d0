/*
 * Abstract queue-and-drain subscriber: onSubscribe chooses the queue, onNext and onComplete store
 * a value or set a flag and then call drain, and subclasses supply drain, onStart and the inner
 * callbacks. The constructor also creates an InnerSubscriber bound to this instance and an error
 * queue, and the class is itself an AtomicInteger counter available to subclasses.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.QueueOverflowException;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class QueueingSubscriber extends AtomicInteger implements SimpleObserver, LifecycleAware {
   public LifecycleAware upstream;
   public int consumed;
   public final InnerSubscriber inner;
   public volatile boolean cancelled;
   public final ItemMapper downstream;
   public final ErrorQueue errors;
   public volatile boolean done;
   public final int limit;
   public final int prefetch;
   public OfferQueue queue;
   public int sourceMode;
   public volatile boolean terminated;

   public QueueingSubscriber(ItemMapper downstream, int prefetch) {
      this.downstream = downstream;
      this.prefetch = prefetch;
      this.limit = prefetch;
      this.inner = new InnerSubscriber(this);
      this.errors = new ErrorQueue();
   }

   @Override
   public final void onComplete() {
      this.done = true;
      this.drain();
   }

   @Override
   public final void onNext(Object value) {
      // In async fused mode the value is already in the fused queue, so only drain runs; otherwise
      // a full queue cancels upstream and reports QueueOverflowException.
      if (this.sourceMode != 2 && !this.queue.offer(value)) {
         this.upstream.cancel();
         this.onError(new QueueOverflowException());
      } else {
         this.drain();
      }

   }

   @Override
   public final void onSubscribe(LifecycleAware subscription) {
      // Setup runs only when UpstreamValidator accepts the new subscription against the current
      // upstream.
      if (UpstreamValidator.validate(this.upstream, subscription)) {
         this.upstream = subscription;
         if (subscription instanceof ScopedCallbackSubscription) {
            ScopedCallbackSource fusible = (ScopedCallbackSubscription)subscription;
            // 7 requests any fusion mode; 1 is synchronous, 2 is asynchronous
            int mode = fusible.requestFusion(7);
            if (mode == 1) {
               this.sourceMode = mode;
               this.queue = fusible;
               // Sync fusion means the source already holds every item, so done is set and drain
               // runs without any request.
               this.done = true;
               this.onStart();
               this.drain();
               return;
            }

            if (mode == 2) {
               this.sourceMode = mode;
               this.queue = fusible;
               this.onStart();
               subscription.request(this.prefetch);
               return;
            }
         }

         // Without fusion, an ArrayQueue sized to prefetch holds the items; onStart runs before
         // the request so that subclass setup happens before any item arrives.
         this.queue = new ArrayQueue(this.prefetch);
         this.onStart();
         subscription.request(this.prefetch);
      }

   }

   public abstract void drain();

   public abstract void innerNext(Object value);

   public abstract void innerError(Throwable error);

   public abstract void onStart();
}
