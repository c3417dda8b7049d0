/*
 * Calls the insets animator with (0, duration), or with the two arguments swapped when reverse is
 * true, and waits for animate to return.
 */
package unnamed

final class ScrollAnimationLambda2(
    reverse: Boolean, insetsHelper: InsetsHelper, duration: Long
) {
    val duration: Long = duration
    val insetsHelper: InsetsHelper = insetsHelper
    val reverse: Boolean = reverse

    suspend operator fun invoke() {
        if (!this.reverse) {
            this.insetsHelper.animator.animate(0L, this.duration)
        } else {
            this.insetsHelper.animator.animate(this.duration, 0L)
        }
    }
}
