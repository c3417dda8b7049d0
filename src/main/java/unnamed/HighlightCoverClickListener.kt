package unnamed

import android.view.View

/** The cover picker's buttons, picked by kind: 0 back to the stories, 1 clears the name. */
class HighlightCoverClickListener(
    private val fragment: SelectHighlightCoverFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.parentFragmentManager.popBackStack()
            else -> fragment.binding?.titleInput?.setText("")
        }
    }
}
