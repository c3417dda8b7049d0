package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.AddMessagePriceRuleViewModel

/**
 * The buttons of the add/edit price rule screen and of the post labels screen: 0 goes back, 1 saves the rule
 * (AddMessagePriceRuleCallback 1) or asks for a new label's name.
 */
class FragmentClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> if (fragment is PostLabelsFragment) {
                CreateNewPostLabelDialogFragment().show(fragment.childFragmentManager, "CreateNewPostLabelDialogFragment")
            } else {
                val viewModel = (fragment as AddMessagePriceRuleFragment).getViewModel() as AddMessagePriceRuleViewModel
                @Suppress("UNCHECKED_CAST")
                viewModel.observeViewState(AddMessagePriceRuleCallback(viewModel, 1) as (AddNewMessagePriceRuleViewState) -> Unit)
            }
        }
    }
}
