/*
 * Computes a decaying animation over the vector form of a value. The start value is converted to a
 * vector, and the target and duration are derived from the initial velocity; each frame is then
 * estimated per dimension from that velocity. The helper built from args.dispatcher holds two
 * lazily created vectors. One sets the number of dimensions for the duration loop, and the other
 * is refilled by every getValueFromNanos call.
 */
package unnamed

import kotlin.math.exp
import kotlin.math.max
import kotlin.math.sign

class ValueAnimation<T, V : AnimationVector>(
    args: AnimationArgs,
    private val convertToVector: ImageSource2<T, V>,
    private val initialValue: T,
    initialVelocity: V
) : ValueTimeline<T, V> {

    private val skeleton = ViewModelProviderImpl(args.dispatcher)

    private val startVector: V =
        convertToVector.convertToVector.invoke(initialValue)

    /**
     * Holds what AnimationVectors.copy returns for initialVelocity; getVectorFromNanos passes it
     * as the velocity argument before the end time.
     */
    private val endVector: V = AnimationVectors.copy(initialVelocity)

    private val finalValue: T =
        convertToVector.convertFromVector.invoke(
            skeleton.getTarget(startVector, initialVelocity)
        )

    /**
     * The duration is the longest decay time of any dimension. Each component's time in
     * milliseconds is exp(deceleration / (DECAY_FACTOR - 1)) * 1000, cut to a whole millisecond
     * and then scaled to nanoseconds. A zero-size vector gives 0.
     */
    private val durationNanos: Long = run {
        // The velocity vector is created lazily from the start vector
        if (skeleton.velocityVector == null) {
            skeleton.velocityVector = startVector.newVector()
        }
        val velocityVector = skeleton.velocityVector as AnimationVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        (0 until velocityVector.size).fold(0L) { acc, dim ->
            val decaySpec = skeleton.dispatcher as DecaySpec
            // The range comes from the helper's vector, but the component is read from
            // initialVelocity, so both vectors must have the same size.
            val velocityComponent = initialVelocity.get(dim)
            val deceleration = (decaySpec.calculator as DecayCalculator).decelerationOf(velocityComponent)
            val timeInMillis = (exp(deceleration / (DecayConstants.DECAY_FACTOR - 1.0)) * 1000.0).toLong()
            max(acc, timeInMillis * 1000000L)
        }
    }

    private val valueVector: V =
        AnimationVectors.copy(
            skeleton.getVelocityAt(
                durationNanos,
                startVector,
                initialVelocity
            )
        ).apply {
            // coerceIn(-0f, 0f) forces every component to zero, so the vector returned at or after
            // the end is all zeros.
            for (i in 0 until size) {
                set(i, get(i).coerceIn(-0f, 0f))
            }
        }

    override fun isReady(): Boolean = false

    override fun getDurationNanos(): Long = durationNanos

    override fun getTargetValue(): T = finalValue

    override fun getVectorFromNanos(timeNanos: Long): V =
        if (!isAtOrAfter(timeNanos))
            skeleton.getVelocityAt(timeNanos, startVector, endVector)
        else
            valueVector

    @Suppress("UNCHECKED_CAST")
    override fun getValueFromNanos(timeNanos: Long): T =
        if (!isAtOrAfter(timeNanos)) {
            val convertFromVector = convertToVector.convertFromVector
            // The value vector is created lazily from the start vector
            if (skeleton.valueVector == null) {
                skeleton.valueVector = startVector.newVector()
            }
            val target = skeleton.valueVector as AnimationVector?
                ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
            val size = target.size
            // The same helper vector is filled on every call and then handed to the converter, so
            // each result is built in that shared vector.
            for (i in 0 until size) {
                val current = skeleton.valueVector as AnimationVector?
                    ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
                val decaySpec = skeleton.dispatcher as DecaySpec
                val start = startVector.get(i)
                val velocity = endVector.get(i)
                // Integer division drops the remainder; for example, 1,500,000 ns gives 1 ms.
                val playTimeMillis = timeNanos / 1000000L
                val estimate = (decaySpec.calculator as DecayCalculator).estimate(velocity)
                val duration = estimate.durationMillis
                // An estimated duration of zero or less counts as finished, with fraction 1.
                val fraction = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
                // Example: start 10, estimated distance 50, positive velocity, duration 200 ms and
                // time 100 ms give fraction 0.5, so the value is 10 plus 50 times the spline
                // coefficient at 0.5. A negative velocity subtracts that amount instead.
                current.set(
                    i,
                    sign(estimate.initialVelocity) * estimate.distance *
                        DecaySpline.at(fraction).distanceCoefficient + start
                )
            }
            val result = skeleton.valueVector as V?
                ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
            convertFromVector.invoke(result)
        } else
            finalValue

    override fun getTypeConverter2(): ImageSource2<T, V> = convertToVector
}
