package unnamed

/**
 * Sets whether the settings menu screen reloads its options on its next bind (TwoFaOptionsFragment
 * clears the flag once it has refreshed).
 */
class MenuRefreshEvent(private val needsRefresh: Boolean) : (SettingsMenuOptionsViewState) -> Unit {
    override fun invoke(state: SettingsMenuOptionsViewState) {
        state.needsRefresh = needsRefresh
    }
}
