/*
 * An app event whose only payload is the new post title.
 */
package unnamed

data class OnUpdatePostTitleEvent(
    val title: String
) : AppEvent
