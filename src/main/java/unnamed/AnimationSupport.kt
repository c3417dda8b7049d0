/*
 * Runs value animations frame by frame on the coroutine's frame clock. The entry points build a
 * timeline from a start value, target, converter and velocity, then hand it to runAnimation.
 * runAnimation suspends in withFrameNanos until the scope it shares with its frame handlers stops
 * running. On each frame, updateAnimationState turns the frame time into a scaled play time and
 * samples value and velocity, and copyState writes them into the Animatable before the caller's
 * block runs.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

suspend fun animateFloatRange(
    initialValue: Float,
    targetValue: Float,
    initialVelocity: Float = 0f,
    animationSpec: ImageConverter = FlowBuilder.create(),
    block: (Float, Float) -> Unit
) {
    val typeConverter = VectorConverters.floatConverter
    val convertToVector = typeConverter.convertToVector
    // If the velocity converts to null, a new vector from the start value's vector newInstance()
    // is used instead.
    val initialVelocityVector = convertToVector(initialVelocity) ?: convertToVector(initialValue).newInstance()
    val typedAnimationSpec = AnimationTarget(animationSpec, typeConverter, initialValue, targetValue, initialVelocityVector)
    Animatable(typeConverter, initialValue, initialVelocityVector)
        .runAnimation(typedAnimationSpec, Long.MIN_VALUE, FunctionAdapter(1, block))
}


suspend fun <T, V : AnimationVector> Animatable<T, V>.animateTo(
    args: AnimationArgs,
    ahead: Boolean,
    block: (AnimationCallback<T, V>) -> Unit
) {
    val target = value
    val velocity = velocityVector
    val typeConverter = converter
    // With ahead set, the run starts at the Animatable's last frame time instead of waiting for
    // the next frame.
    runAnimation(
        ValueAnimation(args, typeConverter, target, velocity),
        if (ahead) lastFrameNanos else Long.MIN_VALUE,
        block
    )
}


suspend fun <T, V : AnimationVector> Animatable<T, V>.animateToValue(
    targetValue: T,
    animationSpec: ImageConverter = FlowBuilder.create(),
    ahead: Boolean,
    block: (AnimationCallback<T, V>) -> Unit = {}
) {
    val currentValue = value
    val typeConverter = converter
    val velocity = velocityVector
    val typedAnimationSpec = AnimationTarget(animationSpec, typeConverter, currentValue, targetValue, velocity)
    runAnimation(
        typedAnimationSpec,
        if (ahead) {
            lastFrameNanos
        } else {
            Long.MIN_VALUE
        },
        block
    )
}


/**
 * Samples the timeline at play time 0 for the start value and velocity, handles the first frame,
 * then loops one frame at a time while the scope is still running.
 */
suspend fun <T, V : AnimationVector> Animatable<T, V>.runAnimation(
    animation: ValueTimeline<T, V>,
    startTimeNanos: Long,
    block: (AnimationCallback<T, V>) -> Unit
) {
    val initialValue = animation.getValueAt(0L)
    val initialVelocity = animation.getEntry(0L)
    val lateInitScope = Ref.ObjectRef<AnimationCallback<T, V>>()
    try {
        // Long.MIN_VALUE: the start time is taken from the next frame
        if (startTimeNanos == Long.MIN_VALUE) {
            val durationScale = getDurationScale(coroutineContext)
            val onFrame = SyncStartHandler(lateInitScope, initialValue, animation, initialVelocity, this, durationScale, block)
            if (animation.isReady) {
                if (coroutineContext[AnimationPolicyKey] != null) {
                    throw ClassCastException()
                }
                frameClockOf(coroutineContext).withFrameNanos(onFrame)
            } else {
                frameClockOf(coroutineContext).withFrameNanos(CallbackMapper(24, onFrame))
            }
        } else {
            // A given start time builds the scope at once, with start and last-frame time both
            // equal to startTimeNanos, so the first update sees zero elapsed time.
            val scope = AnimationCallback(initialValue, animation.state, initialVelocity, startTimeNanos, animation.value, startTimeNanos, CancelHandler(0, this))
            updateAnimationState(scope, startTimeNanos, getDurationScale(coroutineContext), animation, this, block)
            lateInitScope.element = scope
        }
        // By this point the scope must be set, either by the first-frame handler or by the branch
        // above.
        while (lateInitScope.element!!.isRunning.value) {
            val durationScale = getDurationScale(coroutineContext)
            val onFrame = DelayedInvokeCallback(lateInitScope, durationScale, animation, this, block)
            if (animation.isReady) {
                if (coroutineContext[AnimationPolicyKey] != null) {
                    throw ClassCastException()
                }
                frameClockOf(coroutineContext).withFrameNanos(onFrame)
            } else {
                frameClockOf(coroutineContext).withFrameNanos(CallbackMapper(24, onFrame))
            }
        }
    } catch (e: CancellationException) {
        // On cancellation the scope stops. The Animatable is marked idle only if its last frame
        // time still equals this scope's, so a newer run on it is not stopped. The exception is
        // then rethrown.
        lateInitScope.element?.isRunning?.value = false
        if (lateInitScope.element?.lastFrameTime == lastFrameNanos) {
            isRunning = false
        }
        throw e
    }
}


fun <T, V : AnimationVector> updateAnimationState(
    scope: AnimationCallback<T, V>,
    frameTimeNanos: Long,
    durationScale: Float,
    animation: ValueTimeline<T, V>,
    state: Animatable<T, V>,
    block: (AnimationCallback<T, V>) -> Unit
) {
    // Play time is the elapsed frame time divided by the scale. For example, frame 1_000_000_000,
    // start 900_000_000 and scale 2 give 50_000_000 ns. A scale of 0 uses the animation's
    // startTime instead of dividing.
    val playTimeNanos = if (durationScale == 0.0f) {
        animation.startTime
    } else {
        ((frameTimeNanos - scope.startTime) / durationScale).toLong()
    }
    scope.lastFrameTime = frameTimeNanos
    scope.valueState.value = animation.getValueAt(playTimeNanos)
    scope.velocityVector = animation.getEntry(playTimeNanos)
    // Reaching the end stops the scope, which ends runAnimation's frame loop after this call
    // returns.
    if (animation.isAtOrAfter(playTimeNanos)) {
        scope.finishTime = scope.lastFrameTime
        scope.isRunning.value = false
    }
    // The state is copied before block runs, so block already sees the Animatable at this frame's
    // value.
    copyState(scope, state)
    block(scope)
}


fun getDurationScale(context: CoroutineContext): Float {
    // No scale element means scale 1; a negative scale fails the precondition.
    val scale = context[ScaledContext.KEY]?.fontScale ?: 1.0f
    if (scale >= 0.0f) {
        return scale
    }
    Preconditions.fail("negative scale factor")
    return scale
}


/**
 * Writes the velocity into the Animatable's existing vector element by element. The loop runs over
 * the target's size, so the source needs at least that many elements.
 */
fun <T, V : AnimationVector> copyState(scope: AnimationCallback<T, V>, state: Animatable<T, V>) {
    state.value = scope.valueState.value
    val target = state.velocityVector
    val source = scope.velocityVector
    val size = target.size
    for (index in 0 until size) {
        target.set(index, source.get(index))
    }
    state.endTime = scope.finishTime
    state.lastFrameNanos = scope.lastFrameTime
    state.isRunning = scope.isRunning.value
}
