/*
 * Emits a box containing a bordered row and a caption: the row holds a weighted area that gets
 * onClick, with a calendar icon and the title, then an optional close button wired to onClose. The
 * subtitle caption is laid over the box at its top start, falling back to the schedule_post_text
 * string when subtitle is omitted. The function follows the Compose calling convention by hand:
 * bit masks in changed and defaults come in, a dirty mask is built with one 3-bit slot per
 * parameter, and the body is skipped when nothing changed. On exit it stores a
 * SchedulePostCardRestart block so the runtime can run it again with the same arguments. Every
 * layout node is emitted through the same start, create-or-reuse, set-properties and end sequence.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.LayoutWeightElement
import com.valvodor.loyalfanscreator.R

private const val ZERO_INDEX = 0

/**
 * Each key is a fresh Any(), equal only to itself, so no two keys can collide.
 */
@JvmField
val noStateKey = Any()

@JvmField
val titleKey = Any()

@JvmField
val subtitleKey = Any()

@JvmField
val iconKey = Any()

@JvmField
val actionKey = Any()

/**
 * SchedulePostCard component - displays a card for scheduled posts
 *
 * @param title Title text
 * @param onClose Callback when close button is clicked
 * @param showCloseButton Whether to show close button
 * @param subtitle Optional subtitle text
 */
