/*
 * Continuation for ChannelCollector2.collectSession: it holds that call's saved locals and state
 * label, and on resume it stores the result, flags the label and reenters collectSession with
 * itself to continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendCallContinuation5(sp: ChannelCollector2, completion: ContinuationImpl?) :
        ContinuationImpl(completion) {
        
        var suspendState: DragSource? = null
        var sessionState: DragSessionState? = null
        var result: Any? = null
        var label = 0
        val outer = sp
        
        override fun invokeSuspend(result: Any?): Any? {
                this.result = result
                // Sign bit marks the call as resumed from this continuation
                label = label or Integer.MIN_VALUE
                 return ChannelCollector2.collectSession(outer, null, this)
        }
}
