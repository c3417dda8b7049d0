/*
 * Carries the id of a deleted post as a single-field value.
 */
package unnamed

data class PostDeleted(val postId: String)
