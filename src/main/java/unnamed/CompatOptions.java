/*
 * Static helpers over Android option APIs: send a broadcast with an options bundle, allow
 * background activity starts for pending intents, and turn on sender identity sharing for
 * broadcasts.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class CompatOptions {
    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
        // A null permission means receivers need no permission to get this broadcast.
        context.sendBroadcast(intent, null, options);
    }

    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static BroadcastOptions enableShareIdentity(BroadcastOptions options) {
        return options.setShareIdentityEnabled(true);
    }
}
