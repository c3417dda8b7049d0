/*
 * Samples the repository timer, awaits a delay based on that total, and measures the delay. It
 * returns the input plus the delay and the measurement, leaving out the sample.
 */
package unnamed

class TimedRetrySuspendLambda(
    val repository: DiscountRepository
) : suspend (IdValue) -> IdValue {
    override suspend fun invoke(duration: IdValue): IdValue {
        val beforeStamp = repository.timer.sample(duration)
        val durationWithStamp = duration + beforeStamp
        val awaitDelay: IdValue = repository.awaitDelay(durationWithStamp)
        val durationWithDelay = durationWithStamp + awaitDelay
        val measured = repository.timer.measure(durationWithDelay, awaitDelay)
        return duration + (awaitDelay + measured)
    }
}
