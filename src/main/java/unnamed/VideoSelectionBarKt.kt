/*
 * Builds a selection bar row with Compose runtime calls. The row has a rounded, clipped background
 * from the app colours, a label formatted with the selected count, an uppercase "next" button and
 * a close icon button. Both buttons call onAction through remembered ActionCallback instances.
 * Those instances are rebuilt only when onAction changes. A null-tolerant equality helper closes
 * the file.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

@file:JvmName("VideoSelectionBarKt")

package unnamed

import androidx.compose.runtime.Composer

import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.LayoutWeightElement
import com.valvodor.loyalfanscreator.R
import java.util.Locale

const val SELECTION_BAR_FLAGS = 0

fun SelectionBar(
    count: Int,
    onAction: Function1<*, *>,
    modifier: Modifier,
    composer: ComposerHandle,
    changed: Int
) {
    val runtime = composer as RuntimeComposer
    runtime.startRestartGroup(434087709)
    // Every argument is compared here without looking at the caller's slot bits: count gives 4 or
    // 2, onAction 32 or 16, and modifier 256 or 128.
    val dirty = (if (runtime.changedInt(count)) 4 else 2) or changed or
        (if (runtime.changedInstance(onAction)) 32 else 16) or
        (if (runtime.changed(modifier)) 256 else 128)
    // 146 is 2 + 16 + 128, meaning all three arguments are unchanged. The body is skipped only in
    // that case and only when bit 1 is clear.
    if (runtime.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val clipped = ClipModifier.clip(
            androidx.compose.foundation.layout.a.l(
                ShapeModifier.applyShape(
                    androidx.compose.foundation.layout.c.d(modifier, 1.0f),
                    CornerShapes.rounded(100.0f)
                ),
                12.0f,
                4.0f
            ),
            CornerShapes.rounded(100.0f)
        )
        val colorsLocal = AppColorsLocal.local
        // barBackground is read from the colours composition local at this point, so a change to
        // that local reaches the bar.
        val padded = androidx.compose.foundation.layout.a.l(
            androidx.compose.foundation.a.b(
                clipped,
                (runtime.consume(colorsLocal) as AppColors).barBackground,
                DefaultShape.shape
            ),
            16.0f,
            8.0f
        )
        val alignment = Alignments.centerVertically
        // The row places children from the start and centres them vertically.
        val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, alignment, runtime, 48)
        val hashCode = runtime.compoundKeyHash.hashCode()
        val localMap = runtime.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(runtime, padded)
        val factory = UiNodeOps.factory
        runtime.startNode()
        if (runtime.inserting) {
            runtime.createNode(factory)
        } else {
            runtime.useNode()
        }
        NodeUpdater.set(runtime, rowPolicy, UiNodeOps.setMeasurePolicy)
        NodeUpdater.set(runtime, localMap, UiNodeOps.setLocalMap)
        val keyHashSetter = UiNodeOps.setKeyHash
        if (runtime.inserting || runtime.rememberedValue() != hashCode) {
            SharedHelpers.setCompositeKeyHash(hashCode, runtime, hashCode, keyHashSetter)
        }
        NodeUpdater.set(runtime, materialized, UiNodeOps.setModifier)
        // The count is passed as the single format argument of the selected-videos string.
        val label = StringResources.format(R.string.video_store_videos_selected, arrayOf<Any>(count), runtime)
        val textStyle = AppTypography.get().body
        val textColor = (runtime.consume(colorsLocal) as AppColors).barText
        // The weight element with fill true gives the label the row's remaining width, which
        // pushes both buttons to the trailing edge.
        TextComposable.text(
            label, LayoutWeightElement(1.0f, true), textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
            textStyle, runtime, 0, 0, 131064
        )
        // Locale.ROOT makes the uppercase result independent of the device locale.
        val nextLabel = StringResources.get(runtime, R.string.video_store_next).uppercase(Locale.ROOT)
        val hasSelection = count > 0
        // Bits 0x70 hold the onAction slot. A value of 32 means changedInstance reported a new
        // handler, and 16 means the same handler.
        val actionChanged = dirty and 0x70
        val nextChanged = actionChanged == 32
        // Remembered callback, recreated when the action handler changes
        var nextCallback = runtime.rememberedValue()
        val empty = Composer.Empty
        if (nextChanged || nextCallback === empty) {
            nextCallback = ActionCallback(16, onAction)
            runtime.updateRememberedValue(nextCallback)
        }
        ActionButtons.button(null, nextLabel, hasSelection, nextCallback as Function0<*>, false, runtime, 0, 17)
        Spacers.spacer(runtime, androidx.compose.foundation.layout.c.n(ModifierRoot.empty, 6.0f))
        val closeChanged = actionChanged == 32
        // Remembered values are read by position, so the next and close callbacks must keep this
        // order to get their own slots back.
        var closeCallback = runtime.rememberedValue()
        if (closeChanged || closeCallback === empty) {
            closeCallback = ActionCallback(17, onAction)
            runtime.updateRememberedValue(closeCallback)
        }
        IconButtons.iconButton(
            null, R.drawable.ic_close_solid, null, closeCallback as Function0<*>,
            (runtime.consume(colorsLocal) as AppColors).iconBackground,
            (runtime.consume(colorsLocal) as AppColors).iconTint, 32.0f, 12.0f, runtime, 14155776, 5
        )
        runtime.end(true)
    } else {
        runtime.skipToGroupEnd()
    }
    val scope = runtime.endRestartGroup()
    if (scope != null) {
        scope.block = SelectionBarRecompose(count, onAction, modifier, changed)
    }
}

/**
 * Uses identity first, so two nulls are equal. A null a with a non-null b is false without calling
 * equals.
 */
fun <T> safeEquals(a: T, b: T): Boolean = a === b || a != null && a == b
