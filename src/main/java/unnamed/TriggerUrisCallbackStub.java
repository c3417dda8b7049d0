/*
 * Binder callback stub that receives a list of ReferrerEntry objects and passes it to any thread
 * waiting on the shared AtomicReference. handleTransaction accepts only code 2: it reads the typed
 * list, checks that the parcel was fully read, and then deliverList stores the list and calls
 * notifyAll under the reference's own monitor. Any other code returns false.
 */
package unnamed;

import android.os.Parcel;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisCallbackStub extends RemoteStub implements ParcelableListCallback {
   public final AtomicReference listReference;

   public TriggerUrisCallbackStub(AtomicReference reference) {
      super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
      this.listReference = reference;
   }

   @Override
   public final void deliverList(List list) {
      AtomicReference reference = this.listReference;
      synchronized(reference) {
         reference.set(list);
         reference.notifyAll();
      }
   }

   @Override
   public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
      if(code == 2) {
         List list = data.createTypedArrayList(ReferrerEntry.CREATOR);
         ParcelUtils.checkConsumed(data);
         this.deliverList(list);
         return true;
      } else {
         return false;
      }
   }
}
