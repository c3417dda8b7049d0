/*
 * Thread factory that names each new thread with one of two prefixes, chosen by the constructor
 * flag, followed by a per-factory counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
   public final boolean isWorkManagerTask;
   public final AtomicInteger threadCount;

   public NamedThreadFactory2(boolean isWorkManagerTask) {
      this.isWorkManagerTask = isWorkManagerTask;
      this.threadCount = new AtomicInteger(0);
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      runnable.getClass();
      String prefix;
      if (this.isWorkManagerTask) {
         prefix = "WM.task-";
      } else {
         prefix = "androidx.work-";
      }

      StringBuilder name = BundleUtils.builderOf(prefix);
      // incrementAndGet makes numbering start at 1 and gives concurrent callers distinct numbers.
      name.append(this.threadCount.incrementAndGet());
      return new Thread(runnable, name.toString());
   }
}
