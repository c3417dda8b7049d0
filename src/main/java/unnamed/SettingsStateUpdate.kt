package unnamed

/**
 * Changes one setting in a settings screen's state; kind picks the setting.
 * 25: the e-mail new-followers summary flips and its loading ends, once the update was accepted.
 */
class SettingsStateUpdate(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (kind) {
            25 -> (state as EmailNotificationSettingsState).apply {
                newFollowersSummary = !newFollowersSummary
                newFollowersSummaryLoading = false
            }
            else -> throw IllegalArgumentException("SettingsStateUpdate kind $kind")
        }
    }
}
