package unnamed

import com.valvodor.loyalfanscreator.viewmodel.timeline.PostSalesViewModel

/**
 * What a view model does once a reload it started has answered. Kind 1: the post sales list
 * reloaded after a tip on the shown post (rows, is-first-page, is-last-page) replaces the shown sales;
 * kind 0: the sales list's next page, whose rows follow the shown ones.
 */
class ModelCallback(private val model: Any, private val kind: Int) : (Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(rows: Any?, isFirstPage: Any?, isLastPage: Any?) {
        when (kind) {
            0 -> (model as PostSalesViewModel).salesData.let { it.setValue(it.getValue().orEmpty() + (rows as List<Any>)) }
            else -> (model as PostSalesViewModel).salesData.setValue(rows as List<Any>)
        }
    }
}
