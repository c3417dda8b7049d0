package unnamed

import com.valvodor.loyalfanscreator.notificationsettingslib.model.MessageNotificationSettings
import com.valvodor.loyalfanscreator.notificationsettingslib.model.SaveMessageNotificationSettingsBody
import io.reactivex.rxjava3.core.Single

/** The message notification settings on the server, through [api]. */
class NotificationSettingsRepository(@JvmField val api: MessageNotificationSettingsApi) {

    /** Both settings groups, private messages first, then chat requests (blocking). */
    fun loadAll(): List<MessageNotificationSettings> = listOf(
        api.getMessageNotificationSettings().blockingGet().notificationMessageConfigs,
        api.getChatRequestNotificationSettings().blockingGet().notificationMessageConfigs
    )

    /** Saves the chat-request switches under the device's push [token]; answers what the server kept. */
    fun saveChatRequests(token: String, settings: NotificationChannelSettings): Single<MessageNotificationSettings> =
        api.saveChatRequestNotificationSettings(
            SaveMessageNotificationSettingsBody(token, settings.messagesNotifications, settings.messagePreviews)
        ).map { it.notificationMessageConfigs }
}
