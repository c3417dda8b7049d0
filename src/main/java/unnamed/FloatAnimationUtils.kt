/*
 * Helpers for float animations and for packing two 32-bit values into one Long. Both animate
 * functions give a FloatBox to a DeltaConsumer and suspend in AnimationSupport until it returns.
 * They then report v minus the box's value, together with the animated float. consumeDelta
 * interpolates one value, hands it to the callback and cancels the cursor when interpolation fails
 * or drifts. The pack helpers share one layout: the first value in the high 32 bits.
 */
package unnamed

import android.os.Build
import java.util.concurrent.CancellationException
import kotlin.math.abs

object FloatAnimationUtils {

    // Packs two ints into one long, the first one in the high 32 bits.
    @JvmStatic
    fun packInts(i: Int, i1: Int): Long {
        // The mask stops a negative second int from sign-extending over the high half. For
        // example, packInts(1, -1) gives 0x00000001FFFFFFFF.
        return i1.toLong() and 0xFFFFFFFFL or (i.toLong() shl 32)
    }

    @JvmStatic
    suspend fun animateAndSettle(
        interpolator: Interpolator,
        v: Float,
        animatedFloat: AnimatedFloat,
        animationSpec: AnimationSpec,
        onDelta: (Float) -> Unit
    ): SettleResult {
        val floatRef = FloatBox()
        // z is true when the animation starts from a non-zero value. It is passed to animate as
        // given.
        val z = (animatedFloat.getValue() as Number).toFloat() != 0.0f
        val consumer = DeltaConsumer(v, floatRef, interpolator, onDelta, 0)
        AnimationSupport.animate(animatedFloat, animationSpec, z, consumer)
        return SettleResult(v - floatRef.value, animatedFloat)
    }

    @JvmStatic
    suspend fun animateAndSettleWithBounds(
        interpolator: Interpolator,
        v: Float,
        v1: Float,
        animatedFloat: AnimatedFloat,
        animationSpec: TargetAnimationSpec,
        onDelta: (Float) -> Unit
    ): SettleResult {
        val floatRef = FloatBox()
        // The value is read before animateTo runs, so it is the starting value. After the
        // animation it serves as the limit for clampToLimit.
        val value = (animatedFloat.getValue() as Number).toFloat()
        val z = (animatedFloat.getValue() as Number).toFloat() != 0.0f
        val consumer = DeltaConsumer(v1, floatRef, interpolator, onDelta, 1)
        AnimationSupport.animateTo(animatedFloat, v, animationSpec, z, consumer)
        // Example: if the value starts at 10 and ends at 12, clampToLimit(12, 10) stores 10. If it
        // ends at 8, 8 is kept. A start of 0 always stores 0.
        return SettleResult(
            v - floatRef.value,
            AnimatedFloatCopies.copy(
                animatedFloat,
                0.0f,
                clampToLimit((animatedFloat.getValue() as Number).toFloat(), value),
                29
            )
        )
    }

    @JvmStatic
    fun consumeDelta(
        charCursor: CharCursor,
        interpolator: Interpolator,
        onDelta: (Float) -> Unit,
        v: Float
    ) {
        // If interpolation throws CancellationException, the cursor is cancelled and 0 is
        // reported. The check below then cancels again when |v| > 0.5.
        val interpolate: Float = try {
            interpolator.interpolate(v)
        } catch (e: CancellationException) {
            charCursor.cancel()
            0.0f
        }
        onDelta.invoke(interpolate)
        // Example: v = 3 interpolated to 2.4 differs by 0.6, so the cursor is cancelled after the
        // callback has already received 2.4.
        if (abs(v - interpolate) > 0.5f) {
            charCursor.cancel()
        }
    }

    // Returns the limit once the value has passed it in the limit's direction; a zero limit gives zero.
    @JvmStatic
    fun clampToLimit(v: Float, v1: Float): Float {
        // Example with limit 5: v = 7 gives 5 and v = 3 stays 3. With limit -5: v = -7 gives -5.
        if (v1 == 0.0f) {
            return 0.0f
        }
        return if (if (v1 > 0.0f) v > v1 else v < v1) v1 else v
    }

    @JvmStatic
    fun roundPackedFloats(l: Long): Long {
        // Each half is read as float bits and rounded with Math.round, which rounds halves up. So
        // 1.5f becomes 2 and -2.5f becomes -2. The halves are repacked as ints in the packInts
        // layout.
        val round: Int =
            Math.round(java.lang.Float.intBitsToFloat((l shr 32).toInt()))
        val round2: Int = Math.round(java.lang.Float.intBitsToFloat((l and 0xFFFFFFFFL).toInt()))
        return round2.toLong() and 0xFFFFFFFFL or (round.toLong() shl 32)
    }

    @JvmStatic
    fun callOnApi29(l: Long, s: String) {
        // Below API 29 the call does nothing.
        if (Build.VERSION.SDK_INT >= 29) {
            Api29Impl.call(l, s)
        }
    }
}
