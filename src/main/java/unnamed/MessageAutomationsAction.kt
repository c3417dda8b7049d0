/*
 * Handles a chosen fan id by passing a ComparatorSelectionFunction to the dialog's
 * MessageAutomationsViewModel, then closing the dialog.
 */
package unnamed

import com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsViewModel

class MessageAutomationsAction(val dialog: MessageAutomationsDialog, val variant: Int) : Function1<String, Unit> {
    override fun invoke(fanId: String) {
        // Variant 0 puts fanId before the view model and passes 14, while any other variant swaps
        // that order and passes 13.
        when (variant) {
            0 -> {
                val viewModel = dialog.callback.getViewModel() as MessageAutomationsViewModel
                viewModel.observeViewState(ComparatorSelectionFunction(fanId, viewModel, 14))
                dialog.close()
            }
            else -> {
                val viewModel = dialog.callback.getViewModel() as MessageAutomationsViewModel
                viewModel.observeViewState(ComparatorSelectionFunction(viewModel, fanId, 13))
                dialog.close()
            }
        }
    }
}
