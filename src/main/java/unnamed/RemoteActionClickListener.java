/*
 * Menu item listener that fires a RemoteAction's PendingIntent when the item is clicked, and
 * always reports the click as handled. From API 34 it sends with ActivityOptions set up by
 * ActivityOptionsApi34 and logs a cancellation. On older versions a cancellation is thrown on
 * unchecked.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction action;

    public RemoteActionClickListener(RemoteAction action) {
        this.action = action;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PendingIntent actionIntent = action.getActionIntent();
        if (Build.VERSION.SDK_INT >= 34) {
            try {
                actionIntent.send(ActivityOptionsApi34.configure(ActivityOptions.makeBasic()).toBundle());
            } catch (PendingIntent.CanceledException e) {
                Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
            }
        } else {
            try {
                actionIntent.send();
            } catch (PendingIntent.CanceledException e) {
                // Propagates the checked exception unchanged, without wrapping it
                throw RemoteActionClickListener.<RuntimeException>sneakyThrow(e);
            }
        }
        return true;
    }

    /**
     * Because of erasure the cast is unchecked, so a checked exception escapes without a throws
     * clause. The RuntimeException return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
