/*
 * Keeps an ongoing, silent "go live" notification in the foreground and acts on a session action
 * passed in the start intent. Each start command first enters the foreground and then reads the
 * ".goLiveSession.key" extra. "start" leaves the service running, while "stop", a missing extra or
 * any other value removes the notification and stops the service. The notification factory is
 * injected once in onCreate, and only its context is used.
 */
package com.valvodor.loyalfanscreator.service.live

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.live.GoLiveActivity
import dagger.hilt.android.internal.managers.ServiceComponentManager
import unnamed.AppLogger
import unnamed.GeneratedComponentHolder
import unnamed.PlatformUtilsKt
import unnamed.RoleHolder
import unnamed.SettingsEventRelay

class GoLiveService : Service(), GeneratedComponentHolder {

    companion object {
        const val NO_FLAGS = 0

        /** The intent that hands this service a session action ("start" or "stop"). */
        fun goLiveServiceIntent(context: Context, action: String): Intent =
            Intent(context, GoLiveService::class.java).putExtra(".goLiveSession.key", action)
    }

    lateinit var notificationsFactory: RoleHolder

    @Volatile
    var componentHolder: ServiceComponentManager? = null
    val lock = Any()
    var injected = false

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Creates the component manager at most once: the volatile field plus the second check under
     * lock stop two threads from both creating it.
     */
    override fun generatedComponent(): Any {
        if (componentHolder == null) {
            synchronized(lock) {
                if (componentHolder == null) {
                    componentHolder = ServiceComponentManager(this)
                }
            }
        }
        return componentHolder!!.generatedComponent()
    }

    override fun onCreate() {
        if (!injected) {
            injected = true
            notificationsFactory =
                (generatedComponent() as SettingsEventRelay).source.notificationsFactory()
        }
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val logger = AppLogger.tree
        logger.debug("go live service start command")

        // REORDER_TO_FRONT brings an existing GoLiveActivity forward instead of stacking a new
        // one; with request code 325 and FLAG_UPDATE_CURRENT, repeated starts update one
        // PendingIntent.
        val activityIntent = Intent(this, GoLiveActivity::class.java).apply {
            this.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }

        val activityPendingIntent = PendingIntent.getActivity(
            this,
            325,
            activityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val context = notificationsFactory.context as Context
        // Built with the factory's context rather than this service; the chronometer counts up
        // from the notification's when timestamp, which defaults to the time it is built.
        val goLiveNotification = NotificationCompat.Builder(context, "nu.notificationsChannel.FOUR").apply {
            setSmallIcon(R.drawable.ic_loyal_small)
            setOngoing(true)
            setPriority(NotificationCompat.PRIORITY_MIN)
            setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            setCategory(NotificationCompat.CATEGORY_CALL)
            setContentIntent(activityPendingIntent)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setContentTitle(context.getString(R.string.go_live_on_going_text))
            setSilent(true)
            setOnlyAlertOnce(true)
            setUsesChronometer(true)
            setAutoCancel(false)
        }.build()
        // From Q on, foreground types are declared: R and later combine CAMERA with PHONE_CALL,
        // while Q gets PHONE_CALL alone; before Q the untyped form is used, with the same id 920.
        if (PlatformUtilsKt.isQOrLater()) {
            ServiceCompat.startForeground(
                this,
                920,
                goLiveNotification,
                if (PlatformUtilsKt.isROrLater()) {
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA or
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
                } else {
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
                }
            )
        } else {
            startForeground(920, goLiveNotification)
        }

        // evaluate what action, what logic to execute
        val goLiveSession = intent?.extras?.getString(".goLiveSession.key")
        // The foreground was entered above before the action is read, so even "stop" or an unknown
        // action shows the notification first and then removes it; a null intent falls into else.
        when (goLiveSession) {
            "start" -> {
            }

            "stop" -> {
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }

            else -> {
                logger.error("GoLiveService received unknown action: $goLiveSession")
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
        }
        // START_NOT_STICKY keeps the system from restarting the service after its process is
        // killed.
        return START_NOT_STICKY
    }
}
