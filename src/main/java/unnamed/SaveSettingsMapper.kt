/*
 * Turns a received token into a save request: it stores the token in tokenRef, builds the body
 * from the holder's message notification and preview flags, and returns the API call mapped
 * through NOTIFICATION_CONFIGS.
 */
package unnamed

import kotlin.jvm.internal.Ref

import com.valvodor.loyalfanscreator.notificationsettingslib.model.SaveMessageNotificationSettingsBody

class SaveSettingsMapper(
    @JvmField val tokenRef: Ref.ObjectRef<String?>,
    @JvmField val settingsHolder: NotificationChannelSettings,
    @JvmField val apiHolder: NotificationSettingsRepository
) : CombinerFunction {
    override fun apply(t: Any?): Any? {
        val token = t as String
        tokenRef.element = token
        val body = SaveMessageNotificationSettingsBody(
            token,
            settingsHolder.messagesNotifications,
            settingsHolder.messagePreviews
        )
        return apiHolder.api.saveMessageNotificationSettings(body)
            .map(MultiFunction.NOTIFICATION_CONFIGS)
    }
}
