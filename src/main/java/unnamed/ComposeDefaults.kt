/*
 * Keeps one box measure policy per standard alignment for each value of the enabled flag, and
 * places a child at an offset worked out from an alignment. createEntries fills the two companion
 * caches when the companion is first loaded, and resolveEntry reads from them. applyLayoutOffset
 * takes the alignment from the child's BoxLayout parent data when there is one, else the default.
 * It packs both sizes as width in the high 32 bits and height in the low 32 bits, and passes the
 * computed offset to placeAt.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout

abstract class ComposeDefaults {

    companion object {
        val enabledEntries: PolicyCache = createEntries(true)

        val disabledEntries: PolicyCache = createEntries(false)

        val fallbackStyle: SlotStorage = SlotStorage.EMPTY

        @JvmStatic
        fun resolveEntry(alignment: LongBinaryOp, enabled: Boolean): LayoutPolicy {
            val lookup = if (enabled) enabledEntries else disabledEntries
            // An alignment other than the nine cached ones gets a new BoxMeasurePolicy3 on every
            // call, and that policy is not stored.
            return (lookup[alignment] as LayoutPolicy?)
                ?: BoxMeasurePolicy3(alignment, enabled)
        }

        @Composable
        @JvmStatic
        fun renderContent(modifier: Modifier) {
            Layout(modifier, fallbackStyle)
        }

        @JvmStatic
        fun applyLayoutOffset(
            scope: PlaceableScope,
            placeable: Placeable,
            measurable: Measurable,
            layoutDirection: LayoutDirection,
            width: Int,
            height: Int,
            defaultAlignment: LongBinaryOp
        ) {
            val layout = measurable.parentData as? BoxLayout
            // A child without BoxLayout parent data, or with other parent data, falls back to
            // defaultAlignment.
            val alignment = layout?.alignment ?: defaultAlignment
            // Example: a 30x20 child packs to (30 shl 32) or 20. Masking with 4294967295L stops a
            // negative height from spreading its sign into the width bits.
            val offset = alignment.compute((placeable.width.toLong() shl 32) or (placeable.height.toLong() and 4294967295L),
                (width.toLong() shl 32) or (height.toLong() and 4294967295L), layoutDirection)
            scope.placeAt(placeable, offset)
        }

        @JvmStatic
        fun createEntries(enabled: Boolean): PolicyCache {
            val entries = PolicyCache(9)
            entries.put(AlignmentDefaults.TopStart, BoxMeasurePolicy3(AlignmentDefaults.TopStart, enabled))
            entries.put(AlignmentDefaults.TopCenter, BoxMeasurePolicy3(AlignmentDefaults.TopCenter, enabled))
            entries.put(AlignmentDefaults.TopEnd, BoxMeasurePolicy3(AlignmentDefaults.TopEnd, enabled))
            entries.put(AlignmentDefaults.CenterStart, BoxMeasurePolicy3(AlignmentDefaults.CenterStart, enabled))
            entries.put(AlignmentDefaults.Center, BoxMeasurePolicy3(AlignmentDefaults.Center, enabled))
            entries.put(AlignmentDefaults.CenterEnd, BoxMeasurePolicy3(AlignmentDefaults.CenterEnd, enabled))
            entries.put(AlignmentDefaults.BottomStart, BoxMeasurePolicy3(AlignmentDefaults.BottomStart, enabled))
            entries.put(AlignmentDefaults.BottomCenter, BoxMeasurePolicy3(AlignmentDefaults.BottomCenter, enabled))
            entries.put(AlignmentDefaults.BottomEnd, BoxMeasurePolicy3(AlignmentDefaults.BottomEnd, enabled))
            return entries
        }
    }
}
