/*
 * Carries an int and two objects for one of two uses. Built with two playback positions, it is
 * dispatched to a PlayerListener through invoke. Built with an InboxDao and a ScheduledEvent,
 * execute reschedules that event. Each method casts owner and target to the types of its own
 * constructor, so calling the other method throws ClassCastException.
 */
package unnamed;

public final class CallbackTask implements Invoker, ListenerEvent {
   public final int index;
   public final Object owner;
   public final Object target;

   public CallbackTask(int index, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
      this.index = index;
      this.owner = oldPosition;
      this.target = newPosition;
   }

   public CallbackTask(InboxDao dao, ScheduledEvent event, int index) {
      this.owner = dao;
      this.target = event;
      this.index = index;
   }

   @Override
   public Object execute() {
      // These casts assume the InboxDao constructor was used. The event is rescheduled under the
      // next index, so a task built with index 2 passes 3.
      InboxDao dao = (InboxDao)this.owner;
      ScheduledEvent event = (ScheduledEvent)this.target;
      ((ClassMap) (dao.store)).reschedule(event, this.index + 1, false);
      return null;
   }

   @Override
   public void invoke(Object listener) {
      PlaybackPosition oldPosition = (PlaybackPosition)this.owner;
      PlaybackPosition newPosition = (PlaybackPosition)this.target;
      ((PlayerListener)listener).onPositionUpdate(this.index, oldPosition, newPosition);
   }
}
