/*
 * Binder client whose descriptor and int are chosen by its creator. J and K write the same four
 * arguments in the same order: callback, str, i2, callback2. Each sends them with its own call
 * code, converts the returned strong binder through sg6.I into a ph4, and recycles the reply
 * Parcel. The remote side must read the fields in that order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy extends apa {
    public RemoteServiceProxy(IBinder iBinder, String str, int i2) {
        super(iBinder, str, i2);
    }

    public final ph4 J(sg6 callback, String str, int i2, sg6 callback2) throws RemoteException {
        Parcel parcelC = c();
        vwa.c(parcelC, callback);
        parcelC.writeString(str);
        parcelC.writeInt(i2);
        vwa.c(parcelC, callback2);
        Parcel parcelB = b(parcelC, 2);
        ph4 service = sg6.I(parcelB.readStrongBinder());
        parcelB.recycle();
        return service;
    }

    public final ph4 K(sg6 callback, String str, int i2, sg6 callback2) throws RemoteException {
        Parcel parcelC = c();
        vwa.c(parcelC, callback);
        parcelC.writeString(str);
        parcelC.writeInt(i2);
        vwa.c(parcelC, callback2);
        // The only difference from J is call code 3 instead of 2.
        Parcel parcelB = b(parcelC, 3);
        ph4 service = sg6.I(parcelB.readStrongBinder());
        parcelB.recycle();
        return service;
    }
}
