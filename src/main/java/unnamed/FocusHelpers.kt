/*
 * Compose focus helpers: a container that measures itself and shares that size with its content's
 * scope, plus lookups over focus targets. findNearestActiveFocusNode walks the node tree from a
 * target to the first attached focus target in the Captured, Active or ActiveParent state. The
 * other lookups read either the owner's focus owner or the target's layout owner.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

@Composable fun FocusableContainer(
  state: HitTestPredicate, key: Any?, modifier: Modifier, enabled: Boolean, selected: Boolean,
  content: @Composable (ContainerItemScope, Boolean) -> Unit,
) {
  // Last measured size of the container
  val size = remember { mutableStateOf(IntSize.Zero) }
  // Remembered once, so onSizeChanged keeps receiving the same listener object. It is built on the
  // same size state that the scope below reads.
  val sizeListener = remember { SizeListener(size, 1) }
  Box(modifier.onSizeChanged(sizeListener)) {
    // Rebuilt only when state or key change. The SizeProvider wraps the shared size state, so a
    // new size does not need a new scope.
    val scope = remember(state, key) { ContainerItemScope(state, key, SizeProvider(size, 13)) }
    content(scope, selected)
  }
  val effect = remember(enabled, state, key) { ItemKeyEffect(enabled, state, key, null) }
  // The effect restarts whenever state.itemKeys or enabled changes, or when a new effect object is
  // remembered.
  LaunchedEffect(state.itemKeys, enabled, effect)
}

fun findFocusedNode(target: FocusKey): FocusKey? {
  // The casts throw ClassCastException if the owner or its focus owner has any other type.
  val focused = ((NodeTraversal.requireOwner(target) as ViewsHandlerHost).focusOwner as FocusOwnerState).focusedKey
  if (focused?.isAttached == true) return focused
  return null
}

fun getFocusRect(target: FocusKey): Bounds {
  val coordinator = target.nodeOwner
  if (coordinator != null) return LayoutBoundsUtils.boundsOf(coordinator).transformedBounds(coordinator, false)
  return Bounds.EMPTY
}

/** Searches the child nodes depth-first for an attached focus target that is active, an active parent or captured. */
fun findNearestActiveFocusNode(target: FocusKey): FocusKey? {
  val attached = target.node.isAttached
  if (!attached) return null
  if (!attached) NodeChecks.throwIllegalState("visitChildren called on an unattached node")
  val stack = NodeVector(arrayOfNulls<UiNode>(16))
  val root = target.node
  val q = root.parent
  // Seeds the stack with the root's parent link when it exists, and otherwise with the root's
  // layout-node children.
  if (q == null) NodeTraversal.addLayoutNodeChildren(stack, root) else stack.add(q)
  while (stack.size != 0) {
    var u: UiNode? = stack.removeAt(stack.size - 1) as UiNode
    // 0x400 marks focus target nodes
    if (u!!.aggregateMask and 0x400 == 0) { NodeTraversal.addLayoutNodeChildren(stack, u); continue }
    while (u != null) {
      if (u.kindMask and 0x400 != 0) {
        var n: NodeVector? = null
        var focusNode: UiNode? = u
        while (focusNode != null) {
          if (focusNode is FocusKey) {
            if (focusNode.node.isAttached) when (focusNode.focusState()) {
              FocusState.Inactive -> {}
              FocusState.Captured, FocusState.Active, FocusState.ActiveParent -> return focusNode
              else -> { ErrorReporter.report(); return null }
            }
          } else if (focusNode.kindMask and 0x400 != 0 && focusNode is BaseLayoutNode) {
            var c = focusNode.children
            var i = 0
            while (c != null) {
              if (c.kindMask and 0x400 != 0) {
                // A single matching child is followed directly, without using n. From the second
                // match on, the current node and each further match are pushed onto n. Example: if
                // children A and B both match, focusNode becomes A, then n holds A and B and
                // focusNode becomes null.
                if (++i == 1) {
                  focusNode = c
                } else {
                  if (n == null) n = NodeVector(arrayOfNulls<UiNode>(16))
                  if (focusNode != null) { n.add(focusNode); focusNode = null }
                  n.add(c)
                }
              }
              c = c.parent
            }
            if (i == 1) continue
          }
          // Resumes from the next pending node taken from n. The walk below this masked node ends
          // when that yields null.
          focusNode = NodeTraversal.pop(n)
        }
        break
      }
      u = u.parent
    }
  }
  return null
}

fun isFocusedAndAttached(target: FocusKey): Boolean {
  val owner = target.nodeOwner
  // Returns false when the owner or its layout node is missing. It returns true only when that
  // layout node is both placed and attached to the root.
  if (!(owner != null && owner.layoutNode?.isPlaced() == true)) return false
  val owner1 = target.nodeOwner
  return owner1 != null && owner1.layoutNode?.isAttachedToRoot() == true
}

@JvmField
val EMPTY_STACK_TRACE: Array<StackTraceElement> = emptyArray()
