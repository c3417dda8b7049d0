package unnamed

import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets the ticks of a code's countdown through while time is left (ticks of Observable.interval,
 * one a second, counted from 0).
 */
class CountdownPredicate(private val kind: Int) : Predicate<Long> {
    override fun test(tick: Long): Boolean = tick < TickMapper.COUNTDOWN_SECONDS
}
