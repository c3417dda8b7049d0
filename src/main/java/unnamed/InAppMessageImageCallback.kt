package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows a private message that arrived while the app is open (MainEventHandler), once the
 * sender's picture is loaded (null when there is none or it failed): a notification on the app's
 * channel, silent unless in-app sounds are on.
 */
class InAppMessageImageCallback(
    val context: Context,
    val text: String,
    val senderId: String,
    val senderName: String,
    val isSound: Boolean,
) : (Bitmap?) -> Unit {

    override fun invoke(picture: Bitmap?) {
        NotificationUtilsImpl(context).initialize()
        val notification = NotificationCompat.Builder(context, NotificationUtilsImpl.CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setLargeIcon(picture)
            .setContentTitle(senderName)
            .setContentText(text)
            .setSilent(!isSound)
            .setAutoCancel(true)
            .build()
        try {
            NotificationManagerCompat.from(context).notify(senderId, 0, notification)
        } catch (denied: SecurityException) {
            AppLogger.instance.warn("in app message not shown: notifications are not permitted")
        }
    }

    companion object {
        /** Loads the picture at [url] with Glide, then hands it (or null) to [callback]. */
        @JvmStatic
        fun load(context: Context, url: String?, callback: (Bitmap?) -> Unit) {
            if (url.isNullOrEmpty()) {
                callback(null)
                return
            }
            Glide.with(context.applicationContext).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = callback(resource)
                override fun onLoadFailed(errorDrawable: Drawable?) = callback(null)
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
    }
}
