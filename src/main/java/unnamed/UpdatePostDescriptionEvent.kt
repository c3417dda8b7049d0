/*
 * Event carrying a new post description; equality and hash code use only the description, and
 * toString labels it OnUpdatePostDescriptionEvent.
 */
package unnamed

class UpdatePostDescriptionEvent(val description: String) : AppEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdatePostDescriptionEvent) return false
        if (description != other.description) return false
        return true
    }
    override fun hashCode(): Int = description.hashCode()
    override fun toString(): String = "OnUpdatePostDescriptionEvent(description=$description)"
}
