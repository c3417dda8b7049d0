/*
 * Forwards each non-null value to the downstream subscriber and then takes one from the
 * outstanding request count, never letting it go below zero. Values that arrive after disposal are
 * dropped, and a null value becomes an error.
 */
package unnamed;

public final class BackpressureSubscriber extends TransferCallback {
   public BackpressureSubscriber(Subscriber2 downstream) {
      super(downstream);
   }

   @Override
   public final void onNext(Object value) {
      if (this.serial.isDisposed()) {
         return;
      }

      if (value != null) {
         this.downstream.onNext(value);
         long requested;
         // consume one unit of outstanding demand, if there is any
         do {
            requested = this.get();
            if (requested == 0L) {
               break;
            }
         } while(!this.compareAndSet(requested, requested - 1L));

      } else {
         this.error(ExceptionHelper.nullValueError("onNext called with a null value."));
      }
   }
}
