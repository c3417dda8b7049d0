package unnamed

import io.reactivex.rxjava3.core.SingleTransformer

/**
 * The transformers the screens compose onto their one-shot API calls: the call runs on the io
 * scheduler and its result arrives on the main thread.
 */
object ApiTransformers {
    @JvmField
    val DEFAULT: SingleTransformer<Any, Any> = SingleTransformer { upstream -> upstream.observeOnMainThreadSingle() }

    @JvmField
    val ioTransformer: SingleTransformer<Any, Any> = DEFAULT
}
