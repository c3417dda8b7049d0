/*
 * Runs one three-argument callable in one of four ways, chosen by kind, and each way casts its
 * arguments and the captured value to fixed types. Kind 0 turns a key, label and index into a
 * selection event passed to block. Kind 1 is composable content: block refills a remembered
 * collector, which then renders into the captured target. Kind 2 returns a modifier built from a
 * remembered derived state, an offset animatable and an effect that makes it follow that state,
 * and a reader of its animation state. Any other kind returns a pointer-input modifier for the
 * captured gesture target.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

import androidx.compose.ui.Modifier

import androidx.compose.ui.input.pointer.PointerInputEventHandler

import kotlin.Unit
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

import kotlinx.coroutines.CoroutineScope

/**
 * block receives each kind's product and captured holds the context for that kind; if kind and
 * captured do not match, the first cast throws ClassCastException.
 */
class ComposeLambda3(val block: Function1<Any?, Any?>, val captured: Any?, val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Same as the primary constructor with the first two arguments swapped, so captured can be
     * passed first.
     */
    constructor(captured: Any?, block: Function1<Any?, Any?>, kind: Int) : this(block, captured, kind)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val kind = this.kind
        // rememberedValue returns this sentinel for a slot that has not been written yet, and each
        // remember step below compares against it by identity.
        val empty = Composer.Empty
        val block = this.block
        val captured = this.captured
        when (kind) {
            0 -> {
                val key = p1 as String
                val label = p2 as String
                val index = (p3 as Number).toInt()
                val state = captured as SelectionState
                // Choosing the key that is already selected, while isSelected is true, clears the
                // selection: with selectedKey "a" and isSelected true, key "a" sends
                // SelectionCleared, while key "b" (or "a" with isSelected false) sends
                // ItemSelected.
                if (key == state.selectedKey && state.isSelected) {
                    block.invoke(SelectionCleared.INSTANCE)
                } else {
                    block.invoke(ItemSelected(key, label, index))
                }
                return Unit
            }
            1 -> {
                p1 as ContentScope
                val composer = p2 as ComposerApi
                val changed = (p3 as Number).toInt()
                // shouldRun is false only when bit 4 is set and bit 0 is clear: changed 16 masks
                // to 16 and gives false, while 17 masks to 17 and 0 masks to 0, and both give
                // true; bit 0 is passed on as forced.
                val shouldRun = (changed and 0x11) != 16
                val forced = changed and 1
                val composerImpl = composer as ComposerEngine
                if (composerImpl.shouldExecute(forced, shouldRun)) {
                    // The collector is created once for this slot and reused on later runs, so the
                    // same entries list carries over between recompositions.
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        remembered = ContentCollector()
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val collector = remembered as ContentCollector
                    val target = captured as ContentRenderTarget
                    // the collector is refilled by the block on every run
                    collector.entries.clear()
                    // block adds entries only after the clear, so render sees only what this run
                    // added.
                    block.invoke(collector)
                    collector.render(target, composerImpl, 0)
                } else {
                    // When skipped, block is not called and the composer jumps over the group,
                    // keeping its previous output.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                p1 as Modifier
                val composer = p2 as ComposerApi
                (p3 as Number).toInt()
                val composerImpl = composer as ComposerEngine
                // The replace group encloses every remembered slot read below, and end(false)
                // closes it on the only way out of this branch.
                composerImpl.startReplaceGroup(759876635)
                val target = captured as Function0<*>
                var rememberedTarget = composerImpl.rememberedValue()
                if (rememberedTarget === empty) {
                    // Remembered without a key, so later runs keep the first derived state even if
                    // a different function is captured.
                    rememberedTarget = StateHelpers.createDerivedState(target)
                    composerImpl.updateRememberedValue(rememberedTarget)
                }
                val targetState = rememberedTarget as StateValue
                var rememberedAnimatable = composerImpl.rememberedValue()
                if (rememberedAnimatable === empty) {
                    // The animatable starts at the target state's current offset at first
                    // composition.
                    val initial = (targetState.value as PackedOffset).packedValue
                    val start = PackedOffset(initial)
                    val converter = OffsetAnimationDefaults.CONVERTER
                    val threshold = OffsetAnimationDefaults.VISIBILITY_THRESHOLD
                    val visibilityThreshold = PackedOffset(threshold)
                    rememberedAnimatable = OffsetAnimatable(start, converter, visibilityThreshold, 8)
                    composerImpl.updateRememberedValue(rememberedAnimatable)
                }
                val animatable = rememberedAnimatable as OffsetAnimatable
                val unit = Unit
                val animatableChanged = composerImpl.changedInstance(animatable)
                var effect = composerImpl.rememberedValue()
                // A new effect object is made only for a different animatable instance or an empty
                // slot.
                if (animatableChanged || effect === empty) {
                    effect = FollowTargetEffect(targetState, animatable, null, 1)
                    composerImpl.updateRememberedValue(effect)
                }
                EffectHelpers.launchedEffect(composerImpl, unit, effect as Function2<*, *, *>)
                val animationState = animatable.animationState
                val stateChanged = composerImpl.changed(animationState)
                var reader = composerImpl.rememberedValue()
                // The reader is rebuilt whenever animationState compares unequal to the previous
                // one, so block gets a Function0 tied to the current state.
                if (stateChanged || reader === empty) {
                    reader = AnimationStateReader(animationState, 0)
                    composerImpl.updateRememberedValue(reader)
                }
                // block must return a Modifier, or this cast throws.
                val result = block.invoke(reader as Function0<*>) as Modifier
                composerImpl.end(false)
                return result
            }
            else -> {
                // Every kind other than 0, 1 and 2, negative values included, comes here.
                p1 as Modifier
                val composer = p2 as ComposerApi
                (p3 as Number).toInt()
                val target = captured as GestureTarget
                val composerImpl = composer as ComposerEngine
                composerImpl.startReplaceGroup(-102778667)
                var rememberedScope = composerImpl.rememberedValue()
                if (rememberedScope === empty) {
                    // The coroutine scope is created once for this slot, so later recompositions
                    // reuse the same scope.
                    rememberedScope = EffectHelpers.createCompositionScope(EmptyCoroutineContext, composerImpl)
                    composerImpl.updateRememberedValue(rememberedScope)
                }
                val scope = rememberedScope as CoroutineScope
                var rememberedState = composerImpl.rememberedValue()
                if (rememberedState === empty) {
                    // pendingState starts as null and is handed both to StateResetEffect and to
                    // GestureInputHandler, so the effect and the handler share it.
                    rememberedState = StateHelpers.createMutableState(null)
                    composerImpl.updateRememberedValue(rememberedState)
                }
                val pendingState = rememberedState as MutableStateValue
                val latestBlock = StateHelpers.rememberLatest(block, composerImpl)
                val targetChanged = composerImpl.changed(target)
                var disposer = composerImpl.rememberedValue()
                // A new target gives a new disposer, so the disposable effect keyed on target gets
                // the reset built for that target.
                if (targetChanged || disposer === empty) {
                    disposer = StateResetEffect(14, pendingState, target)
                    composerImpl.updateRememberedValue(disposer)
                }
                EffectHelpers.disposableEffect(target, disposer as Function1<*, *>, composerImpl)
                // or is used rather than ||, so all three changed calls run every time; each one
                // reads a slot, and short-circuiting would leave later slots out of step.
                val inputsChanged = composerImpl.changedInstance(scope) or
                    composerImpl.changed(target) or
                    composerImpl.changed(latestBlock)
                var handler = composerImpl.rememberedValue()
                if (inputsChanged || handler === empty) {
                    val gestureHandler = GestureInputHandler(scope, pendingState, target, latestBlock, 1)
                    composerImpl.updateRememberedValue(gestureHandler)
                    handler = gestureHandler
                }
                // target is the key for pointerInput, and the handler is the remembered instance,
                // rebuilt only when scope, target or latestBlock changes.
                val modifier = PointerInputModifiers.pointerInput(
                    ModifierDefaults.EMPTY,
                    target,
                    handler as PointerInputEventHandler
                )
                composerImpl.end(false)
                return modifier
            }
        }
    }
}
