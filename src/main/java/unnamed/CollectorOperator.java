/*
 * Reduces every item of source into one value for a SingleObserver. Mode 0 uses a
 * java.util.stream.Collector, and any other mode fills a Collection obtained from a ValueSupplier.
 * castOperationDescriptor holds that Collector or supplier, and mode decides how it is cast.
 * subscribeActual builds the container before it subscribes to source. If setup fails, the error
 * goes to the observer and source is never subscribed. createOperator returns the matching
 * source-side operator for the same mode.
 */
package unnamed;

import java.util.Collection;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collector;

public final class CollectorOperator extends ApiCall2 implements ObservableFusion {
   // 0: collects with a Collector, otherwise collects into a supplied Collection.
   public final int mode;
   public final ReplayConnectable source;
   public final Object castOperationDescriptor;

   /**
    * Always selects the Collection path (mode 1), with a ListSupplier sized by capacityHint as the
    * container source.
    */
   public CollectorOperator(ReplayConnectable source, int capacityHint) {
      super();
      this.mode = 1;
      this.source = source;
      this.castOperationDescriptor = new ListSupplier(capacityHint);
   }

   @Override
   public final ReplayConnectable createOperator() {
      switch (this.mode) {
         case 0:
            return new CollectorSource(1, this.source, (Collector) this.castOperationDescriptor);
         default:
            return new ToCollectionSource(this.source, (ValueSupplier) this.castOperationDescriptor, 4);
      }
   }

   @Override
   public final void subscribeActual(SingleObserver observer) {
      switch (this.mode) {
         case 0: {
            Collector collector = (Collector) this.castOperationDescriptor;
            Object container;
            BiConsumer accumulator;
            Function finisher;
            // The container, accumulator and finisher are all fetched up front. If any of them
            // throws, the failure becomes the observer's error.
            try {
               container = collector.supplier().get();
               accumulator = collector.accumulator();
               finisher = collector.finisher();
            } catch (Throwable error) {
               ResolveUtils.rethrowFatal(error);
               ObserverErrors.error(error, observer);
               return;
            }

            this.source.subscribe(new CollectorObserver(observer, container, accumulator, finisher));
            return;
         }
         default: {
            Collection collection;
            try {
               Object supplied = ((ValueSupplier) this.castOperationDescriptor).get();
               // A null container is turned into an error instead of being passed to the
               // subscriber.
               if (supplied == null) {
                  throw ErrorFactory.createNullPointer("The collectionSupplier returned a null Collection.");
               }

               collection = (Collection) supplied;
            } catch (Throwable error) {
               ResolveUtils.rethrowFatal(error);
               ObserverErrors.error(error, observer);
               return;
            }

            this.source.subscribe(new ModalSubscriber(4, observer, collection));
            return;
         }
      }
   }

   /**
    * The descriptor must match the mode: a Collector for 0, a ValueSupplier otherwise. A mismatch
    * fails with a ClassCastException at the cast.
    */
   public CollectorOperator(ReplayConnectable source, Object castOperationDescriptor, int mode) {
      super();
      this.mode = mode;
      this.source = source;
      this.castOperationDescriptor = castOperationDescriptor;
   }
}
