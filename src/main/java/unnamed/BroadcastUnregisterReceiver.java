/*
 * On any broadcast, calls handleBroadcast on each AppConfig in AppConfig.INSTANCES while holding
 * AppConfig.LOCK. It then unregisters itself from the context it was built with, so one
 * registration handles one broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class BroadcastUnregisterReceiver
    extends BroadcastReceiver
{
    public static final AtomicReference pendingRef = new AtomicReference();
    public final Context context;

    @Override
    public final void onReceive(Context receivedContext, Intent intent)
    {
        synchronized (AppConfig.LOCK)
        {
            for (AppConfig config : (Iterable<AppConfig>) (MapValues) AppConfig.INSTANCES.values())
            {
                config.handleBroadcast();
            }
        }
        // This runs after the lock is released, on the construction context, not the
        // receivedContext argument.
        context.unregisterReceiver(this);
    }

    public BroadcastUnregisterReceiver(Context context)
    {
        super();
        this.context = context;
    }

}
