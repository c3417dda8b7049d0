package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostModel

/**
 * Equality covers all five properties, so a copy with changed selection flags is not equal to the
 * original.
 */
class DisplayableTimelinePost(override val id: String, val timeline: PostModel, val isInSelectionMode: Boolean, val isSelected: Boolean, val tagsReleaseFormsVisible: Boolean) : CommentRow(id) {

	/**
	 * Posts built this way start outside selection mode and unselected.
	 */
	constructor(id: String, tagsReleaseFormsVisible: Boolean, timeline: PostModel) : this(id, timeline, false, false, tagsReleaseFormsVisible)

	/**
	 * Compares all properties of both posts.
	 *
	 * @return the boolean
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DisplayableTimelinePost) return false

		if (id != other.id) return false
		if (timeline != other.timeline) return false
		if (isInSelectionMode != other.isInSelectionMode) return false
		if (isSelected != other.isSelected) return false
		if (tagsReleaseFormsVisible != other.tagsReleaseFormsVisible) return false

		return true
	}

	/**
	 * Hash code built from all properties.
	 *
	 * @return the int
	 */
	override fun hashCode(): Int {
		// Uses the same five properties as equals, so equal posts always share a hash code.
		var result = id.hashCode()
		result = 31 * result + timeline.hashCode()
		result = 31 * result + isInSelectionMode.hashCode()
		result = 31 * result + isSelected.hashCode()
		result = 31 * result + tagsReleaseFormsVisible.hashCode()
		return result
	}

	/**
	 * Lists all properties of the post.
	 *
	 * @return the post as String
	 */
	override fun toString(): String {
		return "DisplayableTimelinePost(id=$id, timeline=$timeline, isInSelectionMode=$isInSelectionMode, isSelected=$isSelected, tagsReleaseFormsVisible=$tagsReleaseFormsVisible)"
	}

	companion object {
		/**
		 * Copies a post with an updated selection state.
		 *
		 * @param post the post to copy
		 * @param isInSelectionMode the is in selection mode
		 * @param isSelected the is selected
		 * @return the copied post
		 */
		fun copyWithSelection(post: DisplayableTimelinePost, isInSelectionMode: Boolean, isSelected: Boolean): DisplayableTimelinePost {
			// Only the two selection flags change; id, timeline and tag visibility are carried
			// over.
			return DisplayableTimelinePost(post.id, post.timeline, isInSelectionMode, isSelected, post.tagsReleaseFormsVisible)
		}
	}
}
