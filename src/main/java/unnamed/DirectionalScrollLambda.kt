/*
 * Scrolls `owner` backward when `mode` is 0 and forward for any other mode.
 */
package unnamed

suspend fun directionalScroll(
  owner: HitTestPredicate,
  mode: Int
) {
  HitTestPredicate.scrollInDirection(owner,
    when (mode) {
      0 -> Direction.BACKWARD
      else -> Direction.FORWARD
    })
}
