/*
 * Shows a number picker of group names from the view state and reports the chosen index to the
 * parent fragment. The view model comes from this fragment's own store, and updateView redraws the
 * picker on each new state. onAttach must find the callback before the next button can report
 * anything.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.GroupSelectionViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GroupSelectionDialogFragment :
    BaseBindingFragment<GroupSelectionBinding, GroupSelectionViewState>(GroupSelectionBinding::inflate) {

    private var callback: GroupSelectionCallback? = null

    override fun createViewModel(): BaseViewModel<*> {
        return ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[GroupSelectionViewModel::class]
    }

    override fun updateView(
        binding: GroupSelectionBinding,
        state: GroupSelectionViewState
    ) {
        val picker = binding.picker
        val groupNames = state.groupNameList

        // An empty list still gets a valid 0..0 range. Three names give maxValue 2, so picker
        // values are list indices.
        picker.maxValue = if (groupNames.isEmpty()) 0 else groupNames.size - 1
        picker.minValue = 0
        picker.wrapSelectorWheel = false
        // An empty array would be shorter than the one-slot range, so null is set instead.
        picker.displayedValues = if (groupNames.isEmpty()) null else groupNames
        binding.nextButton.setOnClickListener {
            dismiss()
            // Reports the picker index, not the name. Nothing is reported when onAttach found no
            // callback.
            callback?.onGroupSelected(binding.picker.value)
        }
    }

    override fun bindContent(binding: GroupSelectionBinding, savedInstanceState: Bundle?) {
        // The done button only closes the dialog and reports no selection.
        binding.doneButton.setOnClickListener { dismiss() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only the parent fragment is checked, not the host activity. Without it a warning is
        // logged and selections are dropped.
        val parent = parentFragment
        if (parent is GroupSelectionCallback) {
            callback = parent
            return
        }
        AppLogger.instance.logWarning(
            "GroupSelectionDialogFragment should be displayed inside an activity/fragment that implement GroupSelectionCallback : $context"
        )
    }

}
