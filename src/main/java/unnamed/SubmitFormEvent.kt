/*
 * Form event carrying a report id and an optional message id.
 */
package unnamed

data class SubmitFormEvent(
    val reportId: String,
    val messageId: String?
) : FormEvent
