/*
 * Download event naming one deleted media item; two such events are equal and hash alike exactly
 * when their media ids match, whatever their identity.
 */
package unnamed

class MediaDownloadDeleted(@JvmField val mediaId: String) : MediaDownloadEvent() {
        
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MediaDownloadDeleted) return false
                if (mediaId != other.mediaId) return false
                return true
        }
        
        override fun hashCode(): Int {
                return mediaId.hashCode()
        }
        
        override fun toString(): String {
                return "MediaDownloadDeleted(mediaId=$mediaId)"
        }
}
