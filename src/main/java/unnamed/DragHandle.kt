/*
 * Draws the drag handle as a horizontally aligned box whose content sits inside a tooltip host
 * that shows the drag handle description string. The function follows the composer's restart-group
 * protocol. It opens a group, then either emits the box node and tooltip or skips when its inputs
 * are unchanged. It then registers DragHandleRestart so the same content and flags can be
 * recomposed later. The tooltip positioner and visibility state persist across recompositions in
 * the composer's remembered slots.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.HorizontalAlignElement

import com.valvodor.loyalfanscreator.R

abstract class DragHandle private constructor() {
    companion object {
        public val dragHandleSpec = AnimationSpecs.tweenOf(300, 2, Easings.standard)

        // Horizontally aligned box hosting the content with a tooltip showing the drag handle description.
        public fun dragHandle(content: ContentLambda, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            // The numeric key identifies this group across recompositions, so it must stay stable.
            composerImpl.startRestartGroup(1033612924)
            // When the masked change flags equal 18 and shouldExecute allows skipping, the
            // previous output is kept through skipToGroupEnd.
            if (composerImpl.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                val description = ResourceStrings.get(composerImpl, R.string.m3c_bottom_sheet_drag_handle_description)
                val horizontalAlignment = Alignments.horizontal
                val alignElement = HorizontalAlignElement(horizontalAlignment)
                val measurePolicy = BoxMeasurePolicies.of(Alignments.boxContent, false)
                val compositeKeyHash = CompositeKeys.hashOf(composerImpl)
                val localMap = composerImpl.currentCompositionLocalMap
                val modifier = ModifierMaterializer.materialize(composerImpl, alignElement)
                val nodeConstructor = NodeFactories.constructor
                composerImpl.startNode()
                // On first composition a new layout node is created; later passes reuse the
                // existing node before its measure policy, locals and modifier are set.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, measurePolicy, NodeFactories.setMeasurePolicy)
                NodeUpdater.set(composerImpl, localMap, NodeFactories.setLocalMap)
                val setCompositeKeyHash = NodeFactories.setCompositeKeyHash
                // The composite key hash is written only when inserting or when it differs from
                // the remembered value.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    CompositionHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                NodeUpdater.set(composerImpl, modifier, NodeFactories.setModifier)
                // A 4 dp gap is converted to whole pixels with the current density. The positioner
                // is rebuilt only when that pixel value changes or nothing is remembered yet.
                val spacing = (composerImpl.consume(UiLocals.density) as ScreenDensity).roundToPx(4.0f)
                val spacingChanged = composerImpl.changed(spacing)
                var rememberedPositioner = composerImpl.rememberedValue()
                val empty = RememberedValues.empty
                if (spacingChanged || rememberedPositioner === empty) {
                    rememberedPositioner = TooltipPositioner(spacing)
                    composerImpl.updateRememberedValue(rememberedPositioner)
                }
                val positioner = rememberedPositioner as TooltipPositioner
                val tooltip = ComposableLambdas.remember(2059851063, TextLambda(description, 2), composerImpl)
                val lock = TooltipLocks.shared
                val stateChanged = composerImpl.changedBoolean(false) or composerImpl.changedInstance(lock)
                var rememberedState = composerImpl.rememberedValue()
                // The visibility state is recreated only on first run or when the shared lock
                // instance changes, so tooltip visibility survives recompositions.
                if (stateChanged || rememberedState === empty) {
                    rememberedState = TooltipVisibilityState(lock)
                    composerImpl.updateRememberedValue(rememberedState)
                }
                TooltipHost.render(positioner, tooltip, rememberedState as TooltipVisibilityState, null, false, content, composerImpl, 100663344)
                composerImpl.endGroup(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            // endRestartGroup returns null when no restart is needed; otherwise the scope gets a
            // block that reruns with the same content and changed flags.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = DragHandleRestart(content, changed, 2)
            }
        }
    }
}
