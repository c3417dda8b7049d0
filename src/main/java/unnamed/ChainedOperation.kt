/*
 * Applies a nested writable snapshot's changes into its parent. Creating it registers with the
 * parent via nestedActivated, and whichever of cancel or execute runs first calls
 * nestedDeactivated. execute merges the modified set into the parent under Snapshots.lock, then
 * hands this one's id, previous ids and pinned handles over to the parent.
 */
package unnamed

internal class ChainedOperation(
    id: Long,
    invalid: IdSet,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?,
    private val parent: WritableSnapshot
) : WritableSnapshot(id, invalid, readObserver, writeObserver) {

    /**
     * Ensures the parent is told of deactivation once, whether cancel or execute finishes first.
     */
    private var completed: Boolean = false

    init {
        parent.nestedActivated()
    }

    override fun cancel() {
        if (disposed) return
        super.cancel()
        if (!this.completed) {
            completed = true
            parent.nestedDeactivated()
        }
    }

    override fun execute(): ApplyResult {
        // A parent that is already applied or disposed can no longer take changes, so this apply
        // fails.
        if (parent.applied || parent.disposed) return ApplyFailure(this)
        val sequenceNew = this.modified
        val sequenceNumber = this.snapshotId
        val segments = sequenceNew?.let { Snapshots.optimisticMerges(parent.snapshotId, this, parent.invalid) }
        synchronized(Snapshots.lock) {
            Snapshots.validateOpen(this)
            if (sequenceNew != null && sequenceNew.size != 0) {
                val result = innerApplyLocked(parent.snapshotId, sequenceNew, segments, parent.invalid)
                if (result != ApplySuccess) return result
                // A parent with no set of its own takes this set whole, and this drops its
                // reference so the set has a single owner.
                parent.modified?.addAll(sequenceNew) ?: kotlin.run {
                    parent.modified = sequenceNew
                    modified = null
                }
            } else closeAndReleasePinning()
            if (parent.snapshotId < sequenceNumber) parent.advance()
            parent.invalid = parent.invalid.clear(sequenceNumber).andNot(previousIds)
            parent.recordPrevious(sequenceNumber)
            val fallback = pinningTrackingHandle
            // Set to -1 so the handle now lives only in the parent's pinned list.
            pinningTrackingHandle = -1
            if (fallback >= 0) parent.previousPinnedSnapshots += fallback
            val times = previousIds
            synchronized(Snapshots.lock) { parent.previousIds = parent.previousIds.or(times) }
            var valuablePowers = previousPinnedSnapshots
            if (valuablePowers.isNotEmpty()) {
                val patterns = parent.previousPinnedSnapshots
                if (patterns.isNotEmpty()) valuablePowers = patterns + valuablePowers
                parent.previousPinnedSnapshots = valuablePowers
            }
        }
        applied = true
        if (!completed) {
            completed = true
            parent.nestedDeactivated()
        }
        return ApplySuccess
    }


}
