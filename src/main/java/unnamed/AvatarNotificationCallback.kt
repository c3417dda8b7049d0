package unnamed

import android.app.PendingIntent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall

/**
 * Kind 6: the caller's picture is loaded (null when it failed) for the video call's notification:
 * [onReady] gets the notification built with it, or with the caller's initial when there is none.
 */
class AvatarNotificationCallback(
    val onReady: (NotificationCompat.Builder) -> Any?,
    val notificationsFactory: RoleHolder,
    val screen: PendingIntent,
    val call: IncomingVideoCall,
    val actions: Array<NotificationCompat.Action>,
    val kind: Int,
) : (Bitmap?) -> Unit {

    override fun invoke(picture: Bitmap?) {
        onReady(
            notificationsFactory.createVideoCallNotification(
                screen, call, actions,
                picture ?: notificationsFactory.createLargeIcon(call.user?.profilePictureUrl, call.user?.userName)
            )
        )
    }
}
