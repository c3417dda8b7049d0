/*
 * Reacts to JSON socket events for the main screen, which the parent listener has already decoded.
 * With kind 0, a video call event cancels a notification on Android 12 and later. With any other
 * kind, a new chat message becomes an in-app notification. This happens only when message
 * notifications are off and in-app ones are on, and the sender's small avatar URL is passed to a
 * loader along with the message details.
 */
package unnamed

import android.os.Build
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
    /**
     * The event arrives already parsed into the class chosen in the constructor, so each cast
     * below must match kind.
     */
    override fun handleEvent(event: Any) {
        when (kind) {
            0 -> {
                val call = event as IncomingVideoCall
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Dismisses the incoming video call notification
                    viewModel.notificationHelper.notificationManager.cancel(null, 987)
                }
            }
            else -> {
                val msg = event as NewMessageEvent
                val logger = AppLogger.instance
                // The preference defaults to true, so when it was never saved showInApp is false.
                val showInApp = !viewModel.notificationPrefs.prefs
                    .getBoolean(".messageNotificationsEnabled.key", true)
                val prefs = viewModel.notificationPrefs

                logger.info("Main Menu new message event: show in app notification: " + showInApp + "  " +
                        prefs.isInAppNotificationsEnabled
                )
                // This is the same test as showInApp, joined with the in-app toggle. If either
                // fails, the message is dropped without any log warning.
                if (!prefs.prefs.getBoolean(".messageNotificationsEnabled.key", true) &&
                    prefs.isInAppNotificationsEnabled) {
                    // This is null when the sender has no photo or the photo has no images, and
                    // the loader then receives a null URL.
                    val senderIconURL: String? = if (!(msg.user.profilePhoto == null ||
                                msg.user.profilePhoto!!.images == null)
                    ) msg.user.profilePhoto!!.images!!.small else null
                    val text = msg.newMessage
                    val senderId = msg.fromUser
                    val senderName = msg.user.name
                    // If any of these fields is empty, nothing is displayed and the warning below
                    // is logged.
                    if (text.isNotEmpty() && senderId.isNotEmpty() && senderName.isNotEmpty()
                    ) {
                        // Only shown while an activity is running
                        val activity = AppLifecycleTracker.currentActivity
                        // With no tracked activity, the message is dropped silently.
                        if (AppLifecycleTracker.activityCount > 0 && activity != null) {
                            val isSound: Boolean = prefs.isInAppSoundEnabled

                            // The load result goes to a callback built from the message text,
                            // sender and sound setting.
                            InAppMessageImageCallback.load(
                                activity, senderIconURL,
                                InAppMessageImageCallback(activity, text, senderId, senderName, isSound)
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
