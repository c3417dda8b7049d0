package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel

/**
 * Case 0 opens the create dialog, cases 1 and 2 drive the labels view model, and any other case
 * dismisses the dialog.
 */
class ClickHandler(
    private val fragment: ViewPostLabelsFragment,
    private val case: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (case) {
            0 -> {
                CreateNewLabelDialogFragment().show(
                    fragment.parentFragmentManager,
                    "CreateNewPostLabelDialogFragment"
                )
            }

            1 -> {
                (fragment.viewModel as PostLabelsViewModel).observeViewState(ResetAction(4))
                // Detaching the touch helper stops drag handling on the label list.
                fragment.labelItemTouchHelper.attachToRecyclerView(null)
            }

            2 -> {
                val viewModel = fragment.viewModel as PostLabelsViewModel
                viewModel.withViewState(ViewStateUpdater(viewModel, 5))
                viewModel.observeViewState(ResetAction(5))
            }

            else -> {
                fragment.dialog?.dismiss()
            }
        }
    }
}
