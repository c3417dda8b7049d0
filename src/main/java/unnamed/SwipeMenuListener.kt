package unnamed

/** Told when a list row's swipe menu action is tapped or long-pressed (MessagesListFragment). */
interface SwipeMenuListener {
    fun onSwipeMenuClicked(action: SwipeAction, position: Int)

    fun onSwipeMenuLongClicked(action: SwipeAction, position: Int): Boolean
}
