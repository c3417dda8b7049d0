package unnamed

/** A global discount's place in the priority order, as PriorityReorderFunction sends it. */
data class DiscountPriorityItem(val type: String, var priority: Int, val id: String)
