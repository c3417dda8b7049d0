package unnamed

/** A message price rule's place in the priority order, as PriorityReorderFunction sends it. */
data class RulePriorityItem(val type: String, val priority: Int, val id: String)
