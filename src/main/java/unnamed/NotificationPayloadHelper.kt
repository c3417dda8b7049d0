package unnamed

import com.valvodor.loyalfanscreator.messagesautomationslib.model.MessagesAutomationsResponse

/**
 * A helper R8 merged under one name. The DI builds it over what a view model's helper needs
 * (ServiceProvider: the analytics provider for the audio schedule, the web cache for the
 * calendar, the notification API with kind 2 for the media cloud list), and the view models only
 * hold it. As a mapping step, kind 0 turns the message automations response into its list
 * (MessageAutomationsViewModel). [target] keeps what it was built over.
 */
class NotificationPayloadHelper @JvmOverloads constructor(
    @JvmField val target: Any?,
    @JvmField val kind: Int = -1
) : CombinerFunction {

    override fun apply(value: Any?): Any? = when (kind) {
        0 -> (value as MessagesAutomationsResponse).automations
        else -> throw IllegalStateException("NotificationPayloadHelper kind $kind maps nothing")
    }
}
