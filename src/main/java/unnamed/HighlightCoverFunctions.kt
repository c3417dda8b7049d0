package unnamed

import com.valvodor.loyalfanscreator.storieshighlights.ui.SelectHighlightCoverViewModel

/**
 * The cover picker's callbacks, picked by kind: 0 takes the typed name (its counter, and save
 * needs a name and a picked cover), 1 the saved highlight (the holding screen closes).
 */
class HighlightCoverFunctions(
    private val fragment: SelectHighlightCoverFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val title = value as String
                fragment.updateCharCount(title)
                (fragment.getViewModel() as SelectHighlightCoverViewModel).updateState {
                    it.isSaveEnabled = title.isNotEmpty() && it.covers.any { cover -> cover.isSelected }
                }
            }
            else -> fragment.callback?.onHighlightCreated()
        }
    }
}
