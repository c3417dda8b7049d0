/*
 * Defines an app event carrying a selected video's URI and whether this was the first selection,
 * compared by value.
 */
package unnamed

/**
 * Event carrying a video preview selection
 */
class VideoPreviewSelectionEvent(val mediaUri: String, val firstSelection: Boolean) : AppEvent {
	/**
	 * Two events are equal when both the URI and the flag match; hashCode combines the same two
	 * fields.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other is VideoPreviewSelectionEvent) {
			if (mediaUri == other.mediaUri &&
				firstSelection == other.firstSelection
			) {
				return true
			}
		}

		return false
	}

	override fun hashCode(): Int {
		var result = mediaUri.hashCode()
		result = 31 * result + firstSelection.hashCode()
		return result
	}

	override fun toString(): String {
        val mediaUri = mediaUri
        val firstSelection = firstSelection
        return "OnDisplayVideoPreviewSelectionEvent(mediaUri=$mediaUri, firstSelection=$firstSelection)"
    }
}
