/*
 * Supplies the per-item content function for lazy grids and lists, called with an item scope, the
 * item index, the composer and change flags. Every branch first asks shouldCompose whether the row
 * must run. If so, it casts items[index] to the branch's item type, opens a replace group with a
 * fixed key, emits the row and closes the group; otherwise it skips to the group's end. Where a
 * branch wraps onClick together with its item, the wrapper is kept in the composer's remembered
 * slot and rebuilt only when onClick or the item changed. The last branch builds its row node
 * directly instead of calling a row view.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.LayoutWeightElement
import com.valvodor.loyalfanscreator.userlib.response.v2.UserReportReason

// Emits one list row; variant selects which kind of item the list holds and how it is drawn.
class ItemContentLambda(
    val variant: Int,
    val items: List<*>,
    val onClick: Function1<Any?, Unit>
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Arguments arrive untyped: receiver is a grid or list item scope depending on variant, index
     * and flags are Numbers, composer is a Composer; the result is always Unit.
     */
    override fun invoke(
        receiver: Any?,
        index: Any?,
        composer: Any?,
        flags: Any?
    ): Any? {
        // Sentinel that rememberedValue returns while the slot holds nothing yet; it is compared
        // by identity below.
        val empty = Composer.Empty
        when (variant) {
            // Variant 0 is the only grid branch: each item is a GoLiveProduct handed with onClick
            // straight to the product view.
            0 -> {
                val scope = receiver as GridItemScope
                val position = (index as Number).toInt()
                val composerImpl = composer as Composer
                if (shouldCompose(scope, position, composerImpl, (flags as Number).toInt())) {
                    val product = items[position] as GoLiveProduct
                    // Each branch uses its own fixed group key so the composer can tell rows of
                    // different kinds apart; the group must be closed by end(false) before
                    // returning or the slot table is left unbalanced.
                    composerImpl.startReplaceGroup(1892055947)
                    GoLiveProductViews.GoLiveListProduct(product, onClick, null, composerImpl, 8)
                    composerImpl.end(false)
                } else {
                    // Nothing changed, so the content already composed for this item is kept as it
                    // is.
                    composerImpl.skipToGroupEnd()
                }
            }
            // Variants 1 and 2 both draw a CalendarDay as a slot row with a content slot and an
            // action slot; they differ only in the group keys, the lambda keys and the numbers
            // passed to ItemSlotContent and ItemSlotAction.
            1 -> {
                val scope = receiver as ListItemScope
                val position = (index as Number).toInt()
                val composerImpl = composer as Composer
                if (shouldCompose(scope, position, composerImpl, (flags as Number).toInt())) {
                    val day = items[position] as CalendarDay
                    composerImpl.startReplaceGroup(-48733522)
                    SlotRowLayouts.slotRow(
                        ComposableLambdas.rememberLambda(668186943, ItemSlotContent(day, 10), composerImpl),
                        ComposableLambdas.rememberLambda(627231582, ItemSlotAction(day, onClick, 7), composerImpl),
                        composerImpl,
                        438
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            2 -> {
                val scope = receiver as ListItemScope
                val position = (index as Number).toInt()
                val composerImpl = composer as Composer
                if (shouldCompose(scope, position, composerImpl, (flags as Number).toInt())) {
                    val day = items[position] as CalendarDay
                    composerImpl.startReplaceGroup(-330293894)
                    SlotRowLayouts.slotRow(
                        ComposableLambdas.rememberLambda(1624384822, ItemSlotContent(day, 13), composerImpl),
                        ComposableLambdas.rememberLambda(1774526165, ItemSlotAction(day, onClick, 9), composerImpl),
                        composerImpl,
                        438
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            3 -> {
                val scope = receiver as ListItemScope
                val position = (index as Number).toInt()
                val composerImpl = composer as Composer
                if (shouldCompose(scope, position, composerImpl, (flags as Number).toInt())) {
                    val sharedMention = items[position] as Mention
                    composerImpl.startReplaceGroup(1209211020)
                    // Non-short-circuit or makes both changed() calls always run; each one reads
                    // and updates a composer slot, and skipping the second would shift every slot
                    // read after it.
                    val changed = composerImpl.changed(onClick) or composerImpl.changed(sharedMention)
                    var action = composerImpl.rememberedValue()
                    // A new ItemClickAction binding onClick to this mention is made on first
                    // composition or when either input changed; otherwise the stored one is
                    // reused, so the row keeps getting the same callback object.
                    if (changed || action === empty) {
                        action = ItemClickAction(onClick, sharedMention, 0)
                        composerImpl.updateRememberedValue(action)
                    }
                    MentionViews.mentionRow(sharedMention, action as Function0<Unit>, composerImpl, 0)
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            4 -> {
                val scope = receiver as ListItemScope
                val position = (index as Number).toInt()
                val composerImpl = composer as Composer
                if (shouldCompose(scope, position, composerImpl, (flags as Number).toInt())) {
                    val group = items[position] as UserGroupFilterItem
                    composerImpl.startReplaceGroup(-691517984)
                    val userCount = group.userCount
                    // Counts show when the group has users or is not the group with id 0:
                    // userCount 0 with id 0 gives false, and userCount 0 with id 5 gives true.
                    val showNumbers = userCount > 0 || group.id != 0
                    val nameText = group.name
                    val countText = userCount.toString()
                    val isSelected = group.isSelected
                    // Same caching rule as the mention branch, except that ItemClickAction is
                    // built with 1 instead of 0 and with the group as its item.
                    val changed = composerImpl.changed(onClick) or composerImpl.changed(group)
                    var action = composerImpl.rememberedValue()
                    if (changed || action === empty) {
                        action = ItemClickAction(onClick, group, 1)
                        composerImpl.updateRememberedValue(action)
                    }
                    FilterChipViews.filterChip(
                        null,
                        isSelected,
                        showNumbers,
                        nameText,
                        countText,
                        action as Function0<Unit>,
                        composerImpl,
                        0
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            5 -> {
                val scope = receiver as ListItemScope
                val position = (index as Number).toInt()
                val composerImpl = composer as Composer
                if (shouldCompose(scope, position, composerImpl, (flags as Number).toInt())) {
                    val libraryRePostForm = items[position] as SelectedRePostForm
                    composerImpl.startReplaceGroup(47373832)
                    val id = libraryRePostForm.id
                    val type = libraryRePostForm.type
                    val name = libraryRePostForm.name
                    val profileUrl = libraryRePostForm.profilePhotoUrl
                    // The row reports selection through a one-argument callback; BoundItemCallback
                    // with 12 pairs onClick with this form and is cached like the click actions
                    // above.
                    val changed = composerImpl.changed(onClick) or composerImpl.changed(libraryRePostForm)
                    var selectChange = composerImpl.rememberedValue()
                    if (changed || selectChange === empty) {
                        selectChange = BoundItemCallback(12, onClick, libraryRePostForm)
                        composerImpl.updateRememberedValue(selectChange)
                    }
                    RePostFormViews.rePostFormRow(
                        id,
                        type,
                        name,
                        profileUrl,
                        selectChange as Function1<Any?, Unit>,
                        composerImpl,
                        0
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            6 -> {
                val scope = receiver as ListItemScope
                val position = (index as Number).toInt()
                val composerImpl = composer as Composer
                if (shouldCompose(scope, position, composerImpl, (flags as Number).toInt())) {
                    val reportSelectedFile = items[position] as ReportSelectedFile
                    composerImpl.startReplaceGroup(287208961)
                    // onClick goes to the file row unwrapped, so nothing is remembered here; the
                    // row receives the id, cover, name and progress fields directly.
                    ReportFileViews.reportFileRow(
                        reportSelectedFile.fileId,
                        reportSelectedFile.fileCover,
                        reportSelectedFile.fileName,
                        reportSelectedFile.progress,
                        onClick,
                        composerImpl,
                        0
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // The last branch lays out a clickable row node inline, holding the reason text
                // and a trailing icon.
                val scope = receiver as ListItemScope
                val position = (index as Number).toInt()
                val composerImpl = composer as Composer
                if (shouldCompose(scope, position, composerImpl, (flags as Number).toInt())) {
                    val reason = items[position] as UserReportReason
                    composerImpl.startReplaceGroup(-1658215127)
                    val padded = androidx.compose.foundation.layout.a.m(
                        androidx.compose.foundation.layout.c.p(
                            androidx.compose.foundation.layout.c.d(Modifier, 1f)
                        ),
                        0f,
                        14f,
                        1
                    )
                    // changedInstance compares the reason by identity, so an equal but newly
                    // created reason object also rebuilds the action.
                    val changed = composerImpl.changed(onClick) or composerImpl.changedInstance(reason)
                    var action = composerImpl.rememberedValue()
                    if (changed || action === empty) {
                        action = ReasonClickAction(onClick, reason, 0)
                        composerImpl.updateRememberedValue(action)
                    }
                    val clickable = androidx.compose.foundation.c.c(padded, false, null, action as Function0<Unit>, 15)
                    val rowPolicy = RowPolicies.rowPolicy(
                        HorizontalArrangements.rowArrangement,
                        Alignments.rowAlignment,
                        composerImpl,
                        0
                    )
                    // Key hash, local map and materialized modifier are captured before
                    // startReusableNode and applied to the node right after it.
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val modifier = ModifierMaterializer.materialize(composerImpl, clickable)
                    val factory = UiNodeSetters.nodeFactory
                    // Row node: create it while inserting, otherwise reuse the existing one.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // Node properties are set in a fixed order: measure policy, local map, key
                    // hash, then modifier.
                    NodeUpdater.update(composerImpl, rowPolicy, UiNodeSetters.setMeasurePolicy)
                    NodeUpdater.update(composerImpl, localMap, UiNodeSetters.setLocalMap)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    // The key hash is written only when the node is new or the remembered value
                    // differs from the current hash, so an unchanged row skips the call.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdates.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeUpdater.update(composerImpl, modifier, UiNodeSetters.setModifier)
                    // Weight 1 with fill true lets the text take the space the icon leaves, which
                    // pushes the icon to the row's end.
                    val weight = LayoutWeightElement(1f, true)
                    val str = reason.reasonDescription
                    val textStyle = AppTypographyProvider.typography().labelStyle
                    // The colours local is consumed separately for the text and for the icon, and
                    // both use contentColor.
                    val colorsLocal = AppThemeLocals.colors
                    TextViews.text(
                        str,
                        weight,
                        (composerImpl.consume(colorsLocal) as AppColors).contentColor,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        composerImpl,
                        0,
                        0,
                        131064
                    )
                    IconViews.icon(
                        PainterResources.loadPainter(
                            composerImpl,
                            com.valvodor.loyalfanscreator.R.drawable.ic_arrow_next_solid
                        ),
                        "",
                        null,
                        (composerImpl.consume(colorsLocal) as AppColors).contentColor,
                        composerImpl,
                        48,
                        4
                    )
                    // end(true) closes the row node and end(false) then closes the replace group;
                    // the order mirrors startReusableNode nested inside startReplaceGroup.
                    composerImpl.end(true)
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        // All content goes out through the composer, so the function itself yields only Unit.
        return Unit
    }

    // Adds the changed bits for the scope (bits 1-2) and the index (bits 4-5) when the caller left
    // them open, then lets the composer decide whether the row must be emitted or can be skipped.
    private fun shouldCompose(scope: Any, position: Int, composer: Composer, flags: Int): Boolean {
        var dirty = flags
        if ((flags and 6) == 0) {
            // Scope and index are tested with opposite polarity but agree: changed gives 4 or 32,
            // unchanged gives 2 or 16.
            dirty = flags or (if (!composer.changed(scope)) 2 else 4)
        }
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(position)) 32 else 16)
        }
        // Mask 0x93 keeps bits 0, 1, 4 and 7, so the first argument is false only when 2, 16 and
        // 128 are set and 1 is clear. Flags 0x80 with scope and index unchanged give 0x92, which
        // masks to 146, so the composer may skip. With the index changed they give 0xA2, which
        // masks to 0x82, so the row runs. Bit 0 is passed on as the second argument.
        return composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)
    }
}
