/*
 * Stores a push token and two message notification flags in preferences. It then returns the
 * settings wrapped in a Single for the next Rx step.
 */
package unnamed

import com.valvodor.loyalfanscreator.notificationsettingslib.model.MessageNotificationSettings

import io.reactivex.rxjava3.core.Single
import kotlin.jvm.internal.Ref

class MessageSettingsSaver(
    val owner: ApiHolder2,
    val fanIdRef: Ref.ObjectRef<*>
) : CombinerFunction {
    override fun apply(input: Any?): Any {
        val settings = input as MessageNotificationSettings
        val prefs = owner.prefs
        // The shared reference must hold a non-null String when apply runs, or the cast throws.
        prefs.setPushToken(fanIdRef.element as String)

        // Each flag is written in its own edit and applied asynchronously.
        prefs.prefs.edit().putBoolean(".messageNotificationsEnabled.key", settings.active).apply()
        prefs.prefs.edit().putBoolean(".messageNotificationsSoundEnabled.key", settings.soundEnable).apply()
        return Single.just(settings)
    }
}
