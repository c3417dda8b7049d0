package unnamed

/** The argument keys the settings menu screens are opened with (AppNavigator.openSettingsOptions). */
object AuthNavArgs {
    const val screenKey = "SettingsMenuOptionsType.key"
}
