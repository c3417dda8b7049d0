/*
 * Turns a media request into an image result. load passes the request data through the registered
 * mappers in order and derives a cache key from the mapped value. On a memory cache hit it builds
 * the result directly, and otherwise it continues on the fetcher dispatcher. fetch runs the first
 * fetcher that accepts the data and decodes cache-keyed sources on the decoder dispatcher, while
 * drawable specs are wrapped as they are. The source owner is then closed, and optional
 * transformations run before the bitmap is prepared for drawing. Any failure other than
 * cancellation becomes a failure result from errorFactory.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable

import java.util.concurrent.CancellationException

import kotlinx.coroutines.withContext

internal class ImageLoadPipeline(
    private val registry: ComponentRegistry,
    private val coroutineScope: CoroutineScopeHolder,
    private val errorFactory: RoleHolder,
) : ImageLoadStep {

    private val resultFactory = NotificationPayloadHelper(registry, errorFactory)


    private suspend fun decode(
        source: CacheKey,
        components: ComponentLists,
        payload: MediaItem,
        data: Any,
        request: ImageRequestOptions,
        valueMapper: ValueMapper,
    ): ImageResult2? {
        var drawable: DrawableState? = null
        var index = 0
        // The loop tries decoders in order and resumes after the last one that produced no
        // drawable. For example, with decoders A, B and C: if A.create returns null and B's
        // execute returns null, index becomes 2 and only C is tried next.
        do {
            val decoders = components.decoders
            // Resume the search after the last decoder that produced nothing
            val (decoder, newIndex) = (index until decoders.size)
                .firstNotNullOfOrNull { i -> decoders[i].create(source, request)?.let { it to i } }
                ?: run {
                    Errors.illegalState("Unable to create a decoder that supports: $data")
                    return null
                }
            index = newIndex + 1
            drawable = decoder.execute()
        } while (drawable == null)

        // A memory cache key is only set when the source owner is a TaggedOwner; otherwise
        // cacheKey stays null.
        val memoryCacheKey = (source.owner as? TaggedOwner)?.tag
        return ImageResult2(
            icon = drawable.icon,
            selected = drawable.selected,
            dataSource = source.kind,
            cacheKey = memoryCacheKey
        )
    }

    private suspend fun fetch(
        payload: MediaItem,
        data: Any,
        request: ImageRequestOptions,
        valueMapper: ValueMapper,
    ): ImageResult2? {
        val components = registry.components
        var interceptedRequest = request
        // This is assigned before the when runs, so the finally block can close a CacheKey owner
        // even if decoding throws.
        var source: KeyedValue? = null
        val result = try {
            interceptedRequest = errorFactory.withHardwareFallback(interceptedRequest)
            val fetched = runFetchers(components, payload, data, interceptedRequest, valueMapper)
            source = fetched
            when (fetched) {
                is CacheKey -> withContext(payload.decoderDispatcher) { loadAsync(fetched, components, payload, data, interceptedRequest, valueMapper) } as ImageResult2
                is DrawableSpec -> ImageResult2(fetched.drawable, fetched.enabled, fetched.scale, cacheKey = null)
                else -> throw NoWhenBranchMatchedException()
            }
        } finally {
            (source as? CacheKey)?.let { closeQuietly(it.owner) }
        }
        val interceptors = payload.transformations
        // Transformations run only when some are configured and the result is already a
        // BitmapDrawable or bitmap conversion is allowed; otherwise the untransformed result is
        // returned.
        val final = if (interceptors.isNotEmpty() && (result.icon is BitmapDrawable || payload.allowBitmapConversion)) {
            withContext(payload.transformationDispatcher) {
                BitmapLoadingLambda(this@ImageLoadPipeline, result, interceptedRequest, interceptors, valueMapper, payload).invoke()
            }
        } else {
            result
        }
        (final.icon as? BitmapDrawable)?.bitmap?.prepareToDraw()
        return final
    }

    private suspend fun loadAsync(
        owner: CacheKey,
        components: ComponentLists,
        payload: MediaItem,
        data: Any,
        request: ImageRequestOptions,
        valueMapper: ValueMapper,
    ) : ImageResult2? {
        // A null from decode, meaning no decoder could produce a drawable, is passed straight back
        // to the caller.
        val decoder = decode(owner, components, payload, data, request, valueMapper) ?: return null
        return decoder
    }

    private suspend fun runFetchers(
        components: ComponentLists,
        payload: MediaItem,
        data: Any,
        request: ImageRequestOptions,
        valueMapper: ValueMapper,
    ) : KeyedValue? {
        components.fetchers.forEach {
            val (factory, fetcherType) = it
            // Fetchers are tried in registry order. A fetcher is skipped if its type does not
            // accept the data's class, if its factory returns null, or if its execute returns
            // null.
            if (!fetcherType.isAssignableFrom(data::class.java)) return@forEach
            val result = factory.create(data, request) ?: return@forEach
            val source = result.execute()
            if (source != null) {
                return source
            }
        }
        Errors.illegalState("Unable to create a fetcher that supports: $data")
        return null
    }

    override suspend fun load(
        state: ContinuationState,
    ) : ImageResult2? {
        val mediaItem = state.mediaItem
        try {
            val data = mediaItem.data
            val size = state.sizeData
            val interceptedRequest = errorFactory.transformRequest(mediaItem, size)
            val scale = interceptedRequest.scale

            var mapped = data
            // Each mapper sees the output of the mappers before it. A mapper that returns null
            // leaves the current value unchanged.
            for ((mapper, mappedType) in registry.components.mappers) {
                if (mappedType.isAssignableFrom(mapped.javaClass)) {
                    mapper.map(mapped, interceptedRequest)?.let { mapped = it }
                }
            }
            var cacheKey = resultFactory.applyMapper(mediaItem, mapped, interceptedRequest, state.valueMapper)

            // Without a cache key the memory cache is skipped, so the full load path always runs.
            val memoryCacheResult = if (cacheKey != null) {
                resultFactory.readFromMemoryCache(mediaItem, cacheKey, size, scale)
            } else {
                null
            }

            return if (memoryCacheResult != null) {
                resultFactory.buildImageResult(state, mediaItem, cacheKey, memoryCacheResult)
            } else {
                withContext(mediaItem.fetcherDispatcher) { transformImage(mediaItem, mapped, interceptedRequest, state.valueMapper, cacheKey, state) }
            }

        } catch (t: Throwable) {
            // Cancellation is rethrown so that coroutine cancellation propagates instead of being
            // turned into a failure result.
            if (t is CancellationException) throw t
            return errorFactory.buildFailure(mediaItem, t)
        }
    }
}
