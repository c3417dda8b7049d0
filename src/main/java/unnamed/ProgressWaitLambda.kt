/*
 * Moves a pager to index. Mode 0 scrolls only when the pager is not already there, and any other
 * mode waits for layout, then jumps to the clamped index.
 */
package unnamed

class ProgressWaitLambda(
  private val pager: PagerModel,
  private val index: Int,
  private val mode: Int,
) : suspend (Any?) -> Unit {

  override suspend fun invoke(receiver: Any?) {
    when (mode) {
      0 -> {
        if (pager.currentIndex() != index) {
          pager.scrollToIndex(index)
        }
      }
      else -> {
        pager.layoutWaiter.awaitReady()
        pager.jumpTo(pager.clampIndex(index), 0.0f, true)
      }
    }
  }
}
