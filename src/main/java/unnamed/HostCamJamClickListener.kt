package unnamed

import android.app.Dialog
import android.content.SharedPreferences
import android.view.View

import androidx.appcompat.widget.SwitchCompat

import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.userlib.model.body.UpdateCamJamAvailabilityBody

class HostCamJamClickListener(
    val owner: CamJamSettingsFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Does nothing when hostFragment is null. Otherwise the same checked value goes to the
            // state, the stored preference and the server.
            0 -> {
                val hostFragment = owner.hostFragment
                if (hostFragment != null) {
                    val binding = owner.binding
                    val checked = (binding.switchView as SwitchCompat).isChecked
                    val model: GoLiveViewModel = hostFragment.getViewModel()
                    model.acceptInvitesState.i(checked)
                    val editor = (model.preferencesStore.preferences as SharedPreferences).edit()
                    editor.putBoolean(".acceptBattleCamInvite.key", checked)
                    // apply writes the preference in the background and does not report failure.
                    editor.apply()
                    val userRepository = model.userRepository
                    model.subscribeTo(
                        userRepository.remoteSource.api
                            .updateCamJamAvailability(UpdateCamJamAvailabilityBody(checked))
                            .e(EmptyMarker.INSTANCE)
                    )
                }
            }
            else -> {
                // The dialog opens only with a host fragment, but the current dialog is always
                // dismissed.
                val hostFragment = owner.hostFragment
                if (hostFragment != null) {
                    HostCamJamFragment().y2(hostFragment.j2().u(), "HostCamJamDialogFragment")
                }
                val dialog: Dialog? = owner.e1
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
        }
    }
}
