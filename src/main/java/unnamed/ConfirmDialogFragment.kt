/*
 * Shows a confirmation dialog whose number picker is filled from the view state, and on confirm
 * asks the view model to create a discount from the picked index. bindContent wires cancel, and
 * updateView rebuilds the picker and confirm handler on each state. onAttach looks for a
 * DiscountFragmentCallbacks host in the context first, then in the parent fragment.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountDialogViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmDialogFragment : BaseBindingFragment<ConfirmDialogBinding, GlobalDiscountViewState>(ConfirmDialogBinding::inflate) {

    private var callback: DiscountFragmentCallbacks? = null

    override fun createViewModel(): NewGlobalDiscountDialogViewModel {
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(NewGlobalDiscountDialogViewModel::class)
    }

    override fun bindContent(binding: ConfirmDialogBinding, savedInstanceState: Bundle?) {
        binding.cancelButton.setOnClickListener {
            viewModel.dialogCancel()
            parentFragmentManager.popBackStack()
        }
    }

    override fun updateView(binding: ConfirmDialogBinding, viewState: GlobalDiscountViewState) {
        val hasAudienceOptions = viewState.audienceOptions.isNotEmpty()
        val displayedValues = if (hasAudienceOptions) viewState.audienceOptions else viewState.discountRanges
        binding.titleView.text = viewState.customTitle
        with(binding.picker) {
            // Clearing displayedValues first matters because NumberPicker throws when the current
            // array is shorter than the new min to max range.
            this.displayedValues = null
            // Three entries give a maxValue of 2. An empty list gives 0 instead of -1.
            maxValue = (displayedValues.size - 1).coerceAtLeast(0)
            minValue = 0
            wrapSelectorWheel = false
            // An empty list sets null, so the picker shows plain numbers.
            this.displayedValues = displayedValues.takeIf { it.isNotEmpty() }?.toTypedArray()
        }
        binding.confirmButton.setOnClickListener {
            // The picker value is an index into whichever list is shown. Audience options, when
            // present, take precedence over discount ranges.
            if (hasAudienceOptions) viewModel.createCustomDiscount(binding.picker.value) else viewModel.createAutoDiscount(binding.picker.value)
            parentFragmentManager.popBackStack()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when {
            context is DiscountFragmentCallbacks -> callback = context
            parentFragment is DiscountFragmentCallbacks -> callback = parentFragment as DiscountFragmentCallbacks
            else -> AppLogger.instance.log(
                "NewGlobalDiscountDialogFragment should be displayed inside an activity/fragment that " + "implements NewGlobalDiscountCallback : " + context
            )
        }
    }
}
