/*
 * Handles a click on the audio store settings screen with one of five actions picked by the
 * canShowDot selector, each run on the fragment's view model cast to AudioStoreSettingsViewModel.
 * Selector 0 navigates back, 1 flips the allow-download setting through the settings API, 2 hands
 * an action to withViewState, and 3 or any other value asks for confirmation before a mass action
 * on audio downloads.
 */
package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.audiostoresettings.AudioStoreSettingsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.AudioStoreAllowDownloadBody

class AudioStoreClickListener(
  val fragment: AudioStoreSettingsFragment,
  val canShowDot: Int,
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (canShowDot) {
      0 -> {
        (fragment.viewModel as AudioStoreSettingsViewModel).dispatcher.goBack()
      }

      1 -> {
        with(fragment.viewModel as AudioStoreSettingsViewModel) {
          val viewState = this.viewState as AudioStoreSettingsViewState
          updateState(StateReducerLambda(27))
          // The flag is negated from the state read before updateState runs, so a stored true
          // sends false to the API.
          val allowDownload = !viewState.allowDownload
          execute(
            settingsRepository.dataSource.api.updateAudioStoreAllowDownload(
              AudioStoreAllowDownloadBody(allowDownload)
            ),
            AudioStoreSettingsAction(this, 5),
          )
        }
      }
      2 -> {
        with(fragment.viewModel as AudioStoreSettingsViewModel) {
          withViewState(AudioStoreSettingsAction(this, 2))
        }
      }
      3 -> {

        with(fragment.viewModel as AudioStoreSettingsViewModel) {
          // Confirming runs MassActionConfirmLambda with selector 0, paired with the enable
          // warning.
          dispatcher.showAlertDialog(
            repository.context.getString(R.string.confirmation_required_text),
            repository.context.getString(R.string.enable_audios_download_mass_action_warning),
            repository.context.getString(R.string.confirm_text),
            repository.context.getString(R.string.cancel_button),
            MassActionConfirmLambda(
              this,
              0,
            ),
          )
        }
      }
      else -> {

        // Every selector above 3 or below 0 lands here, showing the disable warning, and
        // MassActionConfirmLambda gets selector 1 instead of 0.
        with(fragment.viewModel as AudioStoreSettingsViewModel) {
          dispatcher.showAlertDialog(
            repository.context.getString(R.string.confirmation_required_text),
            repository.context.getString(R.string.disable_audios_download_mass_action_warning),
            repository.context.getString(R.string.confirm_text),
            repository.context.getString(R.string.cancel_button),
            MassActionConfirmLambda(
              this,
              1,
            ),
          )
        }
      }
    }
  }
}
