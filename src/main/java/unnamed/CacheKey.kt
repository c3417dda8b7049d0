/*
 * A key that equals another only when owner, tag and kind all match.
 */
package unnamed

data class CacheKey(
    val owner: CacheOwner,
    val tag: String?,
    val kind: ImageContentScale,
) : KeyedValue()
