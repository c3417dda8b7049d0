/*
 * Reports event 1006, an AudioUnderrunEvent carrying requestId, startMs and endMs, against the
 * most recent period in the collector's period queue.
 */
package unnamed;

public final class DelayedReportTask implements Runnable {
   public final AudioEventRelay owner;
   public final long startMs;
   public final long endMs;
   public final int requestId;

   public DelayedReportTask(AudioEventRelay owner, int requestId, long startMs, long endMs) {
      this.owner = owner;
      this.startMs = startMs;
      this.endMs = endMs;
      this.requestId = requestId;
   }
   @Override
   public final void run() {
      EventCollector collector = this.owner.collector;
      PeriodQueueTracker tracker = collector.periodTracker;
      AbstractImmutableList queue = (AbstractImmutableList)tracker.queue;
      Object period;
      // With no queued period, the event time is computed for a null period key.
      if (queue.isEmpty()) {
         period = null;
      } else {
         period = CollectionHelper.last(queue);
      }

      PlaybackEventTime eventTime = collector.eventTimeFor((MediaPeriodKey)period);
      // The event time is taken when the task runs, not when it was built.
      collector.sendEvent(eventTime, 1006, new AudioUnderrunEvent(eventTime, this.requestId, this.startMs, this.endMs));
   }
}
