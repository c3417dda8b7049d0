/*
 * Drives a transition between values of S kept in a TransitionStateHolder, with target, segment,
 * seek time and finished flag held in observable states. animateTo starts a segment, updateTarget
 * retargets it, seek pushes a play time into unfinished animations and off-target children, and
 * finish writes the target into the holder and clears running. Children form a tree that
 * maxDuration, seek, finish, animateTo and hasRunningAnimations recurse into, and startTime comes
 * from the root. Content retargets while idle and, once finishedFlag is set, launches a seek.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.util.fastForEach
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.math.max

class TransitionState2<S>(
    val parentState: TransitionStateHolder<
        S
    >,
    val parent: TransitionState2<
        *
    >?,
    val label2: String
) {
    /**
     * This is the largest duration among its own animations and all descendants, or 0 when both
     * lists are empty. For example, animations of 300 and 500 with a child of 800 give 800.
     */
    val maxDuration: Long
        get() {
            var maxDurationMs = 0L
            animations.fastForEach {
                maxDurationMs = max(
                    a = maxDurationMs,
                    b = it.durationState.longValue()
                )
            }
            childTransitions.fastForEach {
                maxDurationMs = max(
                    a = maxDurationMs,
                    b = it.maxDuration
                )
            }
            return maxDurationMs
        }

    val currentState: S
        get() = parentState.current.value

    /**
     * The target and segment start at the holder's current value, so nothing is pending at
     * construction.
     */
    val targetState = FlowBuilder.mutableStateOf(currentState)
    val segmentState = FlowBuilder.mutableStateOf(
        ObjectPair(
            currentState,
            currentState
        )
    )
    /**
     * local time.
     */
    val localTime = LongState(0L)
    /**
     * pending seek time.
     */
    val pendingSeekTime = LongState(Long.MIN_VALUE)
    /**
     * is finished.
     */
    val finishedFlag = FlowBuilder.mutableStateOf(false)

    /**
     * Children defer to the root's local time, so the whole tree shares one clock.
     */
    val startTime: Long
        get() = parent?.startTime ?: localTime.longValue()

    val segment: ObjectPair<
        S,
        S
    >
        get() = segmentState.value

    val animations = MutableItemList<TransitionAnimation<*, *>>()

    val childTransitions = MutableItemList<TransitionState2<*>>()

    val inProgress = FlowBuilder.mutableStateOf(false)

    /**
     * is in progress.
     */
    var isInProgress: Boolean
        get() = inProgress.value
        set(value) {
            inProgress.value = value
        }

    init {
        FlowBuilder.observe {
            maxDuration
        }
    }

    fun seek(playTimeNanos: Long, forCurrentPosition: Boolean) {
        // Long.MIN_VALUE means no seek is pending. The first seek records its time and sets
        // running; later seeks keep that recorded time and only make sure running is true.
        if (pendingSeekTime.longValue() == Long.MIN_VALUE) {
            pendingSeekTime.setLongValue(playTimeNanos)
            parentState.running.value = true
        } else {
            if (!parentState.running.value) parentState.running.value = true
        }
        finishedFlag.value = false
        var allFinished = true
        animations.fastForEach {
            val finished = it.finished
            if (!finished.value) {
                // With forCurrentPosition set, each animation jumps to its own duration, which is
                // its end value. Otherwise it takes the given time.
                val playTime = if (forCurrentPosition) {
                    it.animation().duration()
                } else {
                    playTimeNanos
                }
                it.currentValue.value = it.animation().valueAt(playTime)
                it.velocity = it.animation().velocityAt(playTime)
                if (it.animation().isFinishedAt(playTime)) finished.value = true
            }
            // allFinished stays true only if every animation is finished after this step and every
            // child has reached its target.
            if (!finished.value) allFinished = false
        }
        childTransitions.fastForEach {
            // Only off-target children are seeked. A child still off target afterwards keeps this
            // transition from finishing.
            if (it.targetState.value != it.currentState) {
                it.seek(
                    playTimeNanos = playTimeNanos,
                    forCurrentPosition = forCurrentPosition
                )
            }
            if (it.targetState.value != it.currentState) allFinished = false
        }
        if (allFinished) finish()
    }

    fun finish() {
        // Resetting this lets the next seek record a fresh time.
        pendingSeekTime.setLongValue(Long.MIN_VALUE)
        if (parentState is TransitionStateHolder<*>) {
            // Since currentState reads the holder, this moves the current state to the target and
            // ends the segment.
            parentState.current.value = targetState.value
        }
        // Only the root resets its clock, because children read startTime from it.
        if (parent == null) localTime.setLongValue(0)

        parentState.running.value = false
        childTransitions.fastForEach {
            it.finish()
        }
    }

    fun animateTo(initialState: S, targetState: S) {
        pendingSeekTime.setLongValue(Long.MIN_VALUE)
        parentState.running.value = false
        // Calling again with the same segment while it is in progress leaves it untouched.
        // Children in progress and animations are re-animated and reset either way.
        if (!isInProgress ||
            currentState != initialState ||
            this.targetState.value != targetState
        ) {
            if (currentState != initialState && parentState is TransitionStateHolder<*>) parentState.current.value = initialState
            /**
             * start animation.
             */
            this.targetState.value = targetState
            isInProgress = true
            segmentState.value = ObjectPair(initialState, targetState)
        }
        childTransitions.fastForEach {
            // Each child in progress restarts from its own current and target values.
            if (it.isInProgress) {
                @Suppress("UNCHECKED_CAST")
                val child = it as TransitionState2<Any?>
                child.animateTo(
                    initialState = child.currentState,
                    targetState = child.targetState.value
                )
            }
        }

        animations.fastForEach {
            it.reset()
        }
    }

    fun updateTarget(targetState: S) {
        if (this.targetState.value != targetState) {
            // The new segment starts from the old target, and the holder is snapped to it. For
            // current A, target B and new C, the holder becomes B and the segment becomes (B, C).
            segmentState.value = ObjectPair(
                this.targetState.value,
                targetState
            )
            if (currentState != this.targetState.value) parentState.current.value =
                this.targetState.value
            this.targetState.value = targetState
            // finishedFlag is raised only when no seek is pending, which is what makes Content
            // launch one.
            if (pendingSeekTime.longValue() == Long.MIN_VALUE) finishedFlag.value = true
            animations.fastForEach {
                it.fractionState.setFloatValue(-2f)
            }
        }
    }

    /**
     * Returns true if this transition or any child at any depth reports running animations.
     */
    fun hasRunningAnimations(): Boolean {
        animations.fastForEach {
            if (!it.finished.value) return true
        }
        childTransitions.fastForEach {
            if (it.hasRunningAnimations()) return true
        }
        return false
    }

    @Composable
    fun Content(targetState: S) {
        // Only an idle transition takes its target from the composable argument.
        if (!isInProgress) {
            updateTarget(targetState)
            val isFinished = remember(this) {
                FlowBuilder.observe {
                    finishedFlag.value
                }
            }
            if (isFinished.value) {
                val effectScope = rememberCoroutineScope()
                DisposableEffect(effectScope, this) {
                    // UNDISPATCHED runs the seek at once within the effect. The seek uses
                    // startTime with forCurrentPosition true, so unfinished animations jump to
                    // their end. onDispose cancels it if the effect leaves composition or its keys
                    // change.
                    val job = effectScope.launch(start = CoroutineStart.UNDISPATCHED) {
                        seek(startTime, true)
                    }
                    onDispose {
                        job.cancel()
                    }
                }
            }
        }
    }

    /**
     * Only this transition's own animations are listed, each followed by a comma.
     */
    override fun toString(): String {
        var str = "Transition animation values: "
        animations.fastForEach {
            str += "$it, "
        }
        return str
    }
}
