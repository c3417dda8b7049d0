/*
 * Tracks a network-state integer and pushes changes to weakly held listeners. The Context
 * constructor registers a receiver for the connectivity-change broadcast, and getInstance keeps
 * one shared, lazily created monitor. updateNetworkState writes the new value under the lock and
 * notifies listeners only after releasing it, so getNetworkState readers never wait on listener
 * code.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

final public class ConnectivityMonitor2 {
    public static Handler handler;
    public static HandlerThread handlerThread;
    public static ConnectivityMonitor2 instance;
    public final Object listeners;
    public int networkState;
    public final Object lock;
    public Object mainHandler;

    public ConnectivityMonitor2(final Context context) {
        mainHandler = new Handler(Looper.getMainLooper());
        listeners = new CopyOnWriteArrayList<>();
        lock = new Object();
        networkState = 0;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new AppBroadcastReceiver(this, 4), intentFilter);
    }

    public static void updateNetworkState(final ConnectivityMonitor2 connectivityMonitor2, int n) {
        synchronized (connectivityMonitor2.lock) {
            // A repeated value is dropped, so listeners see only real transitions. For example,
            // reporting 2 and then 2 again notifies only once.
            if (connectivityMonitor2.networkState == n) {
                return;
            }
            connectivityMonitor2.networkState = n;
        }
        // Iterating a CopyOnWriteArrayList walks a snapshot, so removing cleared references inside
        // the loop is allowed and does not skip entries.
        for (final WeakReference weakReference : (CopyOnWriteArrayList<WeakReference>) connectivityMonitor2.listeners) {
            final ConnectivityListener connectivityListener = (ConnectivityListener) weakReference.get();
            if (connectivityListener != null) {
                connectivityListener.onNetworkStateChanged(n);
            }
            else {
                ((CopyOnWriteArrayList) connectivityMonitor2.listeners).remove(weakReference);
            }
        }
    }

    /**
     * Synchronized on the class, so concurrent first calls build only one monitor. Later calls
     * ignore their context argument.
     */
    public static synchronized ConnectivityMonitor2 getInstance(final Context context) {
        if (ConnectivityMonitor2.instance == null) {
            ConnectivityMonitor2.instance = new ConnectivityMonitor2(context);
        }
        return ConnectivityMonitor2.instance;
    }

    public int getNetworkState() {
        synchronized (this.lock) {
            return this.networkState;
        }
    }

    public ConnectivityMonitor2() {
        mainHandler = new SparseIntArray[9];
        listeners = new ArrayList<>();
        lock = new MonitorCallback(this);
        networkState = 1;
    }
}
