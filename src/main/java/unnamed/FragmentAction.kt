package unnamed

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valvodor.loyalfanscreator.poststories.ui.AddToStoryDialogViewModel

/**
 * A fragment's reaction to a value its views report; [kind] 1: the add-to-story sheet, once
 * hidden, leaves the screen.
 */
class FragmentAction(
    private val fragment: Fragment,
    private val kind: Int,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        if (kind == 1 && value == BottomSheetBehavior.STATE_HIDDEN) {
            ((fragment as AddToStoryDialogFragment).viewModel as AddToStoryDialogViewModel).schedulers.goBack()
        }
    }
}
