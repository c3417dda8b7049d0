/*
 * Pairs an optional label with an optional action of a type bounded by ScopeHolder.
 */
package unnamed

data class AccessibilityAction<T : ScopeHolder>(
    val label: String?,
    val action: T?
)
