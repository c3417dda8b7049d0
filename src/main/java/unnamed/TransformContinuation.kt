/*
 * Holds the suspended state of ImageLoadPipeline.execute. Its fields keep that function's locals
 * across suspension, and invokeSuspend stores the result and calls execute again with this object
 * so it can resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TransformContinuation(
    val outer: ImageLoadPipeline,
    impl: ContinuationImpl,
) : ContinuationImpl(impl) {

    // Locals saved across suspension points.
    var requestContext: RequestContext? = null
    var mediaItem: MediaItem? = null
    var savedValue: Any? = null
    var options: ImageRequestOptions? = null
    var resultHolder: ResultHolder? = null
    var savedInt: Int = 0
    var savedResult: Result<Any?> = Result.success(null)
    var pipeline: ImageLoadPipeline? = null
    var invokeFlags: Int = 0
    var cacheKey: CacheKey? = null

    /**
     * The result is stored before execute is re-entered, so execute can read it back from
     * savedResult.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        savedResult = result
        // ORing Int.MIN_VALUE sets only the top bit and keeps the lower bits of invokeFlags.
        invokeFlags = invokeFlags or Int.MIN_VALUE
        return ImageLoadPipeline.execute(outer, null, null, null, null, null, null, this)
    }
}
