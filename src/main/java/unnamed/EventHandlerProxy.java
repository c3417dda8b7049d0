/*
 * Client side of a Binder interface named by the descriptor string handed to apa. a() sends call
 * code 2 and reads a single int from the reply Parcel, which it then recycles. l() writes its
 * arguments and sends call code 1 through H without reading any reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class EventHandlerProxy extends apa implements r0b {
    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 2);
    }

    @Override // unnamed.r0b
    public final int a() throws RemoteException {
        Parcel parcelD = d(c(), 2);
        int i2 = parcelD.readInt();
        parcelD.recycle();
        return i2;
    }

    @Override // unnamed.r0b
    public final void l(long j2, Bundle bundle, String str, String str2) {
        // The write order is str, str2, bundle, then j2. The receiving side must read the fields
        // in that same order.
        Parcel parcelC = c();
        parcelC.writeString(str);
        parcelC.writeString(str2);
        wva.c(parcelC, bundle);
        parcelC.writeLong(j2);
        H(parcelC, 1);
    }
}
