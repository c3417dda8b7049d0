/*
 * Drives drag-to-reorder with ItemTouchHelper for two RecyclerView lists, chosen by a mode fixed
 * at construction: label rows in mode 0 and selected media rows in mode 1. A drag start lifts the
 * row and records its position. Each onMove resubmits the adapter's list with the item moved and
 * remembers the target. The return to idle reports one move from start to last target: mode 0
 * calls the label listener's onReorder, and mode 1 hands a MoveSelectedMedia to the fragment's
 * view model. clearView lowers the row again, and swiping is never enabled.
 */
package unnamed

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel

/**
 * The primary constructor is private, so mode always comes paired with the adapter and listener
 * types that every method casts to by mode.
 */
internal class MessageReorderCallback private constructor(
    private val mode: Int,
    private val adapter: AdapterSupertype,
    private val listener: Any
) : ItemTouchHelper.Callback() {
    /**
     * Target position of the latest onMove in the current drag; it is reset to -1 at drag start
     * and after a report.
     */
    private var dropDefer: Int = -1
    /**
     * Adapter position where the current drag began, or -1 when no move is pending.
     */
    private var startPosition: Int = -1
    /**
     * Mode 0 stores the dragged label's id and mode 1 the holder's selectedIndex; only whether it
     * is -1 matters, so a value of -1 blocks the report.
     */
    private var pendingLabelId: Int = -1

    /**
     * Mode 1, for the section adapter, reporting through the fragment's view model.
     */
    constructor(adapter: SectionAdapter, listener: MessageComposerFragment) : this(
        1,
        adapter,
        listener
    )

    /**
     * Mode 0, for the labels adapter, reporting to the search listener.
     */
    constructor(adapter: LabelsAdapter, listener: LabelSearchListener) : this(
        0,
        adapter,
        listener
    )


    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        when (mode) {
            0 -> {
                // Kept until the drag ends: a drag from 2 that passes 3, 4 and 5 leaves 5, and
                // going idle then reports 2 to 5.
                dropDefer = target.adapterPosition
                val from = viewHolder.adapterPosition
                val to = target.adapterPosition
                // The list adapter gets its rows again with the item moved; its differ moves the row.
                val labels = (adapter as LabelsAdapter).currentList.toMutableList()
                // Every row in the labels list must be a PostLabelItem, or this cast throws.
                val item = labels.removeAt(index = from) as PostLabelItem
                labels.add(index = to, element = item)
                adapter.submitList(labels)
                return true
            }
            else -> {

                // Moves only between two media holders; returning false leaves the rows in place.
                return if (viewHolder is SelectedMediaViewHolder && target is SelectedMediaViewHolder) {

                    dropDefer = target.adapterPosition

                    val fromPos = viewHolder.adapterPosition

                    val toPos = target.adapterPosition

                    val adapter  = adapter as SectionAdapter

                    val items = (adapter.items as List<*>).toMutableList()

                    val item  = items.removeAt(fromPos) as SelectedMediaModel

                    items.add(toPos, item)

                    // As for the labels, the list adapter gets its rows again with the item moved.
                    adapter.submitList(items)

                     true

                } else false


            }
        }
    }


    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        when (mode) {
            0 -> {
                when (actionState) {
                    // ItemTouchHelper's drag state: lift the row, record where it starts and clear
                    // any stale target.
                    2 -> {
                        if (viewHolder is PostLabelViewHolder) {
                            val postLabelBinding = viewHolder.binding
                            val view: View = (postLabelBinding as ListItemPostLabelBinding).root
                            val animator: ViewPropertyAnimator = view.animate()
                            // Raises the row above its neighbours while dragged; clearView sets it
                            // back to 0.
                            view.translationZ = 10.0F
                            animator.start()
                            startPosition = viewHolder.adapterPosition
                            dropDefer = -1
                            val item = (viewHolder.boundItem as PostLabelItem)
                            pendingLabelId = item.id
                        }
                    }
                    // Idle state, entered when the dragged row is released.
                    0 -> {
                        // Reports one move only when all three fields are set and the position
                        // changed. The fields are cleared after a report; dropDefer also when a drag begins.
                        if ((startPosition != -1) && (dropDefer != -1) && (pendingLabelId != -1) && startPosition != dropDefer) {
                            (listener as LabelSearchListener).onReorder(
                                startPosition,
                                dropDefer
                            )
                            startPosition = -1
                            dropDefer = -1
                            pendingLabelId = -1
                        }
                    }
                }
            }
            else -> {
                when (actionState) {
                    2 -> {
                        if (viewHolder is SelectedMediaViewHolder){

                            val binding  = viewHolder.binding

                            val view: View = (binding as SelectedMediaBinding).root
                            val animator: ViewPropertyAnimator = view.animate()
                            view.translationZ = 10.0F
                            animator.start()

                            startPosition = viewHolder.adapterPosition
                            dropDefer = -1

                            pendingLabelId = viewHolder.selectedIndex

                        }
                    }
                    0 -> {
                        // Same check as in mode 0, but the move goes to the view model as a
                        // MoveSelectedMedia instead of a listener call.
                        if ((startPosition != -1) && (dropDefer != -1) && (pendingLabelId != -1) && startPosition != dropDefer) {

                            ((listener as MessageComposerFragment).getViewModel() as MessageComposerViewModel).observeViewState(

                                MoveSelectedMedia(
                                    startPosition,
                                    dropDefer
                                )
                            )

                            startPosition = -1
                            dropDefer = -1
                            pendingLabelId = -1
                        }

                    }
                }
            }
        }
    }

    /**
     * Swipe flags are 0 in getMovementFlags, so no swipe direction is enabled.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        when (mode) {
            0 -> {
                // Base handling runs first, then the lift added at drag start is removed.
                super.clearView(
                    recyclerView,
                    viewHolder
                )
                if (viewHolder is PostLabelViewHolder) {
                    val view: View = (viewHolder.binding as ListItemPostLabelBinding).root
                    val animator: ViewPropertyAnimator = view.animate()
                    view.translationZ = 0.0F
                    animator.start()
                }
            }
            else -> {
                super.clearView(
                    recyclerView,
                    viewHolder
                )
                if (viewHolder is SelectedMediaViewHolder) {
                    val view: View = (viewHolder.binding as SelectedMediaBinding).root
                    val animator: ViewPropertyAnimator = view.animate()
                    view.translationZ = 0.0F
                    animator.start()
                }
            }
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return when (mode) {
            0 -> {
                // Mode 0 rows drag up and down (UP 1 | DOWN 2) and never swipe.
                makeMovementFlags(3, 0)
            }
            else -> {
                // Media holders drag left and right (LEFT 4 | RIGHT 8); other rows in mode 1 get
                // no flags and cannot move.
                val flag = if (viewHolder is SelectedMediaViewHolder) 12
                else  0
                     makeMovementFlags(flag, 0)
            }
        }
    }


}
