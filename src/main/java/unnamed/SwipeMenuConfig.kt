package unnamed

/** The actions a row's swipe menu offers, in order. */
class SwipeMenuConfig(val actions: List<SwipeAction>)
