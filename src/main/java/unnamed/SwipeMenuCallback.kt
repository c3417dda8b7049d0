package unnamed

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swiping a row to the start reveals its swipe menu: the first action of [config] goes to
 * [listener] with the row's position, and the row slides back.
 */
class SwipeMenuCallback(val context: Context, val config: SwipeMenuConfig, val listener: SwipeMenuListener) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        viewHolder.bindingAdapter?.notifyItemChanged(position)
        config.actions.firstOrNull()?.let { listener.onSwipeMenuClicked(it, position) }
    }
}
