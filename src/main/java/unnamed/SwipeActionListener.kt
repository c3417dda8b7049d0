package unnamed

/**
 * The screen behind a swipe menu (SwipeButtonsCallback): it says whether a row's action shows its
 * checked state and runs the action a tapped button stands for, both by adapter position.
 */
interface SwipeActionListener {
    fun onItemAction(action: ChatMenuAction, position: Int)

    fun isActionChecked(action: ChatMenuAction, position: Int): Boolean
}
