/*
 * Key for a combination of four optional video filters, compared field by field.
 */
package unnamed

class VideoFilterKey(
    val category: VideoCategory?,
    val status: Scale?,
    val sortOrder: NoopEventListener?,
    val visibility: Precision?
) {

    /**
     * True for the same instance, or for another VideoFilterKey whose four fields are each equal;
     * two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is VideoFilterKey) {
            if (category == other.category && status == other.status
                && sortOrder == other.sortOrder && visibility == other.visibility
            ) {
                return true
            }
        }
        return false
    }

    // 28629151 = 31^5, 887503681 = 31^6
    override fun hashCode(): Int {
        // Each null field contributes 0, so a key with all four fields null hashes to 0. Products
        // wrap on Int overflow. Equal keys always hash alike because both methods use the same
        // four fields.
        var result = (category?.hashCode() ?: 0) * 31
        result = (result + (status?.hashCode() ?: 0)) * 28629151
        result = (result + (sortOrder?.hashCode() ?: 0)) * 31
        return (result + (visibility?.hashCode() ?: 0)) * 887503681
    }
}
