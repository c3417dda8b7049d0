/*
 * Suspendable action whose constructor picks the branch that invoke takes; kind 0 keeps the
 * renderer in receiver, and kind 1 later overwrites receiver with the calling scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

// Kind 0 animates the renderer to [scale]; kind 1 runs a [PreviewTask] on every frame while the scope is active.
class PreviewRefreshLambda private constructor(val kind: Int, var receiver: Any?, var payload: Any?, var scale: Float) {

    constructor(renderer: RendererHolder, scale: Float, spec: EventStream) : this(0, renderer, spec, scale)

    constructor(transition: TransitionState2) : this(1, null, transition, 0f)

    suspend operator fun invoke(scope: CoroutineScope) {
        if (this.kind == 0) {
            val renderer = this.receiver as RendererHolder
            renderer.animationState.runAnimation(this.scale, payload as EventStream)
        } else {
            this.receiver = scope
            // The scale is read from the context once, before the loop, so every task in the loop
            // gets the same value.
            val scale = readScale(scope.coroutineContext)
            val transition = payload as TransitionState2
            // isActive is checked only once per pass, after the previous withFrame call has
            // returned.
            while (scope.isActive) {
                // A fresh task is built on each pass, all with the same transition and scale.
                val task = PreviewTask(transition, scale, 2)
                requireFrameClock(coroutineContext).withFrame(task)
            }
        }
    }
}
