/*
 * Subscribes a downstream observer to the source through a wrapper chosen by mode, so each mode
 * fixes which operator the stream goes through. Most modes wrap the observer and subscribe once,
 * while mode 6 runs a loop that subscribes again as long as more passes are pending.
 */
package unnamed;

public final class SwitchingSubscribable extends AbstractObservable2 {
   public final int mode;

   public SwitchingSubscribable(StreamSource source, int mode) {
      super(source);
      this.mode = mode;
   }

   public final void subscribeActual(EventObserver observer) {
      int mode = this.mode;
      // Counts pending subscribe passes for the loop in mode 6.
      int missed = 1;
      StreamSource source = this.source;
      switch(mode) {
      case 0:
         source.subscribe(new IndexedObserver((Object)observer, 0));
         return;
      case 1:
         // Mode 1 uses CombinedArray's no-arg constructor and sets downstream directly; modes 2, 3
         // and 5 pass the observer with a variant number.
         CombinedArray combined = new CombinedArray();
         combined.downstream = observer;
         source.subscribe(combined);
         return;
      case 2:
         source.subscribe(new CombinedArray(observer, 1));
         return;
      case 3:
         source.subscribe(new CombinedArray(observer, 2));
         return;
      case 4:
         try {
            throw null;
         } catch (NullPointerException error) {
            throw error;
         } catch (Throwable error) {
            Assertions.pushBackground(error);
            ErrorHooks.onError(error);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            wrapped.initCause(error);
            throw wrapped;
         }
      case 5:
         source.subscribe(new CombinedArray(observer, 3));
         return;
      case 6:
         // The handle reaches the observer before any upstream subscription, so it can request or
         // cancel first.
         SwitchableHandle handle = new SwitchableHandle(2);
         observer.onSubscribe(handle);
         ResubscribeObserver resubscriber = new ResubscribeObserver(observer, handle, source);
         // only the first caller subscribes; requests made meanwhile are drained here
         if (resubscriber.getAndIncrement() == 0) {
            do {
               resubscriber.mapper.subscribe(resubscriber);
               // Subtracts the passes handled: if a request raised the count from 1 to 2 during
               // subscribe, addAndGet(-1) leaves 1 and the loop subscribes again.
               missed = resubscriber.addAndGet(-missed);
            } while(missed != 0);
         }

         return;
      case 7:
         source.subscribe(new DownstreamObserver(observer));
         return;
      default:
         source.subscribe(new ModalSubscriber(observer, 2));
         return;
      }
   }
}
