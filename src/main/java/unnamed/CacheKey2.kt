/*
 * Acts as a key built from a payload, a helper and a tag, where equality and hashing use only the
 * payload and the tag, so two keys that differ only in helper are treated as the same key. A
 * MediaItem payload is compared and hashed field by field, and any other payload uses its own
 * equals and hashCode.
 */
package unnamed

class CacheKey2(val payload: Any?, val helper: MultiTypeHelper, val tag: ComponentRegistry) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey2) return false

        val otherPayload = (other as CacheKey2).payload
        val payloadsEqual = if (payload === otherPayload) {
            true
        } else if (payload is MediaItem && otherPayload is MediaItem) {
            val a = payload as MediaItem
            val b = otherPayload as MediaItem
            (a.context == b.context) && (a.uri == b.uri) && (a.sizeBytes == b.sizeBytes) &&
                    (a.caption == b.caption) && (a.checksum == b.checksum) && (a.isCover == b.isCover) &&
                    (a.isPreview == b.isPreview) && (a.isDownloadable == b.isDownloadable) &&
                    (a.isProtected == b.isProtected) && (a.kind == b.kind) && (a.format == b.format) &&
                    (a.quality == b.quality) && (a.tags == b.tags) && (a.isPrivate == b.isPrivate) &&
                    (a.mediaId == b.mediaId) && (a.extras == b.extras)
        } else {
            payload == otherPayload
        }
        if (!payloadsEqual) return false

        // The helper field takes no part in equality.
        return tag == other.tag
    }

    override fun hashCode(): Int {
        var result = if (payload is MediaItem) {
            val media = payload as MediaItem
            var r = media.context.hashCode()
            r = r * 31 + media.uri.hashCode()
            // always-null components in between still shift the hash
            r = r * 923521 + media.sizeBytes.hashCode()
            r = r * 961 + media.caption.hashCode()
            r = r * 31 + media.checksum.digest.contentHashCode()
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            r = r * 31 + if (media.isCover) 1231 else 1237
            r = r * 31 + if (media.isPreview) 1231 else 1237
            r = r * 31 + if (media.isDownloadable) 1231 else 1237
            r = r * 31 + if (media.isProtected) 1231 else 1237
            r = r * 31 + media.kind.hashCode()
            r = r * 31 + media.format.hashCode()
            r = r * 31 + media.quality.hashCode()
            r = r * 31 + media.tags.hashCode()
            r = r * 31 + media.isPrivate.hashCode()
            r = r * 31 + media.mediaId.hashCode()
            r = r * 31 + media.extras.id.hashCode()
            r
        } else {
            // A null payload hashes to 0 here.
            payload.hashCode()
        }

        result = result * 31 + tag.hashCode()

        return result
    }
}
