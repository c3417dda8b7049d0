package unnamed

import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

internal class NestedScrollHelper {
  // node this helper is attached to
  var node: NestedScrollNode? = null

  // used for post-fling when the attached node has no ancestor
  var fallbackParent: NestedScrollNode? = null

  var scope: CoroutineScope? = null

  /**
   * Defaults to the scope field; replace it to supply the scope another way.
   */
  var scopeProvider: () -> CoroutineScope? = { scope }

  // nearest ancestor of the attached node, or null while detached
  private val parent: NestedScrollNode?
    get() {
      val current = node
      // A detached node yields null, so post-fling falls back to fallbackParent and pre-fling
      // consumes nothing.
      return if (current != null && current.isAttached) findNearestAncestor(current) else null
    }

  /** Passes the post-fling velocities to the parent and returns what it consumed. */
  suspend fun dispatchPostFling(consumed: Velocity, available: Velocity): Velocity {
    val target = if (parent == null) fallbackParent else parent
    return target?.onPostFling(consumed, available) ?: Velocity.Zero
  }

  /** Passes the pre-fling velocity to the parent and returns what it consumed. */
  suspend fun dispatchPreFling(available: Velocity): Velocity =
    parent?.onPreFling(available) ?: Velocity.Zero

  /**
   * Throws IllegalStateException when the provider returns null.
   */
  fun requireScope(): CoroutineScope =
    scopeProvider() ?: error(
        "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
      )
}