fun SchedulePostCard(
    modifier: Modifier?,
    title: String,
    onClick: Function0<*>,
    onClose: Function0<*>?,
    showCloseButton: Boolean,
    subtitle: String?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // The fixed group key lets the runtime find this call's slot again; the group must be closed
    // by endRestartGroup at the end of the function.
    val impl = composer as Composer
    impl.startRestartGroup(-1234391437)
    // Bit 0 of defaults: modifier not given; bit 5: subtitle not given
    val modifierDefault = defaults and 1
    var dirty: Int
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        // Setting 6 puts the bit the skip test looks for into modifier's slot, so an omitted
        // modifier never forces execution.
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 6) == 0) {
        currentModifier = modifier
        // When the caller did not report modifier's state, the composer is asked: 4 means changed
        // and 2 means unchanged.
        dirty = (if (impl.changedObject(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    // The same pattern repeats per slot: title uses 16/32, onClick 128/256, onClose 1024/2048 and
    // showCloseButton 8192/16384.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (impl.changedObject(title)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (impl.changedInstance(onClick)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (impl.changedInstance(onClose)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (impl.changedBoolean(showCloseButton)) 16384 else 8192
    }
    var currentSubtitle: String?
    if ((0x30000 and changed) == 0) {
        val subtitleFlag: Int
        // An omitted subtitle is recorded as unchanged (65536) without asking the composer; the
        // default text is loaded in the defaults block.
        if ((defaults and 0x20) == 0) {
            currentSubtitle = subtitle
            if (impl.changedObject(subtitle)) {
                subtitleFlag = 131072
            } else {
                subtitleFlag = 65536
            }
        } else {
            currentSubtitle = subtitle
            subtitleFlag = 65536
        }
        dirty = dirty or subtitleFlag
    } else {
        currentSubtitle = subtitle
    }
    // Execution is skipped only when every slot shows unchanged and bit 0 is clear; for example
    // 2|16|128|1024|8192|65536 = 74898 matches the mask result, so the body may be skipped.
    if (impl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        impl.startDefaults()
        val empty = EmptyModifier.INSTANCE
        // When changed bit 0 is set and defaults are still valid, the defaults block is skipped,
        // and an omitted subtitle has its slot cleared.
        if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
            impl.skipToGroupEnd()
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
        } else {
            // On a first run or when defaults are invalid, an omitted modifier becomes
            // EmptyModifier and an omitted subtitle is read from resources.
            if (modifierDefault != 0) {
                currentModifier = empty
            }
            if ((defaults and 0x20) != 0) {
                currentSubtitle = StringResources.getStringResource(impl, R.string.schedule_post_text)
                // Clearing subtitle's slot means the caption call below receives 0 for it.
                dirty = dirty and 0x70000.inv()
            }
        }
        impl.endDefaults()
        val fullWidth = androidx.compose.foundation.layout.c.d(currentModifier, 1.0f)
        val topStart = Alignments.topStart
        val boxPolicy = BoxLayouts.boxMeasurePolicy(topStart, false)
        val boxHash = impl.compoundKeyHash.hashCode()
        val boxLocals = impl.currentLocals()
        val boxModifier = ModifierMaterializer.materialize(impl, fullWidth)
        val nodeFactory = UiNodeSetters.nodeFactory
        // Each node starts here, is created when inserting or reused otherwise, then gets its
        // measure policy, locals, key hash and modifier before its closing endGroup(true).
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setPolicy = UiNodeSetters.setMeasurePolicy
        NodeUpdater.set(impl, boxPolicy, setPolicy)
        val setLocals = UiNodeSetters.setLocals
        NodeUpdater.set(impl, boxLocals, setLocals)
        val setHash = UiNodeSetters.setCompositeKeyHash
        // The key hash is written only when inserting or when it differs from the remembered
        // value.
        if (impl.inserting || impl.rememberedValue() != boxHash) {
            HashUpdates.apply(boxHash, impl, boxHash, setHash)
        }
        val setModifier = UiNodeSetters.setModifier
        NodeUpdater.set(impl, boxModifier, setModifier)
        // The row decoration clips to RoundedShapes.create(6.0f), adds a 1.0f border in the
        // palette's outline colour on the same shape, then applies the surface colour and 16.0f.
        val clipped = ClipModifiers.clip(androidx.compose.foundation.layout.c.d(empty, 1.0f), RoundedShapes.create(6.0f))
        val colorsLocal = ThemeLocals.colors
        val bordered = Borders.border(clipped, 1.0f, (impl.consume(colorsLocal) as ColorPalette).outline, RoundedShapes.create(6.0f))
        val surface = (impl.consume(colorsLocal) as ColorPalette).surface
        val rectangle = BasicShapes.rectangle
        val rowModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(bordered, surface, rectangle), 16.0f)
        val centerVertically = Alignments.centerVertically
        // The row starts its children at the start edge and centres them vertically; the inner row
        // uses the same vertical alignment.
        val rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, centerVertically, impl, 54)
        val rowHash = impl.compoundKeyHash.hashCode()
        val rowLocals = impl.currentLocals()
        val rowMaterialized = ModifierMaterializer.materialize(impl, rowModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, rowPolicy, setPolicy)
        NodeUpdater.set(impl, rowLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != rowHash) {
            HashUpdates.apply(rowHash, impl, rowHash, setHash)
        }
        NodeUpdater.set(impl, rowMaterialized, setModifier)
        // Weight 1 with fill lets this area take the width the close button leaves, and it is the
        // part that receives onClick.
        val clickArea = androidx.compose.foundation.c.c(LayoutWeightElement(1.0f, true), false, null, onClick, 15)
        // Icon and title are spaced 8 apart by SpacedArrangement.
        val innerPolicy = RowLayouts.rowMeasurePolicy(SpacedArrangement(8.0f, true, SpacingAligner(0)), centerVertically, impl, 54)
        val innerHash = impl.compoundKeyHash.hashCode()
        val innerLocals = impl.currentLocals()
        val innerMaterialized = ModifierMaterializer.materialize(impl, clickArea)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, innerPolicy, setPolicy)
        NodeUpdater.set(impl, innerLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != innerHash) {
            HashUpdates.apply(innerHash, impl, innerHash, setHash)
        }
        NodeUpdater.set(impl, innerMaterialized, setModifier)
        IconViews.icon(Painters.painterResource(R.drawable.ic_calendar_detailed_outline, impl, 0), null, null, (impl.consume(colorsLocal) as ColorPalette).accents.tint, impl, 48, 4)
        val titleStyle = TypeStyles.current().titleStyle
        // Shifting right by 3 and masking with 0xe moves title's slot from bits 4-6 to bits 1-3,
        // the first slot of the text call, passing on its change state.
        TextViews.text(title, null, (impl.consume(colorsLocal) as ColorPalette).textPrimary, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, impl, (dirty shr 3) and 0xe, 0,
            131066)
        impl.endGroup(true)
        // Each branch has its own replace-group key, so toggling showCloseButton swaps between two
        // distinct groups.
        if (showCloseButton) {
            impl.startReplaceGroup(-736728031)
            // The mask 0x1c00 keeps onClose's slot in bits 10-12, which is the fourth slot and
            // matches onClose's position as the icon button's fourth argument.
            IconButtons.iconButton(null, R.drawable.ic_close_solid, null, onClose, 0L, 0L, 0.0f, 0.0f, impl, dirty and 0x1c00, 245)
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(-736570427)
            impl.endGroup(false)
        }
        // This closes the row; the next endGroup(true) closes the outer box after the caption.
        impl.endGroup(true)
        // Subtitle label aligned to the top start of the box
        val captionStyle = TypeStyles.current().captionStyle
        val labelColor = (impl.consume(colorsLocal) as ColorPalette).textSecondary
        val labelPosition = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.b.a.a(empty, topStart), 12.0f,
            0.0f, 0.0f, 0.0f, 14)
        // The measure lambda is created once as MeasureBlock(26) when the slot holds
        // ComposerEmpty.EMPTY, then reused on later compositions.
        var measureBlock = impl.rememberedValue()
        if (measureBlock === ComposerEmpty.EMPTY) {
            measureBlock = MeasureBlock(26)
            impl.updateRememberedValue(measureBlock)
        }
        // Shifting right by 15 and masking with 0xe moves subtitle's bits 16-18 into the first
        // slot; it is 0 when the default subtitle was loaded above.
        TextViews.text(currentSubtitle,
            androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.b(androidx.compose.ui.layout.a.b(labelPosition,
            measureBlock as Function3<*, *, *, *>), (impl.consume(colorsLocal) as ColorPalette).surface, rectangle), 4.0f, 0.0f, 2), labelColor, 0L, 0L, null, null, 0L, 0, false, 0, 0,
            null, captionStyle, impl, (dirty shr 15) and 0xe, 0, 131064)
        impl.endGroup(true)
    } else {
        // When nothing changed and execution is not forced, the whole body is skipped and the
        // previous output stays.
        impl.skipToGroupEnd()
    }
    // When the composer returns a scope, the stored block reruns with the resolved modifier and
    // subtitle and the original changed and defaults masks.
    val restartScope = impl.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = SchedulePostCardRestart(currentModifier, title, onClick, onClose, showCloseButton, currentSubtitle, changed, defaults)
    }
}
