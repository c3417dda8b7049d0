package unnamed

/** An action of the audio store settings screen, handled by AudioStoreSettingsViewModel.handleAction. */
interface StoreSettingsAction

object BackClickedAction : StoreSettingsAction

/** The default download option's switch was set to [allow]. */
data class UpdateDefaultDownloadOptionAction(val allow: Boolean) : StoreSettingsAction

/** The default price field now holds [text]. */
data class UpdatePriceTextAction(val text: String) : StoreSettingsAction

object UpdateAudioPriceAction : StoreSettingsAction

object EnableDownloadMassActionClickedAction : StoreSettingsAction

object DisableDownloadMassActionClickedAction : StoreSettingsAction
