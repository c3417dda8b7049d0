/*
 * Renders the fan-related Compose blocks: list rows, their trailing action buttons, option menus,
 * request cards and a discount card. It does this through one Function3 whose invoke picks a
 * branch by caseIndex. Each instance captures the fan state and the onAction callback. Blocks nest
 * by building another instance with a different caseIndex and wrapping it as a composable lambda:
 * branch 1 hands branch 0 to a list item, 7 hands 6 to a card, and 13 hands 12 to a section. Each
 * button gets an ActionDispatcher2 built from onAction, fan and a per-button integer, cached in
 * the composer until onAction or fan changes. Every branch takes the composer from the second
 * argument and change flags from the third, and skips its group when nothing needs redrawing.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.Modifier

import android.content.res.Resources

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.userlib.response.v2.FriendType

import java.text.DecimalFormat
import java.time.format.DateTimeFormatter
import java.util.Arrays
import java.util.Locale

/**
 * Composable content blocks for the fan screens (list items, action bars, option menus),
 * selected by [caseIndex].
 */
class FanOptionsContent(
    val fan: FanUiState,
    val onAction: Function1<*, *>,
    val caseIndex: Int,
) : Function3<Any, Any, Any, Any> {

    /**
     * Takes the same three values with onAction first and only forwards them to the primary
     * constructor. So FanOptionsContent(onAction, fan, 0) and FanOptionsContent(fan, onAction, 0)
     * build instances that behave the same.
     */
    constructor(onAction: Function1<*, *>, fan: FanUiState, caseIndex: Int) : this(fan, onAction, caseIndex)

    /**
     * Branch 12 builds an edit row and a delete row, separated by a divider, into one two-row
     * block. The edit row dispatches code 15 and the delete row code 16. Branch 13 wraps this
     * block in a section. Neither row passes an icon.
     */
    private fun discountButtons(o: Any, o1: Any, o2: Any): Any {
        val composer = o1 as ImmutableEntryList
        val flags = (o2 as Number).toInt()
        // shouldRender is false only when bit 4 is set and bit 0 is clear. Flags 16 masks to 16
        // (false), while 17 masks to 17 and 0 masks to 0 (both true). shouldExecute receives this
        // together with bit 0; when it returns false, the whole group is skipped instead.
        val shouldRender = (flags and 0x11) != 16
        if (composer.shouldExecute(shouldRender, flags and 1)) {
            val editLabel = ComposeHelpersKt.stringResource(composer, R.string.groups_discount_edit_discount)
            val topShape = CornerShapes.rounded(8.0F, 8.0F, 0.0F, 0.0F, 12)
            val empty = EmptyMarker.value
            // Kotlin's or on Booleans evaluates both sides. So the composer checks both onAction
            // and fan on every pass, even when the first check already reports a change.
            val editChanged = composer.changed(onAction) or composer.changedInstance(fan)
            // Reads the value stored at this position by the previous pass, or the EmptyMarker
            // sentinel on the first pass.
            var onEdit = composer.rememberedValue()
            // A slot equal by identity to EmptyMarker.value has nothing stored yet. So the
            // dispatcher is built on the first composition and rebuilt whenever onAction or fan
            // changed. Otherwise the cached instance is reused, and the row receives the same
            // callback object as before.
            if (editChanged || onEdit === empty) {
                onEdit = ActionDispatcher2(onAction, fan, 15)
                composer.updateRememberedValue(onEdit)
            }
            LayoutDirectionSwitchMap.optionRow(null, editLabel, topShape, null, onEdit as Function0<*>, composer, 0, 9)
            // A divider of thickness 1.0 between the two rows, coloured with the divider token
            // from the ColorTokens currently provided through ColorTokensLocal.
            DividerHelper.divider(null, 1.0F, (composer.consume(ColorTokensLocal.current) as ColorTokens).divider, composer, 48, 1)
            val deleteLabel = ComposeHelpersKt.stringResource(composer, R.string.groups_discount_delete_discount)
            // Mirror of topShape: the 8-unit radii move to the last two corner arguments, so the
            // lower row closes the rounded block that the upper row opened.
            val bottomShape = CornerShapes.rounded(0.0F, 0.0F, 8.0F, 8.0F, 3)
            // Each remembered callback repeats its own change checks right before its own
            // rememberedValue call. This keeps the sequence of composer reads per button the same
            // on every pass, rather than reusing editChanged.
            val deleteChanged = composer.changed(onAction) or composer.changedInstance(fan)
            var onDelete = composer.rememberedValue()
            if (deleteChanged || onDelete === empty) {
                onDelete = ActionDispatcher2(onAction, fan, 16)
                composer.updateRememberedValue(onDelete)
            }
            LayoutDirectionSwitchMap.optionRow(null, deleteLabel, bottomShape, null, onDelete as Function0<*>, composer, 0, 9)
        } else {
            // Nothing needs redrawing, so the composer keeps everything this group emitted last
            // time and no row or dispatcher is touched.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Branch 15 builds a fan list item from the avatar URL, initials, display name, subtitle and
     * online flag. It also passes two fan-bound lambdas and a trailing slot filled by branch 14
     * (renderActionBar).
     */
    private fun renderScaffold(o: Any, o1: Any, o2: Any): Any {
        val composer = o1 as ImmutableEntryList
        val flags = (o2 as Number).toInt()
        val shouldRender = (flags and 0x11) != 16
        if (composer.shouldExecute(shouldRender, flags and 1)) {
            // The trailing content is a fresh FanOptionsContent on each pass. It shares this
            // instance's fan and onAction, so its callbacks rebuild under the same conditions as
            // here.
            FanUiComponents.listItem(
                fan.avatarUrl,
                fan.initials,
                fan.displayName,
                fan.subtitle,
                fan.online,
                ComposableLambdaFactory.composableLambda(1783240548, ComposeLambda(fan, 18), composer),
                ComposableLambdaFactory.composableLambda(537332611, ComposeLambda(fan, 19), composer),
                ComposableLambdaFactory.composableLambda(440390611, FanOptionsContent(fan, onAction, 14), composer),
                composer, 14352384, 0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Branch 14 builds a row inside the enclosing box scope passed as the first argument. The row
     * holds a message button, dispatching code 18, only when the fan's friendType is not CREATOR.
     */
    private fun renderActionBar(o: Any, o1: Any, o2: Any): Any {
        val box = o as androidx.compose.foundation.layout.b
        val composer = o1 as ImmutableEntryList
        var flags = (o2 as Number).toInt()
        // Bits 1 and 2 of flags record whether the box argument changed. When the caller left both
        // at 0 (unknown), the composer is asked, and 4 is recorded for changed or 2 for unchanged.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(box)) 4 else 2
        }
        // Mask 0x13 covers bit 0, both box bits and bit 4, and only 18 (box unchanged plus bit 4)
        // turns rendering off. Example: incoming 16 with an unchanged box becomes 18 and may skip.
        // With a changed box it becomes 20, masks to 16 and renders.
        val shouldRender = (flags and 0x13) != 18
        if (composer.shouldExecute(shouldRender, flags and 1)) {
            val modifier = box.a(
                androidx.compose.foundation.layout.c.q(Modifier, null, 3),
                Alignments.boxAlignment
            )
            val rowPolicy = BoxMeasureState.rowMeasurePolicy(ColorTokens3.arrangementStart, Alignments.top, composer, 0)
            // Long.hashCode folds the 64-bit compound key to an Int as high word xor low word. For
            // example, 0x0000000100000002 gives 1 xor 2 = 3.
            val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val locals = composer.currentCompositionLocalMap()
            // Resolves the modifier against the current composer so the node receives a concrete
            // modifier chain.
            val materialized = ComposeKey.materializeModifier(composer, modifier)
            val factory = ComposeNodeSetters.nodeFactory
            // Emit the row node and apply its measure policy, locals, key hash and modifier.
            composer.startReusableNode()
            // On first composition (inserting), the node is created from the factory. On later
            // passes the existing node at this position is reused and only updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The setters run in the same order on the insert path and the reuse path: measure
            // policy, composition locals, key hash, modifier.
            ComposeNodeUpdate.set(composer, rowPolicy, ComposeNodeSetters.setMeasurePolicy)
            ComposeNodeUpdate.set(composer, locals, ComposeNodeSetters.setLocals)
            val setKeyHash = ComposeNodeSetters.setKeyHash
            // The key hash is written only on insertion, or when the remembered value differs from
            // the freshly computed hash. An unchanged compound key causes no update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeNodeUpdate.set(composer, materialized, ComposeNodeSetters.setModifier)
            // Creators get no message button. Each side still opens and closes a replace group
            // with its own key, so the composer can tell which side ran on the previous pass and
            // replace the content when friendType flips.
            if (fan.friendType != FriendType.CREATOR) {
                composer.startReplaceGroup(2122740086)
                val messageIcon = AutofillHintsUtils.painterResource(composer, R.drawable.ic_fan_action_message)
                val changed = composer.changed(onAction) or composer.changedInstance(fan)
                var onMessage = composer.rememberedValue()
                if (changed || onMessage === EmptyMarker.value) {
                    onMessage = ActionDispatcher2(onAction, fan, 18)
                    composer.updateRememberedValue(onMessage)
                }
                FanUiComponents.iconButton(messageIcon, onMessage as Function0<*>, composer, 0)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(2123129291)
                composer.endGroup(false)
            }
            // Closes the row node opened by startReusableNode above; the optional message button
            // emitted in between is its child.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on caseIndex. The first argument is used as a box scope only in branches 0, 2 and
     * 14. The second is always cast to the composer and the third to the Int change flags. Any
     * value outside 0..15 falls through to the remove/block menu in the else branch.
     */
    override fun invoke(o: Any, o1: Any, o2: Any): Any {
        val e = caseIndex
        // Hoisted once and shared by every branch that builds a row measure policy or starts a
        // modifier chain.
        val arrangementStart = ColorTokens3.arrangementStart
        val modifierBase = Modifier
        // Sentinel compared by identity with rememberedValue() in every branch to detect a slot
        // that holds nothing yet.
        val empty = EmptyMarker.value
        when (e) {
            0 -> {
                // Branch 0 places an unblock button inside the box scope, dispatching code 0.
                // Branch 1 uses it as a list item's trailing content.
                val box = o as androidx.compose.foundation.layout.b
                val composer = o1 as ImmutableEntryList
                var flags = (o2 as Number).toInt()
                // Same box-change bookkeeping as in renderActionBar: 4 when the box changed, 2
                // when not, and only a masked value of 18 can skip.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(box)) 4 else 2
                }
                val shouldRender = (flags and 0x13) != 18
                if (composer.shouldExecute(shouldRender, flags and 1)) {
                    val modifier = box.a(
                        androidx.compose.foundation.layout.c.q(modifierBase, null, 3),
                        Alignments.boxAlignment
                    )
                    val rowPolicy = BoxMeasureState.rowMeasurePolicy(arrangementStart, Alignments.top, composer, 0)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposeKey.materializeModifier(composer, modifier)
                    val factory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodeUpdate.set(composer, rowPolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeNodeUpdate.set(composer, locals, ComposeNodeSetters.setLocals)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    // Write the key hash only on insertion or when it no longer matches the
                    // remembered value.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeNodeUpdate.set(composer, materialized, ComposeNodeSetters.setModifier)
                    val unblockLabel = ComposeHelpersKt.stringResource(composer, R.string.user_block_unblock)
                    val wrapped = androidx.compose.foundation.layout.c.q(modifierBase, null, 3)
                    // One shape from ReportColors.shapes is passed to applyShape, to the call that
                    // takes buttonBackground, and to clip. All three therefore use the same
                    // outline.
                    val buttonShape = ReportColors.shapes.buttonShape
                    val shaped = ModifierUtils.applyShape(wrapped, buttonShape)
                    val colorsLocal = ColorTokensLocal.current
                    val clipped = ClipModifier.clip(
                        androidx.compose.foundation.a.b(shaped, (composer.consume(colorsLocal) as ColorTokens).buttonBackground, buttonShape),
                        buttonShape
                    )
                    // Callback cache for the unblock button: rebuilt only on first composition or
                    // when onAction or fan changed.
                    val changed = composer.changed(onAction) or composer.changedInstance(fan)
                    var onUnblock = composer.rememberedValue()
                    if (changed || onUnblock === empty) {
                        onUnblock = ActionDispatcher2(onAction, fan, 0)
                        composer.updateRememberedValue(onUnblock)
                    }
                    val buttonModifier = androidx.compose.foundation.layout.a.n(
                        androidx.compose.foundation.c.c(clipped, false, null, onUnblock as Function0<*>, 15),
                        16.0F,
                        10.0F,
                        16.0F,
                        10.0F
                    )
                    // The body style made medium weight, drawn in textPrimary from the current
                    // ColorTokens.
                    val style = TextStyleSource.medium(TextStyleSource.typography().body)
                    TextLabel.text(unblockLabel, buttonModifier, (composer.consume(colorsLocal) as ColorTokens).textPrimary, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064)
                    // Closes the row node started for this branch; the unblock text is its only
                    // child.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Branch 1 is a list item with the same fan fields as renderScaffold and two other
                // fan-bound lambdas. Its trailing slot is branch 0 (unblock), built through the
                // secondary constructor.
                val composer = o1 as ImmutableEntryList
                val flags = (o2 as Number).toInt()
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(shouldRender, flags and 1)) {
                    FanUiComponents.listItem(
                        fan.avatarUrl,
                        fan.initials,
                        fan.displayName,
                        fan.subtitle,
                        fan.online,
                        ComposableLambdaFactory.composableLambda(-1119315936, ComposeLambda(fan, 0), composer),
                        ComposableLambdaFactory.composableLambda(-1875081759, ComposeLambda(fan, 1), composer),
                        ComposableLambdaFactory.composableLambda(-1287428207, FanOptionsContent(onAction, fan, 0), composer),
                        composer, 14352384, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Branch 2 shows message (code 1) and more (code 2) icon buttons in a row inside
                // the box scope. Branch 3 uses it as a list item's trailing content.
                val box = o as androidx.compose.foundation.layout.b
                val composer = o1 as ImmutableEntryList
                var flags = (o2 as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(box)) 4 else 2
                }
                val shouldRender = (flags and 0x13) != 18
                if (composer.shouldExecute(shouldRender, flags and 1)) {
                    val modifier = box.a(
                        androidx.compose.foundation.layout.c.q(modifierBase, null, 3),
                        Alignments.boxAlignment
                    )
                    val rowPolicy = BoxMeasureState.rowMeasurePolicy(arrangementStart, Alignments.top, composer, 0)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposeKey.materializeModifier(composer, modifier)
                    val factory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodeUpdate.set(composer, rowPolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeNodeUpdate.set(composer, locals, ComposeNodeSetters.setLocals)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeNodeUpdate.set(composer, materialized, ComposeNodeSetters.setModifier)
                    val messageIcon = AutofillHintsUtils.painterResource(composer, R.drawable.ic_fan_action_message)
                    // Message callback cache, followed by the more callback cache. The two are
                    // always read in this order, so each keeps its own slot across passes.
                    val messageChanged = composer.changed(onAction) or composer.changedInstance(fan)
                    var onMessage = composer.rememberedValue()
                    if (messageChanged || onMessage === empty) {
                        onMessage = ActionDispatcher2(onAction, fan, 1)
                        composer.updateRememberedValue(onMessage)
                    }
                    FanUiComponents.iconButton(messageIcon, onMessage as Function0<*>, composer, 0)
                    val moreIcon = AutofillHintsUtils.painterResource(composer, R.drawable.ic_fan_action_more)
                    // Second cached callback with its own change checks. It dispatches code 2
                    // where the message button dispatches code 1.
                    val moreChanged = composer.changed(onAction) or composer.changedInstance(fan)
                    var onMore = composer.rememberedValue()
                    if (moreChanged || onMore === empty) {
                        onMore = ActionDispatcher2(onAction, fan, 2)
                        composer.updateRememberedValue(onMore)
                    }
                    FanUiComponents.iconButton(moreIcon, onMore as Function0<*>, composer, 0)
                    // Closes the row node; both icon buttons are its children.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // Branch 3 is a list item whose trailing slot is branch 2 (message and more
                // buttons), with two fan-bound lambdas of its own.
                val composer = o1 as ImmutableEntryList
                val flags = (o2 as Number).toInt()
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(shouldRender, flags and 1)) {
                    FanUiComponents.listItem(
                        fan.avatarUrl,
                        fan.initials,
                        fan.displayName,
                        fan.subtitle,
                        fan.online,
                        ComposableLambdaFactory.composableLambda(514246464, ComposeLambda(fan, 4), composer),
                        ComposableLambdaFactory.composableLambda(-1061978273, ComposeLambda(fan, 5), composer),
                        ComposableLambdaFactory.composableLambda(-1187575889, FanOptionsContent(onAction, fan, 2), composer),
                        composer, 14352384, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // Branch 4 shows remove (code 6) and block (code 7) rows with icons, joined by a
                // divider into one rounded block. Branch 5 places it inside a section.
                val composer = o1 as ImmutableEntryList
                val flags = (o2 as Number).toInt()
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(shouldRender, flags and 1)) {
                    val removeIcon = AutofillHintsUtils.painterResource(composer, R.drawable.ic_delete_outline)
                    val removeLabel = ComposeHelpersKt.stringResource(composer, R.string.option_remove)
                    // Upper row of the block: radii only on the first two corner arguments.
                    val topShape = CornerShapes.rounded(8.0F, 8.0F, 0.0F, 0.0F, 12)
                    val removeChanged = composer.changed(onAction) or composer.changedInstance(fan)
                    var onRemove = composer.rememberedValue()
                    if (removeChanged || onRemove === empty) {
                        onRemove = ActionDispatcher2(onAction, fan, 6)
                        composer.updateRememberedValue(onRemove)
                    }
                    LayoutDirectionSwitchMap.optionRow(removeIcon, removeLabel, topShape, null, onRemove as Function0<*>, composer, 0, 8)
                    DividerHelper.divider(null, 1.0F, (composer.consume(ColorTokensLocal.current) as ColorTokens).divider, composer, 48, 1)
                    val blockIcon = AutofillHintsUtils.painterResource(composer, R.drawable.ic_block_outline)
                    val blockLabel = ComposeHelpersKt.stringResource(composer, R.string.option_block)
                    // Lower row of the block: radii only on the last two corner arguments,
                    // mirroring topShape.
                    val bottomShape = CornerShapes.rounded(0.0F, 0.0F, 8.0F, 8.0F, 3)
                    val blockChanged = composer.changed(onAction) or composer.changedInstance(fan)
                    var onBlock = composer.rememberedValue()
                    if (blockChanged || onBlock === empty) {
                        onBlock = ActionDispatcher2(onAction, fan, 7)
                        composer.updateRememberedValue(onBlock)
                    }
                    LayoutDirectionSwitchMap.optionRow(blockIcon, blockLabel, bottomShape, null, onBlock as Function0<*>, composer, 0, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // Branch 5 shows a rename row (code 5), a section holding branch 4 (remove and
                // block), then a report row (code 8). The two standalone rows pass null for the
                // shape, unlike the grouped rows.
                val composer = o1 as ImmutableEntryList
                val flags = (o2 as Number).toInt()
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(shouldRender, flags and 1)) {
                    val renameIcon = AutofillHintsUtils.painterResource(composer, R.drawable.ic_pencil_edit_outline)
                    val renameLabel = ComposeHelpersKt.stringResource(composer, R.string.option_rename_user)
                    val renameChanged = composer.changed(onAction) or composer.changedInstance(fan)
                    var onRename = composer.rememberedValue()
                    if (renameChanged || onRename === empty) {
                        onRename = ActionDispatcher2(onAction, fan, 5)
                        composer.updateRememberedValue(onRename)
                    }
                    LayoutDirectionSwitchMap.optionRow(renameIcon, renameLabel, null, null, onRename as Function0<*>, composer, 0, 12)
                    // The inner FanOptionsContent shares fan and onAction, so its remove and block
                    // callbacks rebuild under the same conditions as the rename and report
                    // callbacks here.
                    ComposeKey.section(ComposableLambdaFactory.composableLambda(1464089676, FanOptionsContent(onAction, fan, 4), composer), composer, 6)
                    val reportIcon = AutofillHintsUtils.painterResource(composer, R.drawable.ic_warning_outline)
                    val reportLabel = ComposeHelpersKt.stringResource(composer, R.string.option_report)
                    val reportChanged = composer.changed(onAction) or composer.changedInstance(fan)
                    var onReport = composer.rememberedValue()
                    if (reportChanged || onReport === empty) {
                        onReport = ActionDispatcher2(onAction, fan, 8)
                        composer.updateRememberedValue(onReport)
                    }
                    LayoutDirectionSwitchMap.optionRow(reportIcon, reportLabel, null, null, onReport as Function0<*>, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                // Branch 6 is a request card body: the name over the @username, then a full-width
                // row. The row holds the optional join date, a weighted spacer, then reject (code
                // 9) and accept (code 10) buttons with a spacer between them. Branch 7 wraps it in
                // a card.
                val composer = o1 as ImmutableEntryList
                val flags = (o2 as Number).toInt()
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(shouldRender, flags and 1)) {
                    val displayName = fan.displayName
                    // The username always gets an @ prefix; for example, fan.username "fan01"
                    // becomes "@fan01".
                    val username = StringUtils.concat("@", fan.username)
                    val titleStyle = TextStyleSource.bold(TextStyleSource.typography().title)
                    val bodyStyle = TextStyleSource.typography().body
                    val colorsLocal = ColorTokensLocal.current
                    // The name and the @handle are passed with a bold title style and the body
                    // style, plus the primary and secondary text colours from the current tokens.
                    FanUiComponents.labeledText(null, displayName, username, titleStyle, bodyStyle, (composer.consume(colorsLocal) as ColorTokens).textPrimary, (composer.consume(colorsLocal) as ColorTokens).textSecondary, null, null, 0, 0, composer, 0, 0, 1921)
                    val modifier = androidx.compose.foundation.layout.a.o(
                        androidx.compose.foundation.layout.c.p(androidx.compose.foundation.layout.c.d(modifierBase, 1.0F)),
                        0.0F, 0.0F, 0.0F, 12.0F, 7
                    )
                    val rowPolicy = BoxMeasureState.rowMeasurePolicy(arrangementStart, Alignments.top, composer, 0)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposeKey.materializeModifier(composer, modifier)
                    val factory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodeUpdate.set(composer, rowPolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeNodeUpdate.set(composer, locals, ComposeNodeSetters.setLocals)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeNodeUpdate.set(composer, materialized, ComposeNodeSetters.setModifier)
                    val joinedAt = fan.joinedAt
                    // When there is no join date, an empty group with its own key takes its place.
                    // Switching between null and non-null then replaces the group instead of
                    // reusing mismatched slots.
                    if (joinedAt == null) {
                        composer.startReplaceGroup(-1775831877)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1775831876)
                        val joinedLabel = ComposeHelpersKt.stringResource(composer, R.string.fans_joined)
                        composer.consume(LocalContext)
                        // ofPattern uses the default locale, giving the full month name, a
                        // two-digit day and the year. joinedAt must carry month, day and year
                        // fields, otherwise format throws.
                        val joinedDate = DateTimeFormatter.ofPattern("MMMM dd, yyyy").format(joinedAt)
                        val captionStyle = TextStyleSource.typography().caption
                        val secondaryColor = (composer.consume(colorsLocal) as ColorTokens).textSecondary
                        // The "joined" label uses the caption style in textSecondary, and the
                        // formatted date uses the body style in textPrimary.
                        FanUiComponents.labeledText(null, joinedLabel, joinedDate, captionStyle, TextStyleSource.typography().body, secondaryColor, (composer.consume(colorsLocal) as ColorTokens).textPrimary, null, null, 0, 0, composer, 0, 0, 1921)
                        composer.endGroup(false)
                    }
                    // LayoutWeightElement(1f, fill = true) gives the spacer all leftover width in
                    // the row, pushing the buttons that follow to the row's end.
                    SpacerComponent.spacer(composer, LayoutWeightElement(1.0F, true))
                    val rejectLabel = ComposeHelpersKt.stringResource(composer, R.string.fans_creators_reject)
                    val rejectWrapped = androidx.compose.foundation.layout.c.q(modifierBase, null, 3)
                    // Reject uses the fixed secondaryBackground colour rather than the theme's
                    // buttonBackground, and unlike accept it skips applyShape.
                    val rejectBackground = ColorValues.secondaryBackground
                    val buttonShape = ReportColors.shapes.buttonShape
                    val rejectClipped = ClipModifier.clip(
                        androidx.compose.foundation.a.b(rejectWrapped, rejectBackground, buttonShape),
                        buttonShape
                    )
                    // Reject and accept each keep their own cached dispatcher, read in this order
                    // on every pass.
                    val rejectChanged = composer.changed(onAction) or composer.changedInstance(fan)
                    var onReject = composer.rememberedValue()
                    if (rejectChanged || onReject === empty) {
                        onReject = ActionDispatcher2(onAction, fan, 9)
                        composer.updateRememberedValue(onReject)
                    }
                    val rejectModifier = androidx.compose.foundation.layout.a.n(
                        androidx.compose.foundation.c.c(rejectClipped, false, null, onReject as Function0<*>, 15),
                        16.0F,
                        10.0F,
                        16.0F,
                        10.0F
                    )
                    val rejectStyle = TextStyleSource.medium(TextStyleSource.typography().body)
                    TextLabel.text(rejectLabel, rejectModifier, (composer.consume(colorsLocal) as ColorTokens).textPrimary, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, rejectStyle, composer, 0, 0, 131064)
                    SpacerComponent.spacer(composer, androidx.compose.foundation.layout.c.n(modifierBase, 8.0F))
                    val acceptLabel = ComposeHelpersKt.stringResource(composer, R.string.fans_creators_accept)
                    val acceptClipped = ClipModifier.clip(
                        androidx.compose.foundation.a.b(
                            ModifierUtils.applyShape(androidx.compose.foundation.layout.c.q(modifierBase, null, 3), buttonShape),
                            (composer.consume(colorsLocal) as ColorTokens).buttonBackground,
                            buttonShape
                        ),
                        buttonShape
                    )
                    // Accept callback cache: code 10, rebuilt under the same onAction-or-fan
                    // condition as reject.
                    val acceptChanged = composer.changed(onAction) or composer.changedInstance(fan)
                    var onAccept = composer.rememberedValue()
                    if (acceptChanged || onAccept === empty) {
                        onAccept = ActionDispatcher2(onAction, fan, 10)
                        composer.updateRememberedValue(onAccept)
                    }
                    val acceptModifier = androidx.compose.foundation.layout.a.n(
                        androidx.compose.foundation.c.c(acceptClipped, false, null, onAccept as Function0<*>, 15),
                        16.0F,
                        10.0F,
                        16.0F,
                        10.0F
                    )
                    val acceptStyle = TextStyleSource.medium(TextStyleSource.typography().body)
                    TextLabel.text(acceptLabel, acceptModifier, (composer.consume(colorsLocal) as ColorTokens).textPrimary, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, acceptStyle, composer, 0, 0, 131064)
                    // Closes the row node that holds the join date, spacers and both buttons.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                // Branch 7 is branch 6 (the reject/accept request body) wrapped in a card.
                val composer = o1 as ImmutableEntryList
                val flags = (o2 as Number).toInt()
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(shouldRender, flags and 1)) {
                    FanUiComponents.card(ComposableLambdaFactory.composableLambda(1053710174, FanOptionsContent(fan, onAction, 6), composer), composer, 54)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                // Branch 8 has the same name, join-date and spacer layout as branch 6, but only a
                // single cancel button (code 11) after the spacer, using the theme's
                // buttonBackground.
                val composer = o1 as ImmutableEntryList
                val flags = (o2 as Number).toInt()
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(shouldRender, flags and 1)) {
                    val displayName = fan.displayName
                    val username = StringUtils.concat("@", fan.username)
                    val titleStyle = TextStyleSource.bold(TextStyleSource.typography().title)
                    val bodyStyle = TextStyleSource.typography().body
                    val colorsLocal = ColorTokensLocal.current
                    FanUiComponents.labeledText(null, displayName, username, titleStyle, bodyStyle, (composer.consume(colorsLocal) as ColorTokens).textPrimary, (composer.consume(colorsLocal) as ColorTokens).textSecondary, null, null, 0, 0, composer, 0, 0, 1921)
                    val modifier = androidx.compose.foundation.layout.a.o(
                        androidx.compose.foundation.layout.c.p(androidx.compose.foundation.layout.c.d(modifierBase, 1.0F)),
                        0.0F, 0.0F, 0.0F, 12.0F, 7
                    )
                    val rowPolicy = BoxMeasureState.rowMeasurePolicy(arrangementStart, Alignments.top, composer, 0)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposeKey.materializeModifier(composer, modifier)
                    val factory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodeUpdate.set(composer, rowPolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeNodeUpdate.set(composer, locals, ComposeNodeSetters.setLocals)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeNodeUpdate.set(composer, materialized, ComposeNodeSetters.setModifier)
                    val joinedAt = fan.joinedAt
                    if (joinedAt == null) {
                        composer.startReplaceGroup(-836941852)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-836941851)
                        val joinedLabel = ComposeHelpersKt.stringResource(composer, R.string.fans_joined)
                        composer.consume(LocalContext)
                        val joinedDate = DateTimeFormatter.ofPattern("MMMM dd, yyyy").format(joinedAt)
                        val captionStyle = TextStyleSource.typography().caption
                        val secondaryColor = (composer.consume(colorsLocal) as ColorTokens).textSecondary
                        FanUiComponents.labeledText(null, joinedLabel, joinedDate, captionStyle, TextStyleSource.typography().body, secondaryColor, (composer.consume(colorsLocal) as ColorTokens).textPrimary, null, null, 0, 0, composer, 0, 0, 1921)
                        composer.endGroup(false)
                    }
                    SpacerComponent.spacer(composer, LayoutWeightElement(1.0F, true))
                    val cancelLabel = ComposeHelpersKt.stringResource(composer, R.string.fans_creators_cancel)
                    val cancelWrapped = androidx.compose.foundation.layout.c.q(modifierBase, null, 3)
                    val buttonShape = ReportColors.shapes.buttonShape
                    val cancelClipped = ClipModifier.clip(
                        androidx.compose.foundation.a.b(
                            ModifierUtils.applyShape(cancelWrapped, buttonShape),
                            (composer.consume(colorsLocal) as ColorTokens).buttonBackground,
                            buttonShape
                        ),
                        buttonShape
                    )
                    // The only callback in this branch: it dispatches code 11 and is rebuilt when
                    // onAction or fan changes.
                    val cancelChanged = composer.changed(onAction) or composer.changedInstance(fan)
                    var onCancel = composer.rememberedValue()
                    if (cancelChanged || onCancel === empty) {
                        onCancel = ActionDispatcher2(onAction, fan, 11)
                        composer.updateRememberedValue(onCancel)
                    }
                    val cancelModifier = androidx.compose.foundation.layout.a.n(
                        androidx.compose.foundation.c.c(cancelClipped, false, null, onCancel as Function0<*>, 15),
                        16.0F,
                        10.0F,
                        16.0F,
                        10.0F
                    )
                    val cancelStyle = TextStyleSource.medium(TextStyleSource.typography().body)
                    TextLabel.text(cancelLabel, cancelModifier, (composer.consume(colorsLocal) as ColorTokens).textPrimary, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, cancelStyle, composer, 0, 0, 131064)
                    // Closes the row node holding the join date, spacer and cancel button.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                // Branch 9 is branch 8 (the cancel request body) wrapped in a card.
                val composer = o1 as ImmutableEntryList
                val flags = (o2 as Number).toInt()
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(shouldRender, flags and 1)) {
                    FanUiComponents.card(ComposableLambdaFactory.composableLambda(-1093227819, FanOptionsContent(fan, onAction, 8), composer), composer, 54)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                // Branch 10 is a discount card body. It has a lazy row of fan content, then a row
                // that is centred vertically. That row holds price or free-days text, a
                // minus-percent badge, a weighted spacer, and message (code 12) and more (code 13)
                // buttons. Branch 11 wraps it in a card.
                val composer = o1 as ImmutableEntryList
                val flags = (o2 as Number).toInt()
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(shouldRender, flags and 1)) {
                    val listModifier = androidx.compose.foundation.layout.a.o(
                        androidx.compose.foundation.layout.c.p(androidx.compose.foundation.layout.c.d(modifierBase, 1.0F)),
                        0.0F, 8.0F, 0.0F, 12.0F, 5
                    )
                    val spacing = PaddingSpec(6.0F, true, SpacingAlignment(0))
                    // Keyed on fan alone, because the list content is built from fan and does not
                    // take onAction.
                    val fanChanged = composer.changedInstance(fan)
                    var listContent = composer.rememberedValue()
                    if (fanChanged || listContent === empty) {
                        listContent = ComposeLambda2(fan, 2)
                        composer.updateRememberedValue(listContent)
                    }
                    Sheet.lazyRow(listModifier, null, null, spacing, null, null, false, null, listContent as Function1<*, *>, composer, 24576, 494)
                    val modifier = androidx.compose.foundation.layout.a.o(
                        androidx.compose.foundation.layout.c.p(androidx.compose.foundation.layout.c.d(modifierBase, 1.0F)),
                        0.0F, 0.0F, 0.0F, 12.0F, 7
                    )
                    // Unlike the other rows in this class, the children of this row are centred
                    // vertically.
                    val rowPolicy = BoxMeasureState.rowMeasurePolicy(arrangementStart, Alignments.centerVertically, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposeKey.materializeModifier(composer, modifier)
                    val factory = ComposeNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodeUpdate.set(composer, rowPolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeNodeUpdate.set(composer, locals, ComposeNodeSetters.setLocals)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeNodeUpdate.set(composer, materialized, ComposeNodeSetters.setModifier)
                    val discountPercent = fan.discountPercent
                    val discount = fan.discount
                    // A 100% discount is shown as free days, anything else as prices.
                    if (discountPercent == null || discountPercent.toInt() != 100) {
                        composer.startReplaceGroup(-1867910128)
                        // Each price is optional: a null discount or a null field leaves an empty
                        // keyed group in its place, so only the present values are drawn.
                        val discountedPrice = discount?.discountedPrice
                        if (discountedPrice == null) {
                            composer.startReplaceGroup(-1867841526)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-1867841525)
                            // DecimalFormat("#,##0.00") prints two decimals with grouping. For
                            // example, 1234.5 becomes "$1,234.50" under a locale that groups with
                            // commas and uses a dot as the decimal sign; the default locale
                            // supplies these symbols.
                            val amount = discountedPrice.toDouble()
                            TextLabel.text(
                                StringUtils.concat("\$", DecimalFormat("#,##0.00").format(amount)), null,
                                (composer.consume(ColorTokensLocal.current) as ColorTokens).textPrimary, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                                TextStyleSource.bold(TextStyleSource.typography().title), composer, 0, 0, 131066
                            )
                            composer.endGroup(false)
                        }
                        // Spacer between the discounted and the original price; it is emitted even
                        // when either price is absent.
                        SpacerComponent.spacer(composer, androidx.compose.foundation.layout.c.n(modifierBase, 4.0F))
                        val originalPrice = discount?.originalPrice
                        if (originalPrice == null) {
                            composer.startReplaceGroup(-1867232717)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-1867232716)
                            val amount = originalPrice.toDouble()
                            val priceLabel = StringUtils.concat("\$", DecimalFormat("#,##0.00").format(amount))
                            val secondaryColor = (composer.consume(ColorTokensLocal.current) as ColorTokens).textSecondary
                            val priceStyle = TextStyleSource.typography().title
                            // The original price is drawn struck through in textSecondary with the
                            // plain title style, next to the bold discounted price.
                            TextLabel.text(priceLabel, null, secondaryColor, 0L, 0L, TextDecorations.lineThrough, null, 0L, 0, false, 0, 0, null, priceStyle, composer, 805306368, 0, 130554)
                            composer.endGroup(false)
                        }
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1868381049)
                        // Reached only when discountPercent truncates to exactly 100 via toInt, so
                        // 100.7 also lands here. Null or any other value, such as 25, takes the
                        // price side above.
                        val freeDays = discount?.freeDays
                        if (freeDays == null) {
                            composer.startReplaceGroup(-1868381050)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(-1868381049)
                            // The day count serves as both the plural selector and the single
                            // format argument. For example, freeDays 3 picks the plural form for 3
                            // with 3 substituted. The result is then uppercased with Locale.ROOT,
                            // so the case mapping does not follow the device locale.
                            val formatArgs = arrayOfNulls<Any>(1)
                            val days = freeDays.toInt()
                            formatArgs[0] = days
                            val freeLabel = (composer.consume(LocalResources) as Resources)
                                .getQuantityString(R.plurals.days_free, days, *Arrays.copyOf(formatArgs, 1))
                                .uppercase(Locale.ROOT)
                            TextLabel.text(
                                freeLabel, null, (composer.consume(ColorTokensLocal.current) as ColorTokens).textPrimary, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                                TextStyleSource.bold(TextStyleSource.typography().title), composer, 0, 0, 131066
                            )
                            composer.endGroup(false)
                        }
                        composer.endGroup(false)
                    }
                    // Spacer after the price or free-days text, before the badge; it is emitted on
                    // both sides of the discount choice.
                    SpacerComponent.spacer(composer, androidx.compose.foundation.layout.c.n(modifierBase, 8.0F))
                    // For a discountPercent that prints as 25, the label reads "-25%". It is built
                    // whichever side of the discount choice ran.
                    val percentLabel = "-" + fan.discountPercent + "%"
                    val colorsLocal = ColorTokensLocal.current
                    // The badge draws the percent label in onAccent on the accent colour, using
                    // the bold caption style.
                    FanUiComponents.badge(null, null, percentLabel, (composer.consume(colorsLocal) as ColorTokens).accent, 0L, (composer.consume(colorsLocal) as ColorTokens).onAccent, TextStyleSource.bold(TextStyleSource.typography().caption), composer, 0, 19)
                    // The weighted spacer pushes the message and more buttons to the row's end.
                    SpacerComponent.spacer(composer, LayoutWeightElement(1.0F, true))
                    val messageIcon = AutofillHintsUtils.painterResource(composer, R.drawable.ic_fan_action_message)
                    // Message (code 12) and more (code 13) callbacks, each with its own cached
                    // slot read in this order.
                    val messageChanged = composer.changed(onAction) or composer.changedInstance(fan)
                    var onMessage = composer.rememberedValue()
                    if (messageChanged || onMessage === empty) {
                        onMessage = ActionDispatcher2(onAction, fan, 12)
                        composer.updateRememberedValue(onMessage)
                    }
                    FanUiComponents.iconButton(messageIcon, onMessage as Function0<*>, composer, 0)
                    val moreIcon = AutofillHintsUtils.painterResource(composer, R.drawable.ic_fan_action_more)
                    val moreChanged = composer.changed(onAction) or composer.changedInstance(fan)
                    var onMore = composer.rememberedValue()
                    if (moreChanged || onMore === empty) {
                        onMore = ActionDispatcher2(onAction, fan, 13)
                        composer.updateRememberedValue(onMore)
                    }
                    FanUiComponents.iconButton(moreIcon, onMore as Function0<*>, composer, 0)
                    // Closes the centred row node with the prices, badge, spacers and both
                    // buttons.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                // Branch 11 is branch 10 (the discount body) wrapped in a card.
                val composer = o1 as ImmutableEntryList
                val flags = (o2 as Number).toInt()
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(shouldRender, flags and 1)) {
                    FanUiComponents.card(ComposableLambdaFactory.composableLambda(-416380793, FanOptionsContent(fan, onAction, 10), composer), composer, 54)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                // Branch 12 is the edit/delete discount pair, which branch 13 places inside a
                // section.
                return discountButtons(o, o1, o2)
            }
            13 -> {
                // Branch 13 is a section whose content is branch 12, sharing this instance's fan
                // and onAction.
                val composer = o1 as ImmutableEntryList
                val flags = (o2 as Number).toInt()
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(shouldRender, flags and 1)) {
                    ComposeKey.section(ComposableLambdaFactory.composableLambda(-1052151000, FanOptionsContent(onAction, fan, 12), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                // Branch 14 is the row with the optional message button, used as trailing content
                // by branch 15.
                return renderActionBar(o, o1, o2)
            }
            15 -> {
                // Branch 15 is the list item whose trailing slot is branch 14.
                return renderScaffold(o, o1, o2)
            }
            else -> {
                // Reached for any caseIndex outside 0..15. It shows the same remove/block pair as
                // branch 4, with the same icons, labels and shapes, but dispatches codes 27 and
                // 28.
                val composer = o1 as ImmutableEntryList
                val flags = (o2 as Number).toInt()
                val shouldRender = (flags and 0x11) != 16
                if (composer.shouldExecute(shouldRender, flags and 1)) {
                    val removeIcon = AutofillHintsUtils.painterResource(composer, R.drawable.ic_delete_outline)
                    val removeLabel = ComposeHelpersKt.stringResource(composer, R.string.option_remove)
                    val topShape = CornerShapes.rounded(8.0F, 8.0F, 0.0F, 0.0F, 12)
                    // Remove callback cache: rebuilt on the first pass or when onAction or fan
                    // changed, then reused.
                    val removeChanged = composer.changed(onAction) or composer.changedInstance(fan)
                    var onRemove = composer.rememberedValue()
                    if (removeChanged || onRemove === empty) {
                        onRemove = ActionDispatcher2(onAction, fan, 27)
                        composer.updateRememberedValue(onRemove)
                    }
                    LayoutDirectionSwitchMap.optionRow(removeIcon, removeLabel, topShape, null, onRemove as Function0<*>, composer, 0, 8)
                    DividerHelper.divider(null, 1.0F, (composer.consume(ColorTokensLocal.current) as ColorTokens).divider, composer, 48, 1)
                    val blockIcon = AutofillHintsUtils.painterResource(composer, R.drawable.ic_block_outline)
                    val blockLabel = ComposeHelpersKt.stringResource(composer, R.string.option_block)
                    val bottomShape = CornerShapes.rounded(0.0F, 0.0F, 8.0F, 8.0F, 3)
                    // Block callback cache, read after the remove cache on every pass so each
                    // keeps its own slot.
                    val blockChanged = composer.changed(onAction) or composer.changedInstance(fan)
                    var onBlock = composer.rememberedValue()
                    if (blockChanged || onBlock === empty) {
                        onBlock = ActionDispatcher2(onAction, fan, 28)
                        composer.updateRememberedValue(onBlock)
                    }
                    LayoutDirectionSwitchMap.optionRow(blockIcon, blockLabel, bottomShape, null, onBlock as Function0<*>, composer, 0, 8)
                } else {
                    // Nothing changed, so the menu emitted on the previous pass is kept as is.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
