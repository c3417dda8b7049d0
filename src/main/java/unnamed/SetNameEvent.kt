/*
 * Immutable event holding a title, with equality and hashing based only on that title, so two
 * events with the same title compare equal.
 */
package unnamed

/** Event carrying an updated title. */
class SetNameEvent(
    val title: String
) : CreateBundleEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetNameEvent) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int = title.hashCode()

    override fun toString(): String = "OnUpdateTitle(title=$title)"
}
