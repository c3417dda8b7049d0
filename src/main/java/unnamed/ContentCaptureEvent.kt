/*
 * Value type for a capture event whose equality and hash combine id, timestamp, type and
 * structureCompat.
 */
package unnamed

data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: CaptureEventKind,
    val structureCompat: ReleaseFormUploader?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentCaptureEvent) return false
        // type is matched by reference rather than by equals.
        return id == other.id && timestamp == other.timestamp && type === other.type && structureCompat == other.structureCompat
    }

    override fun hashCode(): Int {
        // A null structureCompat hashes to 0.
        return (this.type.hashCode() + ResourceUtils.hashLong(timestamp, id.hashCode() * 31, 31)) * 31 + this.structureCompat.hashCode()
    }
}
