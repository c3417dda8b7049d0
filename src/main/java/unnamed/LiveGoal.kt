package unnamed

/**
 * The goal being edited in GoLiveCreateGoalFragment (GoLiveViewModel.goal): its levels and the
 * minimum tip to watch. Starts with three empty levels, one for each level row of the sheet.
 */
data class LiveGoal(
    var text: String? = null,
    var items: List<LiveGoalItem> = List(3) { LiveGoalItem() },
    var minTip: Int = 0,
) {
    /** A copy (levels copied too) with [change] applied, so observers of the goal see a new value. */
    fun modify(change: LiveGoal.() -> Unit): LiveGoal =
        copy(items = items.map { it.copy() }).apply(change)
}
