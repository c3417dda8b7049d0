/*
 * Handles the finger lift that follows a swipe on a RecyclerView row and decides whether it tapped
 * a revealed action button. Mode 0 works with a SwipeRevealCallback, and any other mode with a
 * SwipeButtonsCallback. On ACTION_UP it animates the row back, swaps itself out for a
 * NoOpTouchListener, makes the rows clickable again and resets the callback's swipe flags. It then
 * hit-tests the lift point against the revealed button areas. Returning false leaves the event to
 * the view's own handling.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.graphics.RectF
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

@SuppressLint("ClickableViewAccessibility")
class DragTouchListener(
    val callback: ItemTouchHelper.Callback?,
    private val canvas: Canvas,
    private val recyclerView: RecyclerView,
    private val viewHolder: RecyclerView.ViewHolder,
    private val dX: Float,
    private val actionState: Int,
    private val isCurrentlyActive: Boolean,
    private val mode: Int
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(
        v: View,
        event: MotionEvent
    ): Boolean {
        // Mode 0 serves the member list swipe, any other mode the message action buttons.
        when (mode) {
            0 -> {
                // Mode 0 requires the callback to be a SwipeRevealCallback, otherwise this cast
                // throws.
                val cb = callback as SwipeRevealCallback
                if (event.action == MotionEvent.ACTION_UP) {
                    // Uses the canvas, offset and action state captured when this listener was
                    // created.
                    cb.animateSwipeBack(
                        canvas, recyclerView, viewHolder, 0f, dX, actionState,
                        isCurrentlyActive
                    )

                    // Read once so the hit test and the bounds reset at the end act on the same
                    // drawable.
                    val buttonBackground = cb.buttonBackground

                    // Swapping in a no-op listener makes this handler run only for the first lift
                    // after a swipe.
                    recyclerView.setOnTouchListener(NoOpTouchListener())
                    SwipeRevealCallback.setChildrenClickable(
                        recyclerView,
                        true
                    )

                    cb.suppressSwipe = false
                    cb.swipeState = SwipeState.GONE

                    // A null drawable counts as a miss. Coordinates are truncated to ints, so x =
                    // 120.7 is tested as 120.
                    val tapInsideButton = buttonBackground?.bounds?.contains(
                        event.x.toInt(),
                        event.y.toInt()
                    ) ?: false

                    if (tapInsideButton) {
                        val position = viewHolder.adapterPosition
                        // A negative adapter position means the holder is not bound, so no item is
                        // looked up.
                        if (position >= 0) {
                            val item = cb.actionListener
                                .usersAdapter!!.currentList[position] as DisplayableMember

                            GoLiveUserActionsDialog().apply {
                                arguments = Bundle().apply {
                                    putParcelable(
                                        "actions.user.key", item
                                    )
                                }
                            }.show(
                                cb.actionListener.childFragmentManager,
                                "go.live.user.actions.dialog"
                            )

                            // The touch helper is detached and then attached again to the
                            // binding's recycler view.
                            cb.actionListener.touchHelper?.attachToRecyclerView(null)
                            cb.actionListener.touchHelper?.attachToRecyclerView(cb.actionListener.binding.fourthView as RecyclerView)
                        }
                    }

                    // Zero bounds make any later contains check on this drawable fail until new
                    // bounds are set.
                    buttonBackground?.setBounds(0, 0, 0, 0)
                }
            }

            else -> {
                val cb = callback as SwipeButtonsCallback
                if (event.action == MotionEvent.ACTION_UP) {
                    cb.animateSwipeBack(
                        canvas, recyclerView, viewHolder, 0f, dX, actionState,
                        isCurrentlyActive
                    )

                    // Index i of this list pairs with model.buttons[i] in the loop below.
                    val buttons = cb.rectangles

                    recyclerView.setOnTouchListener(NoOpTouchListener())
                    SwipeButtonsCallback.setButtonsClickable(
                        recyclerView,
                        true
                    )

                    cb.suppressNextSwipe = false

                    // The first rectangle containing the lift point wins, and later overlapping
                    // ones are ignored.
                    if (buttons.isNotEmpty()) for (i in buttons.indices) {
                        if ((buttons[i] as RectF).contains(event.x, event.y)) {
                            val action: ChatMenuAction =
                                cb.model.buttons[i] as ChatMenuAction
                            val pos = viewHolder.adapterPosition
                            cb.checker.onItemAction(action, pos)
                            break
                        }
                    }

                    cb.swipeState = SwipeState.GONE
                    // Clearing the shared list leaves no old hit areas for the next swipe.
                    buttons.clear()
                }
            }
        }

        return false
    }
}
