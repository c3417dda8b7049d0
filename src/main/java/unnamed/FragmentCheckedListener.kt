package unnamed

import android.widget.CompoundButton
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.AddMessagePriceRuleViewModel

/**
 * The "free" boxes of the add/edit price rule screen (kind 2 text, 3 image, 4 video, 0 audio, 1
 * gif): the kind's price turns free or paid (MessagePriceRuleInitializer), then save is checked.
 */
class FragmentCheckedListener(private val fragment: AddMessagePriceRuleFragment, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val viewModel = fragment.getViewModel() as AddMessagePriceRuleViewModel
        // MessagePriceRuleInitializer's kinds: 0 gif, 1 video, 2 image, 3 audio, any other text.
        val messageKind = when (kind) {
            2 -> 4
            3 -> 2
            4 -> 1
            0 -> 3
            else -> 0
        }
        @Suppress("UNCHECKED_CAST")
        viewModel.observeViewState(MessagePriceRuleInitializer(isChecked, viewModel, messageKind)
            as (AddNewMessagePriceRuleViewState) -> Unit)
        viewModel.onBackPressed()
    }
}
