/*
 * Collects the host scope's press statistics and passes them to the node only when at least one of
 * the three counts differs from the last values passed on.
 */
package unnamed

internal class StatsCollectionJob(
    private val node: PressIndicatorNode
) {
    suspend fun run() {
        // Starting at zero means a first stats value with all three counts at zero is never passed
        // on.
        var lastPrevious = 0
        var lastCurrent = 0
        var lastNext = 0

        node.hostScope.statsFlow.collect { stats ->
            if (stats.previousPresses == lastPrevious &&
                stats.currentPresses == lastCurrent &&
                stats.nextPresses == lastNext
            ) return@collect

            lastPrevious = stats.previousPresses
            lastCurrent = stats.currentPresses
            lastNext = stats.nextPresses

            node.onStatsChange(stats)
        }
    }
}
