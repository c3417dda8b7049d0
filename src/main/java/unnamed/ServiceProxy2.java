/*
 * Client-side Binder proxy whose four methods each build a request parcel, send it with a fixed
 * transaction code, and turn the strong binder in the reply into a Service2 through
 * Callback.asInterface. Arguments are written in a fixed order that the receiving service must
 * read back the same way. Each reply parcel is recycled once the binder has been read.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy2 extends ProxyBase {
    public ServiceProxy2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final Service2 createAdapter(Callback callback, String str, int i) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeInterface(data, callback);
        data.writeString(str);
        data.writeInt(i);
        // Any RemoteException from the transaction propagates to the caller. The codes differ per
        // method (2, 8, 4, 7) and must match the ones the service expects.
        Parcel reply = transact(data, 2);
        IBinder binder = reply.readStrongBinder();
        Service2 result = Callback.asInterface(binder);
        reply.recycle();
        return result;
    }

    public final Service2 createAdapterWithExtra(Callback callback, String str, int i, Callback callback2) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeInterface(data, callback);
        data.writeString(str);
        data.writeInt(i);
        ParcelWriter.writeInterface(data, callback2);
        Parcel reply = transact(data, 8);
        IBinder binder = reply.readStrongBinder();
        Service2 result = Callback.asInterface(binder);
        reply.recycle();
        return result;
    }

    public final Service2 createSession(Callback callback, String str, int i) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeInterface(data, callback);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = transact(data, 4);
        IBinder binder = reply.readStrongBinder();
        Service2 result = Callback.asInterface(binder);
        reply.recycle();
        return result;
    }

    public final Service2 createStream(Callback callback, String str, boolean z, long j) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelWriter.writeInterface(data, callback);
        data.writeString(str);
        // The boolean travels as an int, 1 for true and 0 for false, ahead of the long.
        data.writeInt(z ? 1 : 0);
        data.writeLong(j);
        Parcel reply = transact(data, 7);
        IBinder binder = reply.readStrongBinder();
        Service2 result = Callback.asInterface(binder);
        reply.recycle();
        return result;
    }
}
