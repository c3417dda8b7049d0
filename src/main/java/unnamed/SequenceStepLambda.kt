/*
 * Runs one step picked by mode on the controller: 0 snaps scale to 1, 1 resets offset, position
 * and buffering, 2 mutates offset, and any other value mutates scale.
 */
package unnamed

class SequenceStepLambda(
    private val controller: PlaybackController,
    private val mode: Int
) {
    suspend fun run() {
        when (mode) {
            0 -> controller.scale.snapTo(1.0f)
            1 -> {
                controller.offset.snapTo(DelayDuration(0L))
                controller.setPosition(0L)
                controller.setBuffering(false)
            }
            else -> {
                if (mode == 2) controller.offset.mutate()
                else controller.scale.mutate()
            }
        }
    }
}
