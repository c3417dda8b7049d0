/*
 * Builds a list of scheduled items from the active triangle wave, given a consumed count. It reads
 * the source's state with snapshot read observation suspended, then restores it.
 */
package unnamed

class ItemLoader(val source: AudioStoreItem) {
    
    fun loadItems(consumed: Int): ArrayList<Any> {
        val result = ArrayList<Any>()

        // Reads below are made without snapshot read observation
        val previousSnapshot = SnapshotThreadState.current()
        val readObserver = previousSnapshot?.readObserver
        val nonObservableSnapshot = SnapshotThreadState.makeCurrentNonObservable(previousSnapshot)
        try {
            // When switchChannelTriWaveOn is set, the switch wave is used instead of the value
            // held in channelTriWaveX.
            val currentTriangleWave = if (source.switchChannelTriWaveOn) {
                source.switchChannelTriWave
            } else {
                source.channelTriWaveX.value
            }

            // When no wave is available, nothing is scheduled and the returned list is empty.
            if (currentTriangleWave != null) {
                var completedCount = 1
                val items = currentTriangleWave.polygonIndexes(consumed)
                for (itemIndex in 0 until items.size) {
                    // Each entry is split into an index and its constraints, which go to schedule
                    // with false.
                    val (index, originalConstraints) = items[itemIndex]
                    result += source.inbetweenFun.schedule(
                        index,
                        originalConstraints,
                        false
                    ) {
                        completedCount++
                    }
                }
            }
        } finally {
            // Runs in finally, so the previous snapshot and read observer come back even when
            // schedule throws.
            SnapshotThreadState.restoreNonObservable(previousSnapshot, nonObservableSnapshot, readObserver)
        }

        return result
    }


}
