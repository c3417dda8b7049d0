package unnamed

import io.reactivex.rxjava3.core.Single
import kotlin.jvm.internal.Ref

/**
 * The notification settings' local side: the preferences that keep the push token and the
 * message-notification switches once the server has saved them, and the [repository] that saves
 * them there.
 */
class ApiHolder2(@JvmField val prefs: NotificationPrefs, @JvmField val repository: NotificationSettingsRepository) {

    /**
     * Saves the private-message switches under the device's push token; once the server has them,
     * the token and the switches are kept in [prefs].
     */
    fun schedule(settings: NotificationChannelSettings): Single<Any> {
        val tokenRef = Ref.ObjectRef<String?>()
        return Single.fromCallable { prefs.getPushToken() }
            .flatMap { SaveSettingsMapper(tokenRef, settings, repository).apply(it) as Single<*> }
            .flatMap { MessageSettingsSaver(this, tokenRef).apply(it) as Single<Any> }
    }

    /** Saves the chat-request switches under the device's push token. */
    fun scheduleChatRequests(settings: NotificationChannelSettings): Single<Any> =
        repository.saveChatRequests(prefs.getPushToken(), settings).map { it }
}
