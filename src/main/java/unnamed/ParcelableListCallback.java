/*
 * Binder interface with one call that hands a list to the implementer and may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ParcelableListCallback extends IInterface {
   void deliverList(List items) throws RemoteException;
}
