package unnamed

import io.reactivex.rxjava3.functions.Function

/**
 * Turns a countdown tick (0, 1, 2 ... one a second) into the seconds left until the code expires.
 */
class TickMapper(private val kind: Int) : Function<Long, Long> {
    override fun apply(tick: Long): Long = COUNTDOWN_SECONDS - tick - 1

    companion object {
        /** How long a code sent by e-mail is shown as valid. */
        const val COUNTDOWN_SECONDS = 300L
    }
}
