package unnamed

import java.time.LocalDateTime

/**
 * A selectable highlight cover in a list, keyed by the id passed to ListItem; highlightDate may be
 * null.
 */
data class HighlightCoverItem(
    override val id: String,
    val coverUrl: String,
    val isSelected: Boolean,
    val highlightDate: LocalDateTime?
) : ListItem(id) {

    override fun toString(): String {
        return "HighlightCoverItem(id=$id, coverUrl=$coverUrl, isSelected=$isSelected, highlightDate=$highlightDate)"
    }
}
