/*
 * On ON_CREATE, fetches the host's OnBackInvokedDispatcher, stores it on the holder, and
 * re-applies the holder's current backEnabled state so its invoker registration matches.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.LifecycleOwner;

public final class BackDispatcherObserver implements y35 {
   public final Group2 holder;
   public final FragmentActivityHost host;

   public BackDispatcherObserver(FragmentActivityHost host, Group2 holder) {
      this.holder = holder;
      this.host = host;
   }
   @Override
   public final void m(LifecycleOwner owner, o35.a event) {
      // Every other lifecycle event is ignored.
      if (event == o35.a.ON_CREATE) {
         OnBackInvokedDispatcher dispatcher = ApiCompat.getBackDispatcher(this.host);
         Group2 holder = this.holder;
         holder.invokedDispatcher = dispatcher;
         holder.updateInvokerRegistration(holder.backEnabled);
      }
   }
}
