package unnamed

import android.view.View

/**
 * A click that swaps a screen's header for its search bar (kind 1: the post labels screen) or shows the
 * search bar (kind 4: the release forms screen); the search listener's onSearchClosed swaps them back.
 */
class CancelClickListener(private val binding: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val labels = binding as FragmentPostLabelsBinding
                labels.headerView.visibility = View.GONE
                labels.searchView.visibility = View.VISIBLE
                labels.searchView.requestFocus()
            }
            4 -> {
                val releaseForms = binding as FragmentReleaseFormsBinding
                releaseForms.searchLabelLayout.visibility = View.VISIBLE
                releaseForms.searchView.requestFocus()
            }
            else -> throw IllegalStateException("CancelClickListener kind $kind")
        }
    }
}
