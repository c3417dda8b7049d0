/*
 * Coroutine block whose behaviour is chosen by the constructor used. The four-argument form
 * animates a PlaybackController's progress to 1, snapping it to 0 first when flag is true. The
 * three-argument form turns a pending item held in a BooleanState into an event. Fields that a
 * form does not use stay null, and invoke casts the others back according to the mode.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ToggleAnimationLambda : suspend (CoroutineScope) -> Unit {
    private val firstArg: BooleanState?
    private val mode: Int
    private val flag: Boolean
    private val secondArg: Any?
    private val state: Any?
    private val thirdArg: Any?

    constructor(g: BooleanState, flag: Boolean, h: EventEmitter2?) {
        this.mode = 1
        this.firstArg = g
        this.flag = flag
        this.secondArg = null
        this.state = null
        this.thirdArg = h
    }

    constructor(flag: Boolean, sz: PlaybackController, hc: ViewFactory2, h: RippleInstance) {
        this.mode = 0
        this.firstArg = null
        this.flag = flag
        this.state = sz
        this.secondArg = hc
        this.thirdArg = h
    }

    override suspend fun invoke(arg0: CoroutineScope) {
        when (this.mode) {
            0 -> {
                val sz = this.state as PlaybackController
                try {
                    if (this.flag) {
                        sz.progress.snapTo(0.0f)
                    }
                    val hc = this.secondArg as ViewFactory2
                    val h = this.thirdArg as RippleInstance
                    sz.progress.animateTo(1.0f, hc, block = ProgressUpdateLambda(h, sz, 0))
                } finally {
                    // Runs even when the animation is cancelled or throws, so rendering is
                    // switched off once this block ends.
                    sz.setRendering(false)
                }
            }
            else -> {
                val g = this.firstArg as BooleanState
                val value = g.value as PendingItem?
                if (value != null) {
                    // The item is wrapped as DelegatingWrapper when flag is true and as
                    // CommentRemovedEvent otherwise. It is cleared after emitting, even when no
                    // emitter was given, so a later run finds null and emits nothing.
                    val h2 = this.thirdArg as EventEmitter2?
                    val zp: ItemEvent = if (this.flag) DelegatingWrapper(value) else CommentRemovedEvent(value)
                    if (h2 != null) {
                        h2.emitEvent(zp)
                    }
                    g.value = null
                }
            }
        }
    }
}
