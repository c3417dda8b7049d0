/*
 * Builds a bordered, rounded surface that lays out its content as a single Box node. On execution
 * it takes a surface color from size and radius, converts the border width to pixels with the
 * current density, and chains surface styling, a semantics block and pointer input into one
 * modifier. It then creates or reuses a layout node, writes the measure policy, composition
 * locals, key hash and materialized modifier into it, and composes content inside that node before
 * closing it. If the composer reports nothing changed, the whole group is skipped and the previous
 * output is kept.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class BorderedBoxContent(
    val modifier: Modifier,
    val pointerState: ReportOptions,
    val size: Long,
    val radius: Float,
    val brush: BorderStroke,
    val borderWidth: Float,
    val content: ComposableLambda
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedFlags: Any?): Any? {
        val composer = composerArg as Composer
        val flags = (changedFlags as Number).toInt()
        // The two low bits of the changed flags equal 2 only when the caller reports nothing
        // changed; for example flags 6 gives 6 and 3 = 2, so changed is false and the group may be
        // skipped.
        val changed = (flags and 3) != 2
        val composerImpl = composer as Composer
        if (composerImpl.shouldExecute(changed, flags and 1)) {
            val color = SurfaceStyling.colorAtElevation(size, radius, composerImpl)
            val density = composerImpl.consume(androidx.compose.ui.platform.LocalDensity)
            // Density is read from the composition local so the border width follows the screen
            // density; the styling call receives pixels, not the raw value.
            val borderWidthPx = (density as DensityScope).toPx(borderWidth)
            val surfaceModifier = SurfaceStyling.surfaceModifier(
                modifier,
                pointerState,
                color,
                brush,
                borderWidthPx
            )
            // Remembered slots are read in a fixed order, so this slot and the one below must keep
            // their positions between compositions or they would read each other's values.
            var rememberedValue = composerImpl.rememberedValue()
            val empty = ComposerValues.empty
            // The empty sentinel means the slot is new, so the lambda is created once and reused;
            // the semantics modifier then gets the same instance on every recomposition.
            if (rememberedValue === empty) {
                rememberedValue = IndexedLambda(19)
                composerImpl.updateRememberedValue(rememberedValue)
            }
            val semanticsModifier = SemanticsModifiers.semantics(
                surfaceModifier,
                false,
                rememberedValue as Function1<Any?, Unit>
            )
            val unit = Unit
            var rememberedValue2 = composerImpl.rememberedValue()
            if (rememberedValue2 === empty) {
                rememberedValue2 = ConsumingPointerHandler.instance
                composerImpl.updateRememberedValue(rememberedValue2)
            }
            // Unit never changes, so the pointer input keeps its handler across recompositions
            // instead of restarting it.
            val pointerInputModifier = PointerInputModifiers.pointerInput(
                semanticsModifier,
                unit,
                rememberedValue2 as PointerInputEventHandler
            )
            val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.defaultAlignment, true)
            // The key hash, local map and materialized modifier are captured before the node is
            // started, because the updates below write them into that node.
            val keyHash = CompositionKeys.currentKeyHash(composerImpl)
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = ModifierMaterializer.materialize(composerImpl, pointerInputModifier)
            val constructor = NodeUpdaters.constructor
            composerImpl.startReusableNode()
            // While inserting there is no node yet, so one is built from the constructor;
            // otherwise the existing node at this position is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updaters.update(
                composerImpl,
                measurePolicy,
                NodeUpdaters.setMeasurePolicy
            )
            Updaters.update(
                composerImpl,
                localMap,
                NodeUpdaters.setLocalMap
            )
            val setKeyHash = NodeUpdaters.setKeyHash
            // The key hash is written on first insertion or when the stored value no longer
            // matches the current hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                ComposerUtils.updateKeyHash(
                    keyHash,
                    composerImpl,
                    keyHash,
                    setKeyHash
                )
            }
            Updaters.update(
                composerImpl,
                materializedModifier,
                NodeUpdaters.setModifier
            )
            // Content is composed between node start and end, so whatever it emits becomes
            // children of this Box.
            content.invoke(composerImpl, 0)
            // Closes the node group opened by startReusableNode; the two calls must stay paired.
            composerImpl.end(true)
        } else {
            // Skipping keeps the slot table in step with the last composition without running any
            // of the work above.
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
