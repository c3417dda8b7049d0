/*
 * Routes clicks on the video store settings screen to its view model, with the constructor's kind
 * choosing the action: going back, toggling the default download option through the API, handing
 * the current view state to a state updater, or asking for confirmation before a mass enable or
 * disable of video downloads. Each branch casts fragment.viewModel to VideoStoreSettingsViewModel,
 * which throws ClassCastException if it holds another type.
 */
package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.general.VideoStoreSettingsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.VideoStoreAllowDownloadBody

internal class VideoStoreClickListener(
    private val fragment: VideoStoreSettingsFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel as VideoStoreSettingsViewModel
                viewModel.settingsUseCase.goBack()
            }

            1 -> {
                val viewModel = fragment.viewModel as VideoStoreSettingsViewModel
                // The state is read before the loading update so the request sends the opposite of
                // the option shown at click time; for example, an option of false sends an
                // allow-download body of true.
                val videoStoreSettingsViewState = viewModel.viewState

                viewModel.observeViewState(LoadingStateUpdater(11))

                // The response goes to VideoStoreStateUpdater with code 2, while kind 2 below
                // hands the current state to the same updater with code 1.
                viewModel.subscribeWithDefaults(
                    single = viewModel.getPrimaryStoreSource().remoteDataSource.apiService
                        .updateAllowDownload(VideoStoreAllowDownloadBody(!videoStoreSettingsViewState.defaultDownloadOption)),
                    subscriber = VideoStoreStateUpdater(viewModel, 2)
                )
            }

            2 -> {
                val viewModel = fragment.viewModel as VideoStoreSettingsViewModel
                viewModel.withViewState(VideoStoreStateUpdater(viewModel, 1))
            }

            3 -> {
                val viewModel = fragment.viewModel as VideoStoreSettingsViewModel
                // Confirming runs MassActionAction with 1 here and with 0 in the disable branch,
                // which also catches every kind above 3 or below 0.
                viewModel.settingsUseCase.showAlertDialog(
                    title = viewModel.getNavigator().context.getString(R.string.confirmation_required_text),
                    message = viewModel.getNavigator().context.getString(R.string.enable_videos_download_mass_action_warning),
                    primaryButtonText = viewModel.getNavigator().context.getString(R.string.confirm_text),
                    secondaryButtonText = viewModel.getNavigator().context.getString(R.string.cancel_button),
                    action = MassActionAction(viewModel, 1)
                )
            }

            else -> {
                val viewModel = fragment.viewModel as VideoStoreSettingsViewModel
                viewModel.settingsUseCase.showAlertDialog(
                    title = viewModel.getNavigator().context.getString(R.string.confirmation_required_text),
                    message = viewModel.getNavigator().context.getString(R.string.disable_videos_download_mass_action_warning),
                    primaryButtonText = viewModel.getNavigator().context.getString(R.string.confirm_text),
                    secondaryButtonText = viewModel.getNavigator().context.getString(R.string.cancel_button),
                    action = MassActionAction(viewModel, 0)
                )
            }
        }
    }
}
