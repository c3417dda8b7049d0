/*
 * Click handler for the poll-limit chooser dialog. Kinds other than 0 read the picker value, write
 * it as pollDurationDays into the CreatePostFragment view model's UI state, and then dismiss the
 * dialog. With no callback the value is dropped, but the dialog still closes.
 */
package unnamed

import android.view.View
import android.widget.NumberPicker
import kotlinx.coroutines.flow.update

// kind 0 only closes the dialog, other kinds store the picked poll duration first
class QuantityPickerClickListener(val dialogFragment: PollLimitChooserDialog, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = dialogFragment.dialog
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
            else -> {
                val value = (dialogFragment.binding.limitPicker as NumberPicker).value
                val callback = dialogFragment.callback
                if (callback != null) {
                    // The cast assumes the callback is a CreatePostFragment; any other
                    // implementation throws ClassCastException.
                    val uiStateFlow = (callback as CreatePostFragment).viewModel._uiState
                    // update retries its copy if another writer changes the state in between, so
                    // the other fields of pollUiState and of the wider UI state are kept.
                    uiStateFlow.update {
                        it.copy(pollUiState = it.pollUiState.copy(pollDurationDays = value))
                    }
                }
                val dialog = dialogFragment.dialog
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
        }
    }
}
