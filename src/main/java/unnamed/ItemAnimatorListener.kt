package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the shown month once the calendar's item animations are over.
 */
class ItemAnimatorListener(private val adapter: MonthAdapter) : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    override fun onAnimationsFinished() {
        adapter.updateCurrentMonth()
    }
}
