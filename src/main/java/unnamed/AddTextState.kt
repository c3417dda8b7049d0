/*
 * Story state that holds an optional view id, which defaults to null.
 */
package unnamed

data class AddTextState(
    val viewId: Long? = null
) : StoryState {
}
