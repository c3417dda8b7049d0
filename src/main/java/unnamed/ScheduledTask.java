/*
 * Timer task that hands work to MainThreadExecutor2.postOrRun when it fires. With taskType 0 it
 * passes the payload itself, which must be a TimerAction; otherwise it passes a TaskRunnable
 * wrapping this task.
 */
package unnamed;

import java.util.TimerTask;

public final class ScheduledTask extends TimerTask {
   public final int taskType;
   public final Object payload;

   public ScheduledTask(Object payload, int taskType) {
      super();
      this.taskType = taskType;
      this.payload = payload;
   }

   @Override
   public final void run() {
      int taskType = this.taskType;
      if (taskType != 0) {
         MainThreadExecutor2.postOrRun(new TaskRunnable(this, 20));
      } else {
         MainThreadExecutor2.postOrRun((TimerAction)this.payload);
      }
   }
}
