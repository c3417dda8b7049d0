package unnamed

/** Which side of a swiped row has its buttons held open, if any. */
enum class SwipeState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE,
}
