/*
 * Adapts an EventObserver upstream to a Subscriber2 downstream: signals pass through unchanged and
 * the forwarder itself is handed down as the subscription.
 */
package unnamed;

public final class SubscriptionForwarder implements EventObserver, LifecycleAware {
   public SubscriptionHandle upstream;
   public final Subscriber2 downstream;

   public SubscriptionForwarder(Subscriber2 downstream) {
      this.downstream = downstream;
   }

   public final void cancel() {
      // Needs onSubscribe to have stored the handle first; before that upstream is null.
      this.upstream.dispose();
   }

   public final void onComplete() {
      this.downstream.onComplete();
   }

   public final void onError(Throwable error) {
      this.downstream.onError(error);
   }

   public final void onNext(Object item) {
      this.downstream.onNext(item);
   }

   public final void onSubscribe(SubscriptionHandle handle) {
      this.upstream = handle;
      this.downstream.onSubscribe(this);
   }

   // requests are ignored; items are passed on as they arrive
   public final void request(long count) {
   }
}
