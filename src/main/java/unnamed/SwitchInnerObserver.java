/*
 * Observes a secondary source and forwards its events to a parent subscriber chosen by kind. The
 * AtomicReference itself holds this observer's own Disposable, stored through
 * DisposableHelper.setOnce in onSubscribe. Kinds 0 and 1 run identical code against an
 * ObservableSwitchSubscriber, and kind 2 runs against an ObservableUntilSubscriber. For these
 * three, completion or error disposes the parent's upstream and ends its downstream through
 * SubscriptionUtil with the parent's shared errors. Kind 3, and any other kind, drives an
 * ObservableConcatSubscriber, where every event except onSubscribe updates the parent's state
 * before calling drain.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchInnerObserver extends AtomicReference implements Observer {

   public final int kind;
   public final AtomicInteger parent;

   /**
    * Fixes kind at 3, which reaches the default branch of every callback.
    */
   public SwitchInnerObserver(ObservableConcatSubscriber parent) {
      this.kind = 3;
      this.parent = parent;
   }

   public SwitchInnerObserver(AtomicInteger parent, int kind) {
      this.kind = kind;
      this.parent = parent;
   }

   @Override
   public final void onComplete() {
      switch (this.kind) {
         case 0: {
            ObservableSwitchSubscriber parent = (ObservableSwitchSubscriber)this.parent;
            DisposableHelper.dispose(parent.upstream);
            SubscriptionUtil.terminate(parent.downstream, parent, parent.errors);
            return;
         }
         case 1: {
            ObservableSwitchSubscriber parent = (ObservableSwitchSubscriber)this.parent;
            DisposableHelper.dispose(parent.upstream);
            SubscriptionUtil.terminate(parent.downstream, parent, parent.errors);
            return;
         }
         case 2: {
            ObservableUntilSubscriber parent = (ObservableUntilSubscriber)this.parent;
            DisposableHelper.dispose(parent.upstream);
            SubscriptionUtil.terminate(parent.downstream, parent, parent.errors);
            return;
         }
         default: {
            ObservableConcatSubscriber parent = (ObservableConcatSubscriber)this.parent;
            // done is set before drain so the drain pass can see that this source has finished.
            parent.done = true;
            parent.drain();
            return;
         }
      }
   }

   @Override
   public final void onError(Throwable err) {
      switch (this.kind) {
         case 0: {
            ObservableSwitchSubscriber parent = (ObservableSwitchSubscriber)this.parent;
            DisposableHelper.dispose(parent.upstream);
            SubscriptionUtil.error(parent.downstream, err, parent, parent.errors);
            return;
         }
         case 1: {
            ObservableSwitchSubscriber parent = (ObservableSwitchSubscriber)this.parent;
            DisposableHelper.dispose(parent.upstream);
            SubscriptionUtil.error(parent.downstream, err, parent, parent.errors);
            return;
         }
         case 2: {
            ObservableUntilSubscriber parent = (ObservableUntilSubscriber)this.parent;
            DisposableHelper.dispose(parent.upstream);
            SubscriptionUtil.error(parent.downstream, err, parent, parent.errors);
            return;
         }
         default: {
            ObservableConcatSubscriber parent = (ObservableConcatSubscriber)this.parent;
            // The upstream and the current inner Disposable are both disposed before the error is
            // recorded.
            parent.upstream.dispose();
            parent.innerDisposable.dispose();
            // hasError and the drain run only when errors.add accepts the error and returns true.
            if(parent.errors.add(err)) {
               parent.hasError = true;
               parent.drain();
            }
            return;
         }
      }
   }

   @Override
   public final void onNext(Object t) {
      switch (this.kind) {
         case 0:
            ((ObservableSwitchSubscriber)this.parent).otherComplete();
            return;
         case 1:
            ((ObservableSwitchSubscriber)this.parent).otherComplete();
            return;
         case 2: {
            // This observer disposes its own subscription first, then ends the main stream the
            // same way onComplete does for kind 2.
            DisposableHelper.dispose(this);
            ObservableUntilSubscriber parent = (ObservableUntilSubscriber)this.parent;
            DisposableHelper.dispose(parent.upstream);
            SubscriptionUtil.terminate(parent.downstream, parent, parent.errors);
            return;
         }
         default: {
            ObservableConcatSubscriber parent = (ObservableConcatSubscriber)this.parent;
            // Items are wrapped in NextValue before being queued, and drain is called after each
            // one.
            parent.queue.offer(new NextValue(t));
            parent.drain();
            return;
         }
      }
   }

   @Override
   public final void onSubscribe(Disposable d) {
      switch (this.kind) {
         case 0:
            DisposableHelper.setOnce(this, d);
            return;
         case 1:
            DisposableHelper.setOnce(this, d);
            return;
         case 2:
            DisposableHelper.setOnce(this, d);
            return;
         default:
            DisposableHelper.setOnce(this, d);
            return;
      }
   }
}
