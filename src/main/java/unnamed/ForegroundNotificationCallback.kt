package unnamed

import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.valvodor.loyalfanscreator.service.call.VideoCallService

/**
 * Kind 15 (SwitchLambda's case 15 under this name): the video call service's notification is
 * built. The builder is stored on the service (the call timer stamps the call's start on it) and
 * the service goes foreground with it (887), from Android Q on as a phone call, the type its
 * manifest entry declares.
 */
class ForegroundNotificationCallback(val service: VideoCallService, val kind: Int) :
    (NotificationCompat.Builder) -> Unit {

    override fun invoke(builder: NotificationCompat.Builder) {
        service.notificationBuilder = builder
        val logger = AppLogger.instance
        logger.log("Start video call service foreground on android Q: ${Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q}")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ServiceCompat.startForeground(service, 887, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL)
        } else {
            logger.log("start foreground notification")
            service.startForeground(887, builder.build())
        }
    }
}
