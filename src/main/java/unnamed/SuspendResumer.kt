/*
 * A continuation for owner's fetchAudioStoreModels. On resume it stores the result's value, sets
 * the sign bit of labelBits, and calls that method again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendResumer(
    val owner: AudioStoreRepository,
    completion: ContinuationImpl?
) :
    ContinuationImpl(completion) {

    var labelBits: Int = 0

    var value: Any? = null

    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        labelBits = labelBits or Integer.MIN_VALUE
        return owner.fetchAudioStoreModels(null, this)
    }

}
