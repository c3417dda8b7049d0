/*
 * Handles clicks for the cam-jam settings fragment. Kind 0 reads the switch state and pushes it
 * three ways: into the view model's acceptBattleCamInvite value, into SharedPreferences, and to
 * the server through an availability update passed to subscribeTo. Other kinds open
 * HostCamJamFragment on the activity's fragment manager and dismiss the owner's dialog.
 */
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
            0 -> {
                val hostFragment = owner.hostFragment
                // Without a host fragment, the toggle click is ignored.
                if (hostFragment != null) {
                    val binding = owner.binding
                    val checked = (binding.switchView as SwitchCompat).isChecked
                    val model: GoLiveViewModel = hostFragment.viewModel
                    model.acceptBattleCamInvite.setValue(checked)
                    val editor = (model.reactionsHelper.preferences as SharedPreferences).edit()
                    editor.putBoolean(".acceptBattleCamInvite.key", checked)
                    // apply saves the preference without blocking the click handler.
                    editor.apply()
                    model.subscribeTo(
                        model.friendshipRepository.api
                            .updateCamJamAvailability(UpdateCamJamAvailabilityBody(checked))
                    )
                }
            }
            else -> {
                val hostFragment = owner.hostFragment
                if (hostFragment != null) {
                    HostCamJamFragment().show(hostFragment.requireActivity().supportFragmentManager, "HostCamJamDialogFragment")
                }
                // The owner's dialog is dismissed even when no host fragment is attached.
                val dialog: Dialog? = owner.dialog
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
        }
    }
}
