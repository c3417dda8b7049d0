/*
 * Describes a change to one user's notes, with equality over userId, newNotes and notesHash and a
 * hash and text form built from the same three fields.
 */
package unnamed

class NotesChangedEvent(@JvmField val userId: String, @JvmField val notesHash: Int?, @JvmField val newNotes: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is NotesChangedEvent) {
            // notesHash may be null, and two nulls count as equal.
            if (userId == other.userId && newNotes == other.newNotes && notesHash == other.notesHash) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Mixes userId's hash times 31 with newNotes via BundleUtils.mixHash, then adds
        // notesHash's hash, or 0 when it is null.
        val partial = BundleUtils.mixHash(userId.hashCode() * 31, 31, newNotes)
        return (notesHash?.hashCode() ?: 0) + partial
    }

    override fun toString(): String {
        // In the text form, notesHash is labelled hashCode.
        return StringUtils.concat("NotesChanged(userId=", userId, ", newNotes=", newNotes, ", hashCode=")
            .append(notesHash)
            .append(")")
            .toString()
    }
}
