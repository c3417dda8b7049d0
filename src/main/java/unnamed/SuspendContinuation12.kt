/*
 * Keeps the saved locals and progress label of a suspended loadAudioStorePage call on
 * AudioStorePager. invokeSuspend stores the resumed value, sets the top bit of label and calls
 * loadAudioStorePage again with placeholder arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of AudioStorePager.loadAudioStorePage between resumptions.
internal class SuspendContinuation12(
	private val owner: AudioStorePager,
	completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
	var savedLocal0: Any? = null
	var savedLocal1: Any? = null
	var savedLocal2: Any? = null
	var savedLocal3: Any? = null
	var result: Any? = null
	var label = 0
	var savedLocal4: Any? = null
	var savedLocal5: Any? = null

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result.value
		// OR-ing with Int.MIN_VALUE sets only the sign bit, so the lower bits of label stay
		// intact.
		label = label or Int.MIN_VALUE
		// Passing this as the last argument lets loadAudioStorePage pick up the stored locals and
		// label.
		return owner.loadAudioStorePage(
			null,
			null,
			0,
			null,
			0,
			null,
			null,
			null,
			this,
		)
	}
}
