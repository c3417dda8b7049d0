/*
 * Holds the state of one suspended BitmapProcessor.process call so that the call can resume. Each
 * resumption stores the incoming result, sets the label's sign bit, and calls process again with
 * this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProcessImageContinuation(
    @JvmField val owner: BitmapProcessor,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var mappedData: MappedInput? = null
    @JvmField var options: ProcessOptions? = null
    @JvmField var bitmap: Bitmap? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0
    @JvmField var processor: BitmapProcessor? = null
    @JvmField var target: ProcessTarget? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this call as a resumption.
        this.label = this.label or Int.MIN_VALUE
        return BitmapProcessor.process(owner, null, 0, this)
    }
}
