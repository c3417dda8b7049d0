package unnamed;

/**
 * Forwards only the latest stored value: emit clears the slot with getAndSet(null) and sends the
 * value if one was there, so each value goes out at most once.
 */
public final class LatestValueSubscriber extends SubscriberBase {

   public LatestValueSubscriber(DownstreamObserver downstream, UpstreamSource source) {
      super(downstream, source);
   }

   @Override
   public final void complete() {
      downstream.onComplete();
   }

   @Override
   public final void emit() {
      Object value = getAndSet(null);
      if (value != null) {
         downstream.onNext(value);
      }
   }
}
