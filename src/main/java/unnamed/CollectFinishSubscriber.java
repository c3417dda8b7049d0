/*
 * Collects every item from an upstream stream into a container with a collector, then on
 * completion turns the container into one result with a finisher and emits it downstream. The done
 * flag makes termination happen once: later items are dropped and a second error goes to the
 * global error hook. On termination upstream is swapped for the disposed marker and the container
 * reference is cleared so it is no longer held.
 */
package unnamed;

import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class CollectFinishSubscriber extends ScalarResultObserver implements EventObserver {
   public SubscriptionHandle upstream;
   public boolean done;
   public Object container;
   public final BiConsumer collector;
   public final Function finisher;

   public CollectFinishSubscriber(EventObserver downstream, Object container, BiConsumer collector, Function finisher) {
      super(downstream);
      this.container = container;
      this.collector = collector;
      this.finisher = finisher;
   }

   public final void dispose() {
      super.dispose();
      this.upstream.dispose();
   }

   public final void onComplete() {
      if (!this.done) {
         this.done = true;
         this.upstream = DisposalHelper.DISPOSED;
         Object collection = this.container;
         this.container = null;

         Object result;
         try {
            // A finisher that throws or returns null sends onError downstream instead of a result.
            result = this.finisher.apply(collection);
            Objects.requireNonNull(result, "The finisher returned a null value");
         } catch (Throwable error) {
            Assertions.pushBackground(error);
            this.downstream.onError(error);
            return;
         }

         this.complete(result);
      }
   }

   public final void onError(Throwable error) {
      if (this.done) {
         ErrorHooks.onError(error);
      } else {
         this.done = true;
         this.upstream = DisposalHelper.DISPOSED;
         this.container = null;
         this.downstream.onError(error);
      }
   }

   public final void onNext(Object item) {
      if (!this.done) {
         try {
            // A collector failure disposes upstream before erroring, so no more items are pushed
            // in.
            this.collector.accept(this.container, item);
         } catch (Throwable error) {
            Assertions.pushBackground(error);
            this.upstream.dispose();
            this.onError(error);
         }
      }

   }

   public final void onSubscribe(SubscriptionHandle handle) {
      // Only a handle that validate accepts is stored and this subscriber announced downstream.
      if (DisposalHelper.validate(this.upstream, handle)) {
         this.upstream = handle;
         this.downstream.onSubscribe(this);
      }

   }
}
