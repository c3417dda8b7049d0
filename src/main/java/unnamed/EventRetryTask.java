/*
 * Does one of two jobs, chosen by the constructor. With an ExecutorWrapper it schedules the
 * wrapped Runnable (mode 0) or Callable (any other mode) on that wrapper's executor, using the
 * stored delay and TimeUnit. With an InboxDao it runs as a store task that raises retry counts and
 * saves a new schedule for an event. The shared fields change meaning with the constructor:
 * schedule only fits the executor form and execute only the InboxDao form, because each casts
 * owner to its own type.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRetryTask implements FutureScheduler, StoreTask {

  public final long delay;

  public final int mode;
  public final Object owner;
  public final Object events;
  public final Object payload;

  /**
   * Store-task form: events holds the ids to retry, payload the event to reschedule, and delay the
   * wait added to the clock time.
   */
  public EventRetryTask(InboxDao inboxDao, Iterable events, ScheduledEvent event, long delay) {
    this.mode = 2;
    this.owner = inboxDao;
    this.events = events;
    this.payload = event;
    this.delay = delay;
  }

  @Override
  public ScheduledFuture schedule(DispatchWrapper receiver) {
        ExecutorWrapper scheduler = (ExecutorWrapper) owner;
        switch (mode) {
            case 0:
                return scheduler.executor.schedule(new WrappedRunnable(scheduler, (Runnable) events, receiver, 1), delay, (TimeUnit) payload);
            default:
                return scheduler.executor.schedule(new WrappedCallable(scheduler, (Callable) events, receiver, 0), delay, (TimeUnit) payload);
        }
    }

  public EventRetryTask(ExecutorWrapper timerRouter, Object runnable, long delay, TimeUnit unit, int mode) {
      this.mode = mode;
    this.owner = timerRouter;
    this.events = runnable;
    this.delay = delay;
    this.payload = unit;
  }

  @Override
  public Object execute() {
        InboxDao dao = (InboxDao) owner;
        OptionsProvider provider = (OptionsProvider) dao.eventStore;
        provider.getClass();
        // With no ids there is nothing to update, so the transaction is skipped and only the new
        // schedule is saved.
        if ((((Iterable) events).iterator().hasNext()))
        {
            String query = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + OptionsProvider.toIdList((Iterable) events);
            final SQLiteDatabase db = provider.getDatabase();
            // One transaction covers the increment, the drop count and the delete, so the rows
            // counted as dropped are the rows removed; if setTransactionSuccessful is not reached,
            // endTransaction rolls all three back.
            db.beginTransaction();
            try {
                db.compileStatement(query).execute();
                // Rows at 16 or more attempts are counted per transport_name and reported as
                // dropped before the delete removes them.
                String countQuery = "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name";
                Cursor cursor = db.rawQuery(countQuery, null);
                try {
                    while((cursor.moveToNext() != false)) {
                        int count = cursor.getInt(0);
                        String name = cursor.getString(1);
                        provider.recordDropped(count, DropReason.MAX_RETRIES_REACHED, name);
                    }
                } finally {
                    cursor.close();
                }
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        long time = ((TimeSource) dao.clock).getTime();
        // Next run time: a clock reading of 1000 with delay 500 saves a schedule at 1500.
        long newTime = time + delay;
        provider.saveSchedule(new EventSchedule(newTime, (ScheduledEvent) payload));
        return null;
    }
}
