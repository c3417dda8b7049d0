/*
 * Holds a binder and hands it back as the service interface's binder.
 */
package unnamed;

import android.os.IBinder;

public final class BinderServiceProxy implements ServiceInterface {
   public IBinder binder;

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }
}
