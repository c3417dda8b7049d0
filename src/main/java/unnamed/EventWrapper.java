/*
 * Wraps each subscriber of the source in an observer that also holds Schedulers.DEFAULT and
 * DefaultMarkers.EMPTY, both fixed at construction. Conditional observers get a conditional
 * wrapper, so that interface is kept through the chain, and every other observer gets the plain
 * wrapper.
 */
package unnamed;

public final class EventWrapper extends SourceOperator {
   public final MessageParamsBuilder timestampProvider;
   public final EmptyMarker idGenerator;

   public EventWrapper(ReactiveCall source) {
      super(source);
      this.timestampProvider = Schedulers.DEFAULT;
      this.idGenerator = DefaultMarkers.EMPTY;
   }

   @Override
   public final void handleEvent(SimpleObserver observer) {
      boolean conditional = observer instanceof ConditionalObserver;
      EmptyMarker idGenerator = this.idGenerator;
      MessageParamsBuilder timestampProvider = this.timestampProvider;
      ReactiveCall source = super.source;
      if (conditional) {
         source.subscribe(new WrappedConditionalObserver((ConditionalObserver)observer, timestampProvider, idGenerator));
      } else {
         source.subscribe(new WrappedObserver(observer, timestampProvider, idGenerator));
      }

   }
}
