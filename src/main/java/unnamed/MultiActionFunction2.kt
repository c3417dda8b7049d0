/*
 * Applies one of several small updates to a state object passed in, with kind choosing the update
 * and value supplying the id, index, position or offset it uses. Most kinds change the state in
 * place and return Unit, while kind 4 returns a computed number instead. The constructor taking a
 * DataSource always sets kind 5, the prefetch case, and the one taking a BaseListViewModel passes
 * its kind through.
 */
package unnamed

import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.labels.PostCellLabelModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewFanDiscountViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountViewModel

class MultiActionFunction2(private val value: Int, private val kind: Int) : Function1<Any?, Any> {

    constructor(source: DataSource, value: Int) : this(value, 5)

    constructor(value: Int, model: BaseListViewModel, kind: Int) : this(value, kind)

    override fun invoke(it: Any?): Any {
        when (kind) {
            0 -> {
                val state = it as SignedDocumentsState
                val first = state.firstDocument
                // The document whose id matches value is cleared from the first slot, or else from
                // the second, and that slot's removed flag is set; if neither matches, only the
                // pending document is cleared.
                if (first != null && first.id == value) {
                    state.firstDocument = null
                    state.firstDocumentRemoved = true
                } else {
                    val second = state.secondDocument
                    if (second != null && second.id == value) {
                        state.secondDocument = null
                        state.secondDocumentRemoved = true
                    } else {
                        state.pendingDocument = null
                    }
                }
            }
            1 -> {
                val state = it as SignedDocumentsState
                val remaining = ArrayList(state.documents.filter { document -> document.id != value })
                state.documents = remaining
                // allDocumentsRemoved is set once the filter leaves nothing, which includes a list
                // that was already empty.
                if (remaining.isEmpty()) {
                    state.allDocumentsRemoved = true
                }
            }
            2 -> {
                val state = it as TabState
                state.selectedPosition = value
            }
            3 -> {
                val state = it as SelectionState
                state.position = value
            }
            // Returns the holder's offset less value; for example offset 300 with value 120 gives
            // 180.
            4 -> return (it as OffsetHolder).offset - value
            5 -> {
                val scope = it as PrefetchScope
                // Leave the current snapshot without registering a read observation
                val snapshot = StateSnapshots.current()
                val observer = snapshot?.readObserver()
                val previous = StateSnapshots.enterNonObservable(snapshot)
                try {
                    // -1 means no count was set; fall back to two items
                    var count = scope.itemCount
                    if (count == -1) {
                        count = 2
                    }
                    // Schedules count consecutive items starting at value, so value 10 with no
                    // count set schedules items 10 and 11.
                    for (i in 0 until count) {
                        scope.scheduleItem(value + i)
                    }
                } finally {
                    // Runs even when scheduling throws, so the earlier snapshot state is always
                    // restored.
                    StateSnapshots.restoreNonObservable(snapshot, previous, observer)
                }
            }
            6 -> {
                val state = it as NewFanDiscountState
                state.selectedIndex = value
                // selectedIndex is written before refreshState, so the refresh works from the new
                // index.
                NewFanDiscountViewModel.refreshState(state)
            }
            7 -> {
                val state = it as NewGlobalDiscountState
                state.selectedIndex = value
                // Uses the same order as kind 6: set the index first, then refresh.
                NewGlobalDiscountViewModel.refreshState(state)
            }
            8 -> {
                // Strips the label from every post that carries it
                val state = it as PostListState
                val result = ArrayList<PostListItem>()
                val items = state.items
                // A null item list leaves the state with an empty list.
                if (items != null) {
                    for (item in items) {
                        if (item is PostItem) {
                            val post: PostModel = item.post
                            val labels: List<PostCellLabelModel>? = post.labels
                            // Only posts that carry the label are copied with a filtered label
                            // list; every other item, PostItem or not, is added unchanged, so the
                            // list order is kept.
                            if (labels != null && labels.any { label -> label.labelId == value }) {
                                val remaining = post.labels?.filter { label -> label.labelId != value }
                                result.add(PostItem(item.key, item.highlighted, post.copy(labels = remaining)))
                                continue
                            }
                        }
                        result.add(item)
                    }
                }
                state.items = result
            }
            9 -> {
                val state = it as EntryListState
                // Removes every entry whose id equals value, and nothing is removed when no id
                // matches.
                state.entries = state.entries.filter { entry -> entry.id != value }
            }
            10 -> {
                val state = it as ActiveItemState
                state.activeId = value
            }
            11 -> {
                val holder = it as PositionHolder
                if (holder.position != value) {
                    holder.position = value
                }
            }
            else -> {
                it as Boolean
                // Any other kind logs a debug message built from value with StringUtil.wrap.
                AppLog.instance.debug(StringUtil.wrap(value, "posting ", " canceled"))
            }
        }
        return Unit
    }
}
