package unnamed

import android.content.SharedPreferences
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.editprofile.ui.fragment.EditProfileViewModel
import com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditAudioMediaViewModel
import com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditVideoMediaViewModel
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel
/* kind 5: created by no file (LFVideoView mutes through its own volume listener)
import com.valvodor.loyalfanscreator.timeline.ui.view.LFVideoView
*/
import com.valvodor.loyalfanscreator.usersettings.ui.UserSettingsViewModel
import com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText

// Shared checked-change listener; type selects which kind of target is handled.
class CheckedChangeHandler(@JvmField val target: Any, @JvmField val type: Int) : CompoundButton.OnCheckedChangeListener {
    /**
     * Each branch casts target to one fixed type, so a type code paired with the wrong target
     * throws ClassCastException on the first toggle.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when(type) {
            /* kind 0: created by no file (unresolved reference 'g0'.)
            0 -> {
                // f0 is forwarded after the group update even when g0 is null, so the chip's own
                // listener always sees the toggle.
                val listener=(target as Chip).g0
                if (listener != null) {
                    val sm=(listener as ChipCheckedListener).group
                    sm as FlashState
                    // Unchecking passes the group's selectionRequired flag, and notifyStateChanged
                    // runs only when checkChip or uncheckChip returns true, so a toggle that
                    // changes nothing sends no notification.
                    if(if(isChecked) sm.checkChip(target) else sm.uncheckChip(target,sm.selectionRequired))
                        sm.notifyStateChanged()
                }
                (target as Chip).f0?.onCheckedChanged(button, isChecked)
            }
            */
            1 -> {
                val activity= target as MessagesListFragment
                (activity.viewModel as ConversationsViewModel).setVideoCallEnabled(isChecked)
            }
            /* kind 2: created by no file (unresolved reference 'MediaPickerFragment'.)
            2-> {
                val activity= target as MediaPickerFragment
                val vm= activity.viewModel as EditAudioMediaViewModel
                vm.observeViewState(ActionFunction(isChecked, vm, 2))
            }
            */
            3 -> {
                val dialogFragment = target as EditProfileFragment
                // Both branches build the same dialog with SEND_NOW and the same button texts;
                // only the title and message differ by isChecked.
                val confirmationDialogFragment =
                    if (isChecked) {
                        val message = dialogFragment.getString(R.string.enable_subscription_message)
                        val title = dialogFragment.getString(R.string.enable_subscription_title)
                        val action = ConfirmAction.SEND_NOW
                        val positiveText = dialogFragment.getString(R.string.continue_text)
                        val negativeText = dialogFragment.getString(R.string.cancel_text)
                        val fragment = ConfirmationDialogFragment()
                        val bundle = bundleOf("mdf.titleArgument.key" to title, "mdf.messageArgument.key" to message)
                        bundle.putSerializable("mdf.actionArgument.key", action)
                        bundle.putString("mdf.positiveButtonTextArgument.key", positiveText)
                        bundle.putString("mdf.negativeButtonTextArgument.key", negativeText)
                        fragment.setArguments(bundle)
                        fragment
                    }
                    else {
                        val message = dialogFragment.getString(R.string.disable_subscription_message)
                        val title = dialogFragment.getString(R.string.disable_subscriptions_title)
                        val action = ConfirmAction.SEND_NOW
                        val positiveText = dialogFragment.getString(R.string.continue_text)
                        val negativeText = dialogFragment.getString(R.string.cancel_text)
                        val fragment = ConfirmationDialogFragment()
                        val bundle = bundleOf("mdf.titleArgument.key" to title, "mdf.messageArgument.key" to message)
                        bundle.putSerializable("mdf.actionArgument.key", action)
                        bundle.putString("mdf.positiveButtonTextArgument.key", positiveText)
                        bundle.putString("mdf.negativeButtonTextArgument.key", negativeText)
                        fragment.setArguments(bundle)
                        fragment
                    }
                // Confirming applies the change (set-subscription-status).
                confirmationDialogFragment.listener = ConfirmationDialogListener {
                    (dialogFragment.viewModel as EditProfileViewModel).setAcceptSubscriptions(isChecked)
                }
                confirmationDialogFragment.show(
                    dialogFragment.parentFragmentManager,
                    ""
                )
            }
            /* kind 4: created by no file (unresolved reference 'VideoMediaPickerFragment'.)
            4 -> {
                val activity= target as VideoMediaPickerFragment
                val vm= activity.viewModel as EditVideoMediaViewModel
                vm.observeViewState(ActionFunction(isChecked, vm, 3))
            }
            */
            /* kind 5: created by no file (LFVideoView mutes through its own volume listener; savedVolume is private there)
            5 -> {
                val videoView=target as LFVideoView
                if (isChecked) {
                    // A null player makes both branches a no-op. Unmuting restores savedVolume
                    // rather than full volume.
                    videoView.player?.setVolume(0.0f)
                } else {
                    videoView.player?.setVolume(videoView.savedVolume)
                }
            }
            */
            /* kind 6: created by no file (unresolved reference 'AudioSettingsRowBinding'.)
            6->{
                val box=target as AudioSettingsRowBinding
                val editText=box.priceInput as TextInputEditText
                // Read before the field is cleared. Checking turns "3.00" into "", so a later
                // uncheck reads "" and falls back to "0.5".
                val savedValue=editText.text.toString()
                if (isChecked) {
                    editText.isEnabled=false
                    editText.setText("")
                    editText.setHint(R.string.free_text)
                }else{
                    editText.isEnabled=true
                    editText.setText(if (savedValue=="") "0.5" else savedValue)
                    editText.setHint(R.string.zero_value_hint)
                }
            }
            */
            /* kind 7: created by no file (unresolved reference 'priceInput'.)
            7->{
                val box=target as CampaignOffersBinding
                val editText=box.priceInput as TextInputEditText
                if (isChecked) {
                    editText.isEnabled=false
                    editText.setText("")
                    editText.setHint(R.string.free_text)
                }else{
                    editText.isEnabled=true
                    // Unchecking always writes "0.5" and discards the earlier value. The hint set
                    // on check is not reset here.
                    editText.setText("0.5")

                }
            }
            */
            8 -> {
                val listener=target as PostLabelItem
                when(isChecked) {
                    // These listeners are nullable, so a missing one makes the toggle a no-op.
                    true -> listener.addLabelToPostClickListener?.invoke()
                    false -> listener.removeLabelFromPostClickListener?.invoke()
                }
            }
            9 -> {
                val listener=target as ReleaseFormModel
                when(isChecked) {
                    true -> listener.addReleaseFormClickListener?.invoke()
                    false -> listener.removeReleaseFormClickListener?.invoke()
                }
            }
            10 -> {
                val listener=target as SelectableTag
                when(isChecked) {
                    // These listeners are non-null and are always invoked.
                    true -> listener.addTagClickListener.invoke()
                    false -> listener.removeTagClickListener.invoke()
                }
            }
            else ->{
                // This branch handles every type code not matched above, not just one value.
                val activity= target as UserSettingsFragment
                val vm= activity.viewModel as UserSettingsViewModel
                val debugLogTree = vm.storageLocation
                when(isChecked) {
                    true -> {
                        // close the current file tree before planting a fresh one
                        val currentTree = debugLogTree.activeTree
                        if (currentTree != null) {
                            // The old tree's worker is shut down and its writer closed and nulled.
                            // The old tree is not removed from TreeRegistry here.
                            currentTree.worker.shutdown()
                            val writer = currentTree.writer
                            writer?.close()
                            currentTree.writer = null
                        }
                        val tree = FileLogTree(debugLogTree.logTarget, debugLogTree.logOptions)
                        val forest = TreeRegistry.forest
                        // On this guard the handler returns early, so the preference write and
                        // view-state update below never run for this toggle.
                        if ((tree as Any) === forest) {
                            Failures.fail("Cannot plant Timber into itself.")
                            return
                        }
                        val trees = TreeRegistry.trees
                        // Adding the tree and rebuilding treeArray share one lock, so treeArray is
                        // always a full snapshot of trees.
                        synchronized(trees) {
                            trees.add(tree)
                            TreeRegistry.treeArray = trees.toTypedArray()
                        }
                        debugLogTree.activeTree = tree
                    }
                    else -> debugLogTree.uproot()
                }
                // Runs for both states after the tree change. apply() writes asynchronously, so a
                // read right after may still see the old value.
                val editor = (vm.prefsHelper.primary as SharedPreferences).edit()
                editor.putBoolean(".debugLogsEnabled.key", isChecked)
                editor.apply()
                vm.observeViewState(VideoCallResultHandler(isChecked, 14))

            }
        }
    }
}
