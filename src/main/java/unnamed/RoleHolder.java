package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall;
import com.valvodor.loyalfanscreator.streaminglib.model.data.VideoCallUser;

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

    /**
     * The ongoing video call's notification (VideoCallService's): the caller's name and [picture],
     * a chronometer from the notification's time (the call's start), [screen] opens the call
     * screen, with [actions].
     */
    public NotificationCompat.Builder createVideoCallNotification(PendingIntent screen, IncomingVideoCall call,
            NotificationCompat.Action[] actions, Bitmap picture) {
        Context context = (Context) this.context;
        new NotificationUtilsImpl(context).initialize();
        VideoCallUser user = call.getUser();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationUtilsImpl.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_loyal_small)
                .setContentTitle(user != null ? user.getUserName() : null)
                .setContentText(context.getString(R.string.video_call_ongoing_text))
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setUsesChronometer(true)
                .setLargeIcon(picture)
                .setContentIntent(screen);
        for (NotificationCompat.Action action : actions) {
            builder.addAction(action);
        }
        return builder;
    }

    /**
     * The caller's picture when there is no own one to load (no [url] or the default one): the
     * first letter of [userName] on a plain circle.
     */
    public Bitmap createLargeIcon(String url, String userName) {
        Bitmap bitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF5C6BC0);
        canvas.drawCircle(64f, 64f, 64f, paint);
        if (userName != null && !userName.isEmpty()) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(64f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(userName.substring(0, 1).toUpperCase(), 64f, 64f - (paint.descent() + paint.ascent()) / 2, paint);
        }
        return bitmap;
    }
}
