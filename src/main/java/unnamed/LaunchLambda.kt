/*
 * Runs one of two actions chosen at construction. Case 0 turns its captures into a CountSource
 * when it is given an effect scope. Case 1 sets a flag, starts a coroutine in the captured scope
 * and passes the unpacked value on to the callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Two-case lambda over a callback, two states and a coroutine scope.
 */
class LaunchLambda : Lambda<Any?>, Function1<Any?, Any?> {
    @JvmField val caseIndex: Int
    @JvmField val callback: Function<*>
    @JvmField val stateA: BooleanState
    @JvmField val stateB: BooleanState
    @JvmField val scope: CoroutineScope

    // Case 0: builds the effect result from the captures
    constructor(
        showFn: Function0<*>,
        isLoadingState: BooleanState,
        showLoadingState: BooleanState,
        coroutineScope: CoroutineScope
    ) : super(1) {
        caseIndex = 0
        callback = showFn
        stateA = isLoadingState
        stateB = showLoadingState
        scope = coroutineScope
    }

    // Case 1: sets the first state, starts a job and forwards the value to the callback
    constructor(
        onSuccess: Function1<*, *>,
        showLoadingState: BooleanState,
        coroutineScope: CoroutineScope,
        isLoadingState: BooleanState
    ) : super(1) {
        // The two states are swapped here compared with case 0: stateA holds showLoadingState and
        // stateB holds isLoadingState.
        caseIndex = 1
        callback = onSuccess
        stateA = showLoadingState
        scope = coroutineScope
        stateB = isLoadingState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The cast only checks the argument's type; the scope itself is not used to build
                // the result.
                p1 as EffectScope
                val showFn = callback as Function0<*>
                return CountSource(showFn, stateA, stateB, scope)
            }

            else -> {
                val packed = (p1 as PackedValue).packed
                // The flag is set first, then the launch starts without waiting, then stateB gets
                // the step object. Only after that does the callback receive a fresh PackedValue
                // holding the same packed number.
                stateA.setValue(true)
                val job = DaemonStateStep0()
                scope.launch(block = LaunchedBlock(job, null, 1) as suspend CoroutineScope.() -> Unit)
                stateB.setValue(job)
                val callback = callback as Function1<Any?, *>
                callback.invoke(PackedValue(packed))
                return Unit
            }
        }
    }
}
