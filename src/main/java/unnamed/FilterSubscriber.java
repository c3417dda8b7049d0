/*
 * Filtering stage in a subscriber chain: items that pass the predicate go downstream, and in fused
 * mode poll skips queued items that fail it.
 */
package unnamed;

public final class FilterSubscriber extends FuseableSubscriberBase implements ConditionalReceiver {
   public final ActivityResultTarget predicate;

   public FilterSubscriber(ItemSubscriber downstream, ActivityResultTarget predicate) {
      super(downstream);
      this.predicate = predicate;
   }

   @Override
   public final boolean tryOnNext(Object value) {
      if (this.done) {
         return false;
      } else {
         boolean passed;
         try {
            passed = this.predicate.test(value);
         } catch (Throwable e) {
            this.fail(e);
            return true;
         }

         if (passed) {
            this.downstream.onNext(value);
         }

         return passed;
      }
   }

   @Override
   public final void onNext(Object value) {
      // A dropped item used up one unit of demand, so one more item is requested from upstream.
      if (!this.tryOnNext(value)) {
         this.upstream.request(1L);
      }
   }

   @Override
   public final Object poll() {
      OfferQueue queue = this.queue;

      Object value;
      do {
         value = queue.poll();
         if (value == null) {
            return null;
         }
      } while(!this.predicate.test(value));

      return value;
   }

   @Override
   public final int requestFusion(int mode) {
      // The requested mode is ignored, and 7 is always passed to enableFusion.
      return this.enableFusion(7);
   }
}
