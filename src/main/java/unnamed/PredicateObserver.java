package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer that accepts values while the predicate holds and completes at the first rejected
 * value. This reference holds the upstream disposable, set once in onSubscribe. done lets at most
 * one terminal callback run.
 */
public final class PredicateObserver extends AtomicReference implements StreamObserver, DisposableHandle {
   public boolean done;
   public final ValuePredicate predicate;
   public final ValueConsumer onError;
   public final CompletionAction onComplete;

   public PredicateObserver(ValuePredicate predicate, ValueConsumer onError, CompletionAction onComplete) {
      this.predicate = predicate;
      this.onError = onError;
      this.onComplete = onComplete;
   }

   @Override
   public final void dispose() {
      DisposableUtils.dispose(this);
   }

   @Override
   public final boolean isDisposed() {
      return DisposableUtils.isDisposed((DisposableHandle) get());
   }

   @Override
   public final void onComplete() {
      if (done) {
         return;
      }
      // Set before the callback runs, so a callback that re-enters onComplete or onError finds
      // done already true.
      done = true;
      try {
         onComplete.run();
      } catch (Throwable e) {
         FatalErrors.throwIfFatal(e);
         ErrorHooks.onError(e);
      }
   }

   @Override
   public final void onError(Throwable e) {
      if (done) {
         // An error after termination is not dropped; it goes to the global hook.
         ErrorHooks.onError(e);
         return;
      }
      done = true;
      try {
         onError.accept(e);
      } catch (Throwable e1) {
         FatalErrors.throwIfFatal(e1);
         // The original error and the handler's failure are reported together.
         ErrorHooks.onError(new CompositeException(e, e1));
      }
   }

   @Override
   public final void onNext(Object o) {
      if (!done) {
         boolean test;
         try {
            test = predicate.test(o);
         } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            // Upstream is disposed before the error is reported, as in the rejection path below.
            DisposableUtils.dispose(this);
            onError(e);
            return;
         }
         // the stream ends as soon as the predicate rejects a value
         if (!test) {
            DisposableUtils.dispose(this);
            onComplete();
         }
      }
   }

   @Override
   public final void onSubscribe(DisposableHandle disposable) {
      DisposableUtils.setOnce(this, disposable);
   }
}
