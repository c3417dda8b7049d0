/*
 * Plain value holder for one gallery entry, with equality, hashing and text output written by hand
 * over all seven constructor fields.
 */
package unnamed

class GalleryItemData
    (
        @JvmField val id: String,
        @JvmField val pathToResource: String,
        @JvmField val coverImageUrl: String,
        @JvmField val itemType: String,
        @JvmField val duration: String,
        @JvmField val locked: Boolean?,
        @JvmField val downloadable: Boolean,
) {
        
        // Folds the fields in declaration order with the usual multiplier of 31, so any two
        // instances that equals accepts also get the same hash.
        override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + pathToResource.hashCode()
                result = 31 * result + coverImageUrl.hashCode()
                result = 31 * result + itemType.hashCode()
                result = 31 * result + duration.hashCode()
                // A null lock flag adds 0, while false adds 1237 and true adds 1231, so all three
                // lock states hash differently.
                result = 31 * result + (locked?.hashCode() ?: 0)
                result = 31 * result + downloadable.hashCode()
                // messageTime is always null, so it only adds the last multiplication
                result = 31 * result
                return result
        }
        
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is GalleryItemData) return false
                
                if (id != other.id) return false
                if (pathToResource != other.pathToResource) return false
                if (coverImageUrl != other.coverImageUrl) return false
                if (itemType != other.itemType) return false
                if (duration != other.duration) return false
                // Null equals only null here, so an unknown lock state never matches an explicit
                // false.
                if (locked != other.locked) return false
                if (downloadable != other.downloadable) return false
                
                return true
        }
        
        override fun toString(): String {
                // messageTime is printed as a fixed null; it is not a field of this class.
                return "GalleryItemData(id=$id, pathToResource=$pathToResource, coverImageUrl=$coverImageUrl, itemType=$itemType, duration=$duration, locked=$locked, downloadable=$downloadable, messageTime=null)"
        }
}
