package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.storieshighlights.ui.SelectHighlightCoverViewModel

/**
 * A click on a screen's view, picked by kind with the values it captured: 21 saves the new
 * highlight (first the cover picker, second its binding) under the name typed.
 */
class BindingClickListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            21 -> {
                val fragment = first as SelectHighlightCoverFragment
                val binding = second as SelectHighlightCoverBinding
                val viewModel = fragment.getViewModel() as SelectHighlightCoverViewModel
                viewModel.updateState { it.isSaving = true }
                viewModel.updateState(ViewModelUpdateAction(21, viewModel, binding.titleInput.text.toString()))
            }
            else -> throw IllegalArgumentException("BindingClickListener kind $kind")
        }
    }
}
