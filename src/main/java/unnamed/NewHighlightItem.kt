/*
 * A highlight item with a fixed id string whose equality and hash come only from title, so two
 * items with equal titles are equal.
 */
package unnamed

class NewHighlightItem(val title: String) : HighlightItemBase("new.highlight.item.id") {

    override fun equals(other: Any?): Boolean {
        return this === other || other is NewHighlightItem && title == other.title
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "NewHighlightItem(title=$title)"
    }
}
