/*
 * Converts the drawable of an existing image result into one backed by a bitmap, inside a
 * coroutine. A BitmapDrawable whose bitmap config is in ArrayUtils.preferredConfigs is reused as
 * is. Any other drawable or config goes through ImageUtils2.resolveBitmap with the requested
 * config, size, scale and inexact-size flag. Entries in the item list stop the work. Otherwise the
 * result wraps the bitmap using the context's resources and keeps the cached flag, source and key
 * of the input.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.CoroutineScope

class BitmapLoadingLambda : suspend (CoroutineScope) -> ImageResult2? {
    private val activityHolder: ContextHolder
    private val cache: MapWrapper
    private val index: ImageResult2
    private val items: List<Any?>
    private val source: ImageLoadPipeline
    private val state: ImageRequestOptions

    constructor(decoder: ImageLoadPipeline, result: ImageResult2, options: ImageRequestOptions, preloadedRequests: List<Any?>, memoryCache: MapWrapper, cacheKey: ContextHolder) {
        this.source = decoder
        this.index = result
        this.state = options
        this.items = preloadedRequests
        this.cache = memoryCache
        this.activityHolder = cacheKey
    }

    override suspend fun invoke(arg0: CoroutineScope): ImageResult2? {
        var bitmap: Bitmap
        val mr = this.index.drawable
        if (mr is BitmapDrawable) {
            bitmap = mr.bitmap
            // A bitmap that reports no config is treated as ARGB_8888 for the preferred-config
            // check.
            val config = bitmap.config ?: Bitmap.Config.ARGB_8888
            if (!ArrayUtils.preferredConfigs.contains(config)) {
                bitmap = ImageUtils2.resolveBitmap(mr, this.state.config, this.state.size, this.state.scale, this.state.allowInexactSize)
            }
        } else {
            bitmap = ImageUtils2.resolveBitmap(mr, this.state.config, this.state.size, this.state.scale, this.state.allowInexactSize)
        }
        // No entry of this list can be applied: a non-null one fails, a null one throws.
        for (obj in this.items) {
            if (obj != null) {
                Errors.fail()
                return null
            }
            throw NullPointerException()
        }

        val drawable = BitmapDrawable(
            this.activityHolder.context.resources,
            bitmap
        )
        return ImageResult2(drawable, this.index.isCached, this.index.source, this.index.key)
    }
}
