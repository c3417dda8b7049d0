package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView

/**
 * Clicks of LFSearchView's icons; kind picks the icon. 0 is the filter button: it does nothing
 * here, as each screen that shows the filter sets its own listener on it. 1 and 2 are the two
 * clear icons: they empty the field (the search view's text watcher then reports the empty query
 * to its listener at once) and tell the listener the search is closed; a screen that keeps one of
 * them always shown uses it as its close icon.
 */
class SearchClickListener(
    private val searchView: LFSearchView,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            1, 2 -> {
                searchView.setInputText("")
                searchView.searchInputChangedListener?.onSearchClosed()
            }
            else -> Unit
        }
    }
}
