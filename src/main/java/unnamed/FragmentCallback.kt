package unnamed

import android.content.DialogInterface
import android.os.Bundle
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.AddMessagePriceRuleViewModel

/**
 * kind picks the handler, and owner must have the matching type or the cast throws.
 */
class FragmentCallback(@JvmField val owner: Any, @JvmField val kind: Int) : DialogInterface.OnClickListener, (Any?) -> Any? {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (kind) {
            7 -> {
                // MessageDialogFragment's positive button; with no listener set the click only
                // closes the dialog.
                (owner as MessageDialogFragment).listener?.onConfirmed()
            }
        }
    }

    /**
     * AddMessagePriceRuleFragment's inputs: kinds 2 (text), 3 (image), 4 (video), 5 (audio) and 0
     * (gif) take a typed price into the rule's state and check save again; kind 1 offers the fan
     * groups the view model sent in the group picker.
     */
    override fun invoke(value: Any?): Any? {
        val fragment = owner as AddMessagePriceRuleFragment
        val viewModel = fragment.getViewModel() as AddMessagePriceRuleViewModel
        when (kind) {
            1 -> {
                // The group picker, which hands the picked index back to the rule screen (onGroupSelected).
                val picker = GroupSelectionDialogFragment()
                picker.arguments = Bundle().apply { putStringArray("groupList.key", value as Array<String>) }
                picker.show(fragment.childFragmentManager, "GroupSelectionDialogFragment")
            }
            else -> {
                val text = value.toString()
                viewModel.observeViewState {
                    when (kind) {
                        2 -> textMessagePrice = text
                        3 -> imageMessagePrice = text
                        4 -> videoMessagePrice = text
                        5 -> audioMessagePrice = text
                        else -> gifMessagePrice = text
                    }
                }
                viewModel.onBackPressed()
            }
        }
        return Unit
    }
}
