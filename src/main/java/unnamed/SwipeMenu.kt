/*
 * Holds the ChatMenuAction buttons; @JvmField exposes the list as a public Java field.
 */
package unnamed

data class SwipeMenu(
    @JvmField val buttons: List<ChatMenuAction>,
)
