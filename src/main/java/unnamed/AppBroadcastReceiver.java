/*
 * Receives broadcasts and acts on the object given at construction, with the int kind choosing the
 * action. Kind 3 treats the target as a NoNetworkRetryActivity and shows a non-cancelable retry
 * dialog that carries the URL from the intent. Kind 5 treats the target as a SocketManager and
 * rebuilds its connection. Any other kind does nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.valvodor.loyalfanscreator.R;

import kotlin.Pair;

public final class AppBroadcastReceiver extends BroadcastReceiver {
    public final int kind;

    /**
     * The target must match the kind: kind 3 needs a NoNetworkRetryActivity and kind 5 a
     * SocketManager, or onReceive fails with a ClassCastException.
     */
    public AppBroadcastReceiver(Object object, int n) {
        super();
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 3: {
                NoNetworkRetryActivity activity = (NoNetworkRetryActivity) this.target;
                // A null intent still shows the dialog, just with a null retry URL passed to the
                // callback.
                String retryUrl = intent != null ? intent.getStringExtra("retry.request.url.key") : null;
                String message = activity.getString(R.string.network_error_text);
                message.getClass();
                String title = activity.getString(R.string.oops_text);
                MessageDialogFragment dialog = new MessageDialogFragment();
                Bundle bundle = BundleKt.bundleOf(new Pair<>("mdf.titleArgument.key", title), new Pair<>("mdf.messageArgument.key", message));
                bundle.putInt("mdf.positiveButtonTextArgument.key", R.string.retry_text);
                bundle.putInt("mdf.negativeButtonTextArgument.key", R.string.cancel_button);
                dialog.setArguments(bundle);
                dialog.listener = new DialogCallback(retryUrl, 0, activity);
                dialog.setCancelable(false);
                dialog.show(activity.getSupportFragmentManager(), "");
                break;
            }
            case 5: {
                AppLogger.instance.info("---> refresh token broadcast");
                SocketManager socketManager = (SocketManager) this.target;
                AppLogger.instance.info("---> reconnect to socket events");
                // Disconnecting comes first so the old socket is closed before initSocket and
                // connect run again.
                socketManager.disconnect();
                socketManager.initSocket();
                socketManager.connect();
                break;
            }
            default:
                break;
        }
    }

    public final Object target;
}
