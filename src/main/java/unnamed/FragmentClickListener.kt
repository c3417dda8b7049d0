package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.AddMessagePriceRuleViewModel

/** The buttons of the add/edit price rule screen: 0 goes back, 1 saves the rule (AddMessagePriceRuleCallback 1). */
class FragmentClickListener(private val fragment: AddMessagePriceRuleFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> {
                val viewModel = fragment.getViewModel() as AddMessagePriceRuleViewModel
                @Suppress("UNCHECKED_CAST")
                viewModel.observeViewState(AddMessagePriceRuleCallback(viewModel, 1) as (AddNewMessagePriceRuleViewState) -> Unit)
            }
        }
    }
}
