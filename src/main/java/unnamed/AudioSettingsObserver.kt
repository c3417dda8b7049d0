/*
 * Either closes the settings dialog or copies a GoLiveSettingsState into the dialog's views,
 * depending on the kind fixed at construction. On the render path each switch mirrors one state
 * flag, and the price views are shown only when the private price is zero or more.
 */
package unnamed

// kind 0 closes the dialog, other kinds render the settings state
class AudioSettingsObserver(val dialogFragment: GoLiveSettingsDialog, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val dialog = dialogFragment.dialog
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
            else -> {
                // Only the render path reads the value, and it must be a GoLiveSettingsState or
                // the cast throws ClassCastException; kind 0 ignores the value entirely.
                val goLiveSettingsState = value as GoLiveSettingsState
                val binding = dialogFragment.binding
                val privateCamPrice = binding.pricePrivateLayout
                val mirrorSwitch = binding.mirrorSwitch
                val isMirror = goLiveSettingsState.isMirror
                val privatePrice = goLiveSettingsState.privatePrice
                mirrorSwitch.isChecked = isMirror
                binding.acceptPrivateSwitch.isChecked = goLiveSettingsState.autoAcceptPrivate
                binding.muteNonPayersSwitch.isChecked = goLiveSettingsState.muteNonPayers
                binding.muteNonTippersSwitch.isChecked = goLiveSettingsState.muteNonTippers
                binding.muteByAudienceSwitch.isChecked = goLiveSettingsState.muteByAudience
                // a negative price means private cams are not priced
                ViewUtils2.setVisible(binding.privatePriceTitle, privatePrice >= 0.0)
                ViewUtils2.setVisible(binding.priceTitle, privatePrice >= 0.0)
                val defaultPriceLayout = privateCamPrice.defaultPriceLayout
                val priceTextInput = privateCamPrice.priceTextInput
                ViewUtils2.setVisible(defaultPriceLayout, privatePrice >= 0.0)
                // Skipping setText while the field has focus keeps a new emission from overwriting
                // what the user is typing. Otherwise the price is written through toString, so
                // 12.5 appears as "12.5".
                if (privatePrice >= 0.0 && !priceTextInput.isFocused) {
                    priceTextInput.setText(privatePrice.toString())
                }
                binding.goLiveChatTopic.setText(goLiveSettingsState.currentTopic)
            }
        }
    }
}
