/*
 * Holds the icon, title, intent, extras and remote inputs of one notification action. On
 * construction, the title is passed through a length limit and missing extras are filled in.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

/**
 * Data of a notification action.
 */
public final class NotificationAction {

    public IconCompat icon;

    public int iconResId;

    public final CharSequence title;

    public final PendingIntent actionIntent;

    public final Bundle extras;

    public final RemoteInputSpec[] remoteInputs;

    public final boolean showsUserInterface;

    public boolean allowGeneratedReplies = true;

    public NotificationAction(
            IconCompat icon,
            CharSequence title,
            PendingIntent actionIntent,
            Bundle extras,
            RemoteInputSpec[] remoteInputs,
            boolean showsUserInterface,
            boolean allowGeneratedReplies) {
        this.icon = icon;
        // When icon.d() returns 2, iconResId takes the value of icon.c(); otherwise it stays 0.
        if (icon != null && icon.d() == 2) {
            iconResId = icon.c();
        }
        this.title = NotificationBuilder.limitCharSequenceLength(title);
        this.actionIntent = actionIntent;
        // A null extras is replaced by a new empty Bundle, so the field is never null.
        this.extras = extras != null ? extras : new Bundle();
        this.remoteInputs = remoteInputs;
        this.showsUserInterface = showsUserInterface;
        this.allowGeneratedReplies = allowGeneratedReplies;
    }

}
