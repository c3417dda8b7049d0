package unnamed

import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.GroupSelectionViewModel

/**
 * The group picker's done action; the dialog reports the picked group itself, so done only closes.
 */
class GroupSelectedListener(val viewModel: GroupSelectionViewModel) : () -> Unit {
    override fun invoke() = Unit
}
