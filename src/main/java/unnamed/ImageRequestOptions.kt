/*
 * Bundles the settings of one image request, from context and bitmap format to cache policies and
 * the placeholder, error and fallback factories, in read-only properties. equals and hashCode are
 * written out by hand so two instances compare and hash by all fifteen properties rather than by
 * identity.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace

internal class ImageRequestOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val precision: SizeData,
    val scale: Scale,
    val allowInexactSize: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val diskCacheKey: String?,
    val parameters: HeaderSet,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: Parameters,
    val placeholder: ImageFactory,
    val error: ImageFactory,
    val fallback: ImageFactory
) {
    /**
     * The same instance is equal at once, without comparing any field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // A null or an object of another class fails the is check; otherwise fields are compared
        // with == in order, and the first mismatch ends the chain.
        return other is ImageRequestOptions &&
            context == other.context &&
            config == other.config &&
            colorSpace == other.colorSpace &&
            precision == other.precision &&
            scale == other.scale &&
            allowInexactSize == other.allowInexactSize &&
            allowRgb565 == other.allowRgb565 &&
            premultipliedAlpha == other.premultipliedAlpha &&
            diskCacheKey == other.diskCacheKey &&
            parameters == other.parameters &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy &&
            placeholder == other.placeholder &&
            error == other.error &&
            fallback == other.fallback
    }

    override fun hashCode(): Int {
        // Seeded with the context hash; each next step multiplies by 31 and adds one field's hash,
        // so with a result of 2 and a config hash of 5 the result becomes 67. The field order
        // therefore changes the value.
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        // A null colorSpace, like a null diskCacheKey below, adds 0.
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + precision.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + allowInexactSize.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        // The wrapped contents are hashed, not the wrapper objects.
        result = 31 * result + parameters.values.contentHashCode()
        // Both cache policies are hashed through their entries rather than through the policy
        // objects.
        result = 31 * result + diskCachePolicy.entries.hashCode()
        result = 31 * result + networkCachePolicy.entries.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + fallback.hashCode()
        return result
    }
}
