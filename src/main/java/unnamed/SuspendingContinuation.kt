@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendingContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
	/**
	 * Scope kept across suspension.
	 */
	var outerState: PointerTimeoutScope? = null

	/**
	 * Mode kept across suspension.
	 */
	var pendingState: FetchMode? = null

	/**
	 * Result passed on resumption.
	 */
	var result: Any? = null

	/**
	 * Current state label.
	 */
	var label = 0

	/**
	 * Stores the result and re-enters the suspending function.
	 *
	 * @param result the resumption result
	 * @return the object
	 */
	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// The top bit marks the call as a resumption, while the lower bits keep the state label.
		this.label = label or Int.MIN_VALUE
		// Both arguments are null, so execute reads its state from this continuation's fields.
		return ConversationFlow.execute(null, null, this)
	}

}
