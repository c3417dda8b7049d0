package unnamed

/** The actions a swiped conversation row offers. */
enum class SwipeAction {
    CONV_MENU_OPTIONS
}
