package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel

class PostLabelsClickListener(
    val fragment: PostLabelsFragment,
    val binding: FragmentPostLabelsBinding,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            // Both modes end by showing the default actions and hiding the edit actions; both
            // also pass null to the touch helper's attach.
            0 -> {
                (fragment.viewModel as PostLabelsViewModel).updateState(ResetAction(4))
                fragment.labelItemTouchHelper.attachToRecyclerView(null)

                binding.defaultActionsView.isVisible = true
                binding.editActionsView.isVisible = false
            }
            else -> {
                val model = fragment.viewModel as PostLabelsViewModel
                // Other modes save the custom order before leaving the edit (PostLabelsHandler 5, which the code named LabelsTask).
                model.withViewState { PostLabelsHandler(model, 5)(this) }

                model.updateState(ResetAction(5))
                fragment.labelItemTouchHelper.attachToRecyclerView(null)
                binding.defaultActionsView.isVisible = true
                binding.editActionsView.isVisible = false
            }
        }
    }
}
