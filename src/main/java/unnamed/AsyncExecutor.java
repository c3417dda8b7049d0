/*
 * Runs background work on a fixed pool of four worker threads and builds Handlers whose messages
 * are asynchronous where the platform allows it.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncExecutor extends BaseTaskExecutor {
   public final Object lock;
   public final ExecutorService executor;
   public volatile Handler mainHandler;

   public AsyncExecutor() {
      this.lock = new Object();
      this.executor = Executors.newFixedThreadPool(4, new WorkerThreadFactory(1));
   }

   public static Handler createAsync(Looper looper) {
      // API 28 and later build the async Handler directly through AndroidCompat.
      if (Build.VERSION.SDK_INT >= 28) {
         return AndroidCompat.createAsyncHandler(looper);
      } else {
         try {
            // Hidden constructor taking an "async" flag on older platforms
            return (Handler)Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(looper, null, Boolean.TRUE);
         } catch (IllegalAccessException e) {
            // Each reflection failure falls back to a plain Handler on the same looper, so
            // messages become ordinary ones rather than an exception reaching the caller.
            return new Handler(looper);
         } catch (InstantiationException e) {
            return new Handler(looper);
         } catch (NoSuchMethodException e) {
            return new Handler(looper);
         } catch (InvocationTargetException e) {
            return new Handler(looper);
         }
      }
   }
}
