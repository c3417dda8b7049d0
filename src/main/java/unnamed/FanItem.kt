/*
 * Data holder for a fan's id, name, slug and optional image URL.
 */
package unnamed

data class FanItem(override val id: String, val fanName: String, val fanSlug: String, val fanImageUrl: String?) : DisplayableIdItem(id)
