package unnamed

import android.content.Context
import com.valvodor.loyalfanscreator.socketcomlib.events.NewMessageEvent
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall
import com.valvodor.loyalfanscreator.viewmodel.main.MainViewModel
import com.google.gson.Gson

/**
 * kind must be 0 or 1. Here 1 selects NewMessageEvent and any other value selects
 * IncomingVideoCall, but handleEvent casts every non-zero kind to NewMessageEvent.
 */
class MainEventHandler(gson: Gson?, val viewModel: MainViewModel, val kind: Int) :
    JsonEventListener(
        gson, if (kind == 1) NewMessageEvent::class.java else IncomingVideoCall::class.java
    ) {
    override fun handleEvent(event: Any) {
        when (kind) {
            0 -> {
                val call = event as IncomingVideoCall
                // Below Android S the call notification is not cancelled here.
                if (BuildVersions.isSOrLater()) {
                    // Dismisses the incoming video call notification
                    (viewModel.navigator as NotificationHelper)
                        .notificationCenter.manager.cancel(null, 987)
                }
            }
            else -> {
                val msg = event as NewMessageEvent
                val chatState = viewModel.instance
                val logger = AppLogger.instance
                val deviceInfo = viewModel.deviceInfo
                // Logged only; it repeats the first half of the condition below.
                val showInApp = !(deviceInfo.payload as NotificationPrefs).preferences
                    .getBoolean(".messageNotificationsEnabled.key", true)
                val prefs = deviceInfo.payload as NotificationPrefs

                logger.info("Main Menu new message event: show in app notification: " + showInApp + "  " +
                        prefs.inAppNotificationsEnabled
                )
                // The key defaults to true, so in-app display needs an explicit false for system
                // message notifications plus in-app notifications enabled.
                if (!prefs.preferences.getBoolean(".messageNotificationsEnabled.key", true) &&
                    prefs.inAppNotificationsEnabled) {
                    // Null when the sender has no photo or no images.
                    val senderIconURL: String? = if (!(msg.user.profilePhoto == null ||
                                msg.user.profilePhoto!!.images == null)
                    ) msg.user.profilePhoto!!.images!!.small else null
                    val text = msg.newMessage
                    val senderId = msg.fromUser
                    val senderName = msg.user.name
                    // Only these checks log a warning. A skip because no activity is running or
                    // the chat is open stays silent.
                    if (text.isNotEmpty() &&
                        (viewModel.navigator as NotificationHelper).isInAppMessageSupported(text)
                        && senderId.isNotEmpty() && senderName.isNotEmpty()
                    ) {
                        // Only shown while an activity is running and the sender's chat is not the open one
                        if (Bridge.activityCount > 0 && chatState.activeChatUserId != senderId) {
                            val notifier = viewModel.inAppNotifier
                            val isSound: Boolean = prefs.inAppSoundEnabled

                            ContextUtils.loadBitmap(
                                notifier.target as Context?, senderIconURL,
                                InAppMessageImageCallback(notifier, text, senderId, senderName, isSound)
                            )
                        }
                    } else {
                        logger.warn("New in app message notification cannot be displayed, some information are missing or not supported")
                    }
                }
            }
        }
    }


}
