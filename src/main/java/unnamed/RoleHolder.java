package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;

import com.valvodor.loyalfanscreator.R;

import java.util.List;

/**
 * The app's notifications factory: services build their notifications with the context it
 * holds. Other roles of this name add their constructors and members here.
 */
public final class RoleHolder {
    public final Object context;
    /** The posted notifications' state (a NotificationHelper), for the message notifications. */
    public Object notifications;

    public RoleHolder(Context context) {
        this.context = context;
    }

    public RoleHolder(Context context, NotificationHelper notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    /**
     * Posts (or replaces) the notification of one sender's new messages under [id], in the
     * messages group whose summary NotificationCallback posts: the sender's name and picture and
     * each message, with a dismiss action (and swipe-away) that tells
     * DismissMessageNotificationReceiver to forget it. With [alert] false it is posted silently.
     */
    public void showGroupedNotification(int id, String name, List<ChatNotificationMessage> messages, Bitmap picture,
            boolean alert) {
        Context context = (Context) this.context;
        Intent dismiss = new Intent()
                .setClassName(context, "com.valvodor.loyalfanscreator.receiver.DismissMessageNotificationReceiver")
                .putExtra(".dismissNotificationId.key", id);
        PendingIntent dismissIntent = PendingIntent.getBroadcast(context, id, dismiss,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Person sender = new Person.Builder().setName(name).build();
        NotificationCompat.MessagingStyle style = new NotificationCompat.MessagingStyle(sender);
        if (messages != null) {
            for (ChatNotificationMessage message : messages) {
                style.addMessage(message.getText(), message.getReceivedAt(), sender);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationUtilsImpl.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_loyal_small)
                .setContentTitle(name)
                .setStyle(style)
                .setLargeIcon(picture)
                .setGroup("loyalfans_messages_group_summary")
                .setAutoCancel(true)
                .setSilent(!alert)
                .setDeleteIntent(dismissIntent)
                .addAction(0, context.getString(R.string.close_button), dismissIntent);
        ((NotificationHelper) notifications).getNotificationManager().notify(id, builder.build());
    }
}
