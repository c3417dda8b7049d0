/*
 * Answers the reject and end actions of a video call notification by telling the server over the
 * socket. The first broadcast pulls the dependencies from the Hilt component, behind a
 * double-checked lock. The caller's user id is read from the IncomingVideoCall parcelable in the
 * intent. Reject sends a vc-answer event and then cancels the incoming call notification and stops
 * IncomingCallService, while end sends only vc-call-stop.
 */
package com.valvodor.loyalfanscreator.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.valvodor.loyalfanscreator.model.view.videocall.CloseVideoCallEvent
import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallAnswer
import com.valvodor.loyalfanscreator.service.call.IncomingCallService
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import unnamed.AppComponent
import unnamed.AppLogger
import unnamed.CallIntentUtils
import unnamed.NotificationUtils
import unnamed.NotificationUtilsImpl
import unnamed.PlatformUtilsKt
import unnamed.SocketManager

class RejectVideoCallReceiver : BroadcastReceiver() {

    lateinit var socketManager: SocketManager

    lateinit var notificationUtils: NotificationUtils

    /**
     * Volatile plus the inner re-check means only the first broadcast does the component lookup,
     * even if two broadcasts arrive together.
     */
    @Volatile
    private var initialized = false
    private val lock = Any()

    private fun injectDependencies(context: Context, intent: Intent) {
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {
                    val appComponent = BroadcastReceiverComponentManager.generatedComponent(context) as AppComponent
                    notificationUtils = appComponent.sessionCache.get() as NotificationUtils
                    socketManager = appComponent.socketEventManagerProvider.get() as SocketManager
                    initialized = true
                }
            }
        }
    }

    companion object {
        private fun extractUserId(intent: Intent): String? {
            // On Android 13 and later the parcelable is read through CallIntentUtils; older
            // versions use the untyped getParcelableExtra with a safe cast, so a missing or
            // wrongly typed extra gives null.
            val incomingCall = if (PlatformUtilsKt.isTiramisuOrLater()) {
                CallIntentUtils.getIncomingVideoCall(intent) as IncomingVideoCall?
            } else {
                intent.getParcelableExtra<Parcelable>("incoming.video.call.key") as? IncomingVideoCall
            }
            // A missing call or user yields null, and the callers then send no socket event.
            return incomingCall?.user?.userId
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        injectDependencies(context, intent)
        AppLogger.debug("RejectVideoCallReceiver: " + intent.action)
        when (intent.action) {
            "com.loyalfans.action.REJECT_CALL" -> {
                // The socket answer is sent only when a user id is found; the notification cancel
                // and the service stop below run either way.
                extractUserId(intent)?.let { userId ->
                    socketManager.emit(
                        VideoCallAnswer::class.java,
                        VideoCallAnswer(userId, true),
                        "vc-answer"
                    )
                }
                // Remove the incoming call notification
                (notificationUtils as NotificationUtilsImpl).notificationHelper.notificationManager.cancel(null, 987)
                context.stopService(Intent(context, IncomingCallService::class.java))
            }
            "com.loyalfans.action.END_CALL" -> {
                extractUserId(intent)?.let { userId ->
                    socketManager.emit(
                        CloseVideoCallEvent::class.java,
                        CloseVideoCallEvent(userId),
                        "vc-call-stop"
                    )
                }
            }
            else -> {}
        }
    }
}
