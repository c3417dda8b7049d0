/*
 * Runs a focus search as a function of a scope check: variant 0 searches toward a focus key
 * target, any other variant toward a bounds target. Each call first confirms that the source is
 * still the owner's focused key, and returns true without searching if focus has moved.
 */
package unnamed

internal class FocusSearchLambda(
    private val source: FocusKey,
    private val node: FocusKey,
    private val target: Any?,
    private val direction: Int,
    private val callback: CaseLambda,
    private val variant: Int,
) : (Any?) -> Boolean? {
    override fun invoke(it: Any?): Boolean? {
        when (variant) {
            0 -> {
                val scope = it as ScopeCheck
                // The check compares references (!==), so only the same key object counts as still
                // focused.
                if (source !== ((DelegatableNodeUtils.owner(node) as ComposeAndroidView).focusOwner as DefaultFocusOwner).focusedKey) {
                    return true
                }
                val found = FocusSearch.search(node, target as FocusKey, direction, callback)
                // No result while the scope is still active
                return if (found || !scope.isActive()) found else null
            }
            else -> {
                val scope = it as ScopeCheck
                if (source !== ((DelegatableNodeUtils.owner(node) as ComposeAndroidView).focusOwner as DefaultFocusOwner).focusedKey) {
                    return true
                }
                val found = FocusSearchBounds.search(direction, callback, node, target as Bounds)
                // As in variant 0, a failed search returns null while the scope is active, and
                // false once it is not.
                return if (found || !scope.isActive()) found else null
            }
        }
    }
}
