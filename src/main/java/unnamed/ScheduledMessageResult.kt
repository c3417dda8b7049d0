/*
 * Holds the options with an optional scheduled message, and toString prints it as Result, not the
 * class name.
 */
package unnamed

import com.valvodor.loyalfanscreator.data.model.response.ScheduledMassMessageResponse

data class ScheduledMessageResult(
    val options: List<*>,
    val scheduledMessage: ScheduledMassMessageResponse?
) {
    override fun toString(): String = "Result(options=$options, scheduledMessage=$scheduledMessage)"
}
