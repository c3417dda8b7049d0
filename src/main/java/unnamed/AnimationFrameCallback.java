/*
 * Runs one Choreographer frame of a spring animation loop. Each motion in the LocalState listeners
 * list is stepped by the elapsed uptime, clamped to its min/max range and applied. It ends once
 * its speed and its distance to the target both fall under the spring's thresholds. When a motion
 * ends, its slot in the LocalState for the current thread is set to null rather than removed, so
 * the loop index stays valid, and its end listeners are told. Null slots are compacted after the
 * loop, and the callback posts itself again while any motion remains.
 */
package unnamed;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

public final class AnimationFrameCallback implements Choreographer.FrameCallback {
    public final CanvasState canvasState;

    public AnimationFrameCallback(CanvasState canvasState) {
        this.canvasState = canvasState;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        LocalState localState = (LocalState) ((HandlerHolder) this.canvasState.owner).handler;
        // The step times come from SystemClock.uptimeMillis, not from frameTimeNanos.
        long frameTime = SystemClock.uptimeMillis();
        ArrayList arrayList = localState.listeners;
        long now = SystemClock.uptimeMillis();
        // The size is read again on every pass; motions that end during the loop become null
        // entries instead of being removed, so later indices do not shift.
        for (int i = 0; i < arrayList.size(); i++) {
            SpringMotion motion = (SpringMotion) arrayList.get(i);
            if (motion != null) {
                DelayMap delayMap = localState.frameQueue;
                boolean finished = true;
                // A motion with a frameQueue time is skipped until that time has passed; after
                // that its entry is dropped so it steps every frame from then on.
                if (delayMap.get(motion) == null || ((Long) delayMap.get(motion)).longValue() < now) {
                    if (delayMap.get(motion) != null) {
                        delayMap.remove(motion);
                    }
                    long lastFrameTime = motion.lastFrameTime;
                    // A lastFrameTime of 0 marks the first frame: it only records the time and
                    // applies the current value, with no physics step and no end check.
                    if (lastFrameTime == 0) {
                        motion.lastFrameTime = frameTime;
                        motion.applyValue(motion.value);
                    } else {
                        long deltaTime = frameTime - lastFrameTime;
                        motion.lastFrameTime = frameTime;
                        boolean endRequested = motion.endRequested;
                        float pendingPosition = motion.pendingPosition;
                        // An end request jumps to the target, taking any pending target first,
                        // with zero velocity; finished stays true, so the motion ends this frame.
                        if (endRequested) {
                            // Float.MAX_VALUE in pendingPosition means there is no pending target.
                            if (pendingPosition != Float.MAX_VALUE) {
                                motion.spring.finalPosition = pendingPosition;
                                motion.pendingPosition = Float.MAX_VALUE;
                            }
                            motion.value = (float) motion.spring.finalPosition;
                            motion.velocity = 0.0f;
                            motion.endRequested = false;
                        } else {
                            SpringAnimator springAnimator = motion.spring;
                            if (pendingPosition != Float.MAX_VALUE) {
                                // Advance half the frame towards the old target, then the rest towards the pending one
                                long halfDelta = deltaTime / 2L;
                                // With deltaTime 17 each half is 8, because integer division drops
                                // the remainder. The second step starts from the first step's
                                // value and velocity.
                                EasingSpec update = springAnimator.update(motion.value, motion.velocity, halfDelta);
                                SpringAnimator pendingSpring = motion.spring;
                                pendingSpring.finalPosition = motion.pendingPosition;
                                motion.pendingPosition = Float.MAX_VALUE;
                                EasingSpec update2 = pendingSpring.update(update.value, update.velocity, halfDelta);
                                motion.value = update2.value;
                                motion.velocity = update2.velocity;
                            } else {
                                EasingSpec update3 = springAnimator.update(motion.value, motion.velocity, deltaTime);
                                motion.value = update3.value;
                                motion.velocity = update3.velocity;
                            }
                            // The value is clamped before the end test, so that test sees the
                            // bounded value.
                            motion.value = Math.max(motion.value, motion.minValue);
                            motion.value = Math.min(motion.value, motion.maxValue);
                            float clampedValue = motion.value;
                            float velocity = motion.velocity;
                            SpringAnimator springAnimator2 = motion.spring;
                            springAnimator2.getClass();
                            // The motion ends only when |velocity| < startVelocity and |value −
                            // finalPosition| < startPosition; these two spring fields serve as the
                            // velocity and position thresholds. E.g. with thresholds 0.5 and 1,
                            // value 99.4 moving toward 100 at speed 0.3 ends and snaps to 100.
                            if (!(Math.abs(velocity) < springAnimator2.startVelocity) || !(Math.abs(clampedValue - ((float) springAnimator2.finalPosition)) < springAnimator2.startPosition)) {
                                finished = false;
                            } else {
                                motion.value = (float) motion.spring.finalPosition;
                                motion.velocity = 0.0f;
                            }
                        }
                        // The value is clamped again because the end-request path and the snap
                        // path set it straight from finalPosition, which can lie outside
                        // [minValue, maxValue].
                        motion.value = Math.min(motion.value, motion.maxValue);
                        float max = Math.max(motion.value, motion.minValue);
                        motion.value = max;
                        motion.applyValue(max);
                        // To end the motion: mark it as not running, drop its delay entry, and
                        // null its slot in this thread's LocalState, setting isRunning so the
                        // nulls get compacted. lastFrameTime and startValueIsSet are then reset,
                        // so a restart takes the first-frame path.
                        if (finished) {
                            ArrayList endListeners = motion.endListeners;
                            motion.running = false;
                            ThreadLocal instances = LocalState.THREAD_INSTANCE;
                            // The LocalState for a thread is created on first use.
                            if (instances.get() == null) {
                                instances.set(new LocalState());
                            }
                            LocalState handler = (LocalState) instances.get();
                            handler.frameQueue.remove(motion);
                            ArrayList handlerListeners = handler.listeners;
                            int indexOf = handlerListeners.indexOf(motion);
                            if (indexOf >= 0) {
                                handlerListeners.set(indexOf, null);
                                handler.isRunning = true;
                            }
                            motion.lastFrameTime = 0L;
                            motion.startValueIsSet = false;
                            // Each listener gets false, the final value and the velocity. Null
                            // listeners are skipped, then purged in reverse order so that removing
                            // one does not shift indices not yet visited.
                            for (int i2 = 0; i2 < endListeners.size(); i2++) {
                                if (endListeners.get(i2) != null) {
                                    ((AnimationEndListener) endListeners.get(i2)).onAnimationEnd(motion, false, motion.value, motion.velocity);
                                }
                            }
                            for (int size = endListeners.size() - 1; size >= 0; size--) {
                                if (endListeners.get(size) == null) {
                                    endListeners.remove(size);
                                }
                            }
                        }
                    }
                }
            }
        }
        // isRunning set here means some slot was nulled; compaction walks backwards so each remove
        // leaves lower indices unchanged.
        if (localState.isRunning) {
            for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                if (arrayList.get(size2) == null) {
                    arrayList.remove(size2);
                }
            }
            localState.isRunning = false;
        }
        // The callback posts again only while motions remain. The scheduler CanvasState is built
        // from updateTask on first need, and its frameCallback is posted to its Choreographer.
        if (arrayList.size() > 0) {
            if (localState.scheduler == null) {
                localState.scheduler = new CanvasState(localState.updateTask);
            }
            CanvasState canvasState = localState.scheduler;
            ((Choreographer) canvasState.choreographer).postFrameCallback((AnimationFrameCallback) canvasState.frameCallback);
        }
    }
}
