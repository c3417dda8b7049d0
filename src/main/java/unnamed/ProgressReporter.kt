/*
 * Drives the owner's card animation or expanded state, picking one action by kind.
 */
package unnamed

class ProgressReporter(
    val owner: MediaTimelineHost,
    val kind: Int,
) {
    suspend fun run() {
        if (kind == 0) {
            owner.cardData.animation.snapTo(if (owner.isExpanded) 1f else 0f)
        } else if (kind == 1) {
            // Follow the scroll position unless an animation is already running
            if (!owner.cardData.animation.isRunning()) {
                // Scroll progress as a fraction, e.g. offset 150 of max 300 snaps to 0.5.
                owner.cardData.animation.snapTo(
                    owner.scrollState.currentValue().toFloat() / owner.maxScrollOffset(),
                )
            }
        } else if (!owner.isExpanded) {
            owner.minimize()
        } else {
            MediaTimelineHost.expand(owner)
        }
    }
}
