/*
 * Lets submitPost suspend and resume: invokeSuspend records the result, flags the label and calls
 * submitPost again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Keeps the suspended state of CreatePostViewModelV2.submitPost between resumptions.
internal class CreatePostContinuation(val viewModel: CreatePostViewModelV2, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var spilled0: Any? = null

    var spilled1: Any? = null

    var spilled2: Any? = null

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    public override fun invokeSuspend(tc: Result<Any?>): Any? {
        this.result = tc
        // The set sign bit tells submitPost to reuse this continuation rather than create a new
        // one.
        label = label or Int.MIN_VALUE
        return CreatePostViewModelV2.submitPost(viewModel, this)
    }
}
