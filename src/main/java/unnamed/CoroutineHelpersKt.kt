/*
 * Suspending pointer-input helpers for a PointerTimeoutScope, plus two coroutine-start helpers.
 * Each pointer helper loops on awaitPass and returns once the event's changes meet its condition.
 * awaitFirstMatch tests the changes with allSatisfied, and awaitWithTimeout bounds its wait by the
 * long-press timeout.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Shared default for forwardChannel's first function argument.
 */
val defaultBlock = PlaceholderSuspendLambda(3, null, 2)

/**
 * Consumes all changes of each event, the first event included, and returns after an event in
 * which nothing is pressed.
 */
public suspend fun PointerTimeoutScope.processUntilIdle() {
    var event = awaitPass(FetchMode.Main)
    while (true) {
        event.changes.forEach { change -> change.consume() }
        if (!event.changes.any { it.pressed }) {
            return
        }
        event = awaitPass(FetchMode.Main)
    }
}

public suspend fun PointerTimeoutScope.awaitFirstMatch(
    strict: Boolean = true,
    pass: FetchMode = FetchMode.Main,
): PointerChange {
    while (true) {
        val event = awaitPass(pass)
        if (allSatisfied(event, strict)) {
            return event.changes[0]
        }
    }
}

/**
 * Returns null as soon as any change is consumed or out of bounds, or is consumed on the Final
 * pass; returns the first change once all changes are released.
 */
public suspend fun PointerTimeoutScope.awaitSettled(pass: FetchMode): PointerChange? {
    var outcome = awaitPass(pass)

    while (true) {
        val changes = outcome.changes
        val allReleased = changes.all { PointerChangeUtil.isReleased(it) }
        if (allReleased) {
            return changes[0]
        }

        val settlementInProgress = changes.any { change ->
            change.isConsumed || PointerChangeUtil.isOutOfBounds(change, owner.size, centerOffset())
        }

        if (settlementInProgress) {
            return null
        }

        val finalOutcome = awaitPass(FetchMode.Final)
        val finalInProgress = finalOutcome.changes.any { it.isConsumed }

        if (finalInProgress) {
            return null
        }

        outcome = awaitPass(pass)
    }
}

/**
 * Returns FetchStateIdle unless the timed block replaces it, and FetchState once the long-press
 * timeout elapses.
 */
public suspend fun PointerTimeoutScope.awaitWithTimeout(pass: FetchMode): Any {
    val result = Ref.ObjectRef<Any>()
    result.element = FetchStateIdle
    try {
        val timeout = viewConfiguration.longPressTimeout
        withTimeout(timeout, ResultPollingCoroutine(pass, result, null))
        return result.element
    } catch (e: PointerEventTimeoutCancellationException) {
        return FetchState
    }
}

public fun CoroutineScope.launchUndispatched(
    job: Job,
    function: Function2<Any?, Any?, Any?>,
): Job {
    // UNDISPATCHED runs the block on the caller's thread until its first suspension.
    return this.launch(start = CoroutineStart.UNDISPATCHED, block = MultiCaseSuspendLambda(job, function, null, 4))
}

public suspend fun ContentListener.forwardChannel(
    ps: Function3<Any?, Any?, Any?, Any?> = defaultBlock,
    function: Function1<Any?, Any?>,
) {
    coroutineScope(ChannelForwardLambda(this, ps, null, null, function, null))
}

/**
 * Strict mode needs an unconsumed press that was up before; an empty change list yields true.
 */
public fun allSatisfied(pass: FetchResult, strict: Boolean): Boolean {
    return pass.changes.all { change ->
        val satisfied = if (strict) {
            !change.isConsumed && !change.previousPressed && change.pressed
        } else {
            PointerChangeUtil.isDownIgnoringConsumed(change)
        }
        satisfied
    }
}
