package unnamed

internal fun resetSuspendLambda(caseNumber: Int, capture: LockedDensity) {
    when (caseNumber) {
        // Mark as pending and release the gate if it is currently held.
        0, 3, 6 -> {
            capture.pending = true
            if (capture.gate.isLocked) {
                capture.gate.unlock()
            }
        }

        else -> {
            // Every case other than 0, 3 and 6 cancels instead of marking pending.
            capture.cancel()
        }
    }
}
