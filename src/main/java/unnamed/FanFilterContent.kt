/*
 * Draws the fan group filter panel as a compose lambda, picking its layout by mode. Mode 0 draws a
 * card, and the card's content is a new instance of this class with the same arguments and mode 1.
 * Any other mode builds a column with three parts: a header row, a weighted scrollable group list,
 * and a divider above a footer row. Each node in that column follows the same steps: begin the
 * node, create or reuse it, then set its measure policy, locals, composite key and modifier, then
 * draw its children, then end it. Click lambdas are remembered, so they are rebuilt only when
 * their callback changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import com.valvodor.loyalfanscreator.R

class FanFilterContent(private val modifier: Modifier, private val fans: List<Any?>, private val groups: List<FanGroup>, private val customOrder: Boolean, private val sortState: SelectionProvider, private val onSortChange: Function1<Any?, Unit>, private val selected: Boolean, private val onAddUserDone: Function0<Unit>, private val mode: Int) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(wd: Composer, intValue: Int) {
        // The bare Modifier companion is the empty base that the card, header, footer and
        // new-group modifiers are built on.
        val emptyModifier = Modifier
        when (mode) {
            0 -> {
                // Bits 0 and 1 of intValue drive skipping. For example, 2 gives changed = false
                // and skipFlag = 0, while 3 gives changed = true and skipFlag = 1.
                val changed = (intValue and 3) != 2
                val skipFlag = intValue and 1
                val composer = wd as Composer
                if (composer.shouldCompose(skipFlag, changed)) {
                    // Card hosting the filter content (mode 1)
                    SurfaceCard.draw(
                        androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.b(androidx.compose.foundation.layout.c.d(emptyModifier, 1.0f), 0.8f), 16.0f, 0.0f, 2),
                        RoundedShapes.of(10.0f),
                        (composer.readLocal(PaletteLocals.palette) as AppColorPalette).containerColor,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableLambdas.create(-678011330, FanFilterContent(modifier, fans, groups, customOrder, sortState, onSortChange, selected, onAddUserDone, 1), composer),
                        composer,
                        12582918,
                        120,
                    )
                } else {
                    // When shouldCompose declines, skipGroup keeps whatever this group produced
                    // last time instead of drawing it again.
                    composer.skipGroup()
                }
            }
            else -> {
                val changed = (intValue and 3) != 2
                val skipFlag = intValue and 1
                val composer = wd as Composer
                if (composer.shouldCompose(skipFlag, changed)) {
                    // The column takes its modifier from this fill element. The constructor's
                    // modifier is not used here; it goes to the scrollable list further down.
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c.c
                    val columnPolicy = ColumnPolicies.of(Arrangements.verticalTop, Alignments.columnStart, composer, 0)
                    // The compound key hash becomes the node's composite key. The check below
                    // reapplies it only when inserting or when the remembered value differs.
                    val columnKey = composer.compoundKey.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ModifierMaterializer.materialize(composer, fillMaxSize)
                    val nodeFactory = NodeSetters.constructor
                    // beginNode must come before the create-or-reuse choice, and the property
                    // setters must follow both. A new node is built from nodeFactory only while
                    // inserting; otherwise the existing node is reused.
                    composer.beginNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.reuseNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    val setCompositeKey = NodeSetters.setCompositeKey
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        CompositionKeys.applyKey(columnKey, composer, columnKey, setCompositeKey)
                    }
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(composer, columnModifier, setModifier)

                    // Header row: title and sort / edit actions
                    val headerModifier = androidx.compose.foundation.layout.a.n(emptyModifier, 16.0f, 16.0f, 16.0f, 12.0f)
                    val centerAlignment = Alignments.rowCenter
                    // Header children sit 10 apart and are centred vertically.
                    val headerPolicy = RowPolicies.of(SpacedByArrangement(10.0f, true, SpacingAlignment(0)), centerAlignment, composer, 54)
                    val headerKey = composer.compoundKey.hashCode()
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerNodeModifier = ModifierMaterializer.materialize(composer, headerModifier)
                    composer.beginNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdater.set(composer, headerPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, headerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != headerKey) {
                        CompositionKeys.applyKey(headerKey, composer, headerKey, setCompositeKey)
                    }
                    NodeUpdater.set(composer, headerNodeModifier, setModifier)
                    // Giving the title weight 1 lets it take all the header width the action
                    // buttons leave free.
                    val titleWeight = LayoutWeightElement(1.0f, true)
                    val isCustomOrder = customOrder
                    val titleGroupKey: Int
                    val titleRes: Int
                    // Each branch uses its own group key, so the composer can tell which title
                    // string was read on the previous pass.
                    if (isCustomOrder) {
                        titleGroupKey = 658934840
                        titleRes = R.string.custom_order_option
                    } else {
                        titleGroupKey = 659042224
                        titleRes = R.string.pin_groups_to_messages_text
                    }
                    val title = InlineHelpers.stringInGroup(composer, titleGroupKey, titleRes, composer, false)
                    val titleStyle = TextStyles.textStyle(TextStyles.current().headline)
                    TextLabel.draw(title, titleWeight, ReportTheme.colors(composer).textPrimary, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131064)
                    val sortCallback = onSortChange
                    val emptyValue = Composer.Empty
                    // Custom order shows a cancel and a confirm button in a nested row. Otherwise
                    // a single sort button is shown. Each branch is wrapped in its own group so
                    // switching between them replaces the slots cleanly.
                    if (isCustomOrder) {
                        composer.startGroup(659352410)
                        val actionsPolicy = RowPolicies.of(SpacedByArrangement(4.0f, true, SpacingAlignment(0)), Alignments.rowTop, composer, 6)
                        val actionsKey = composer.compoundKey.hashCode()
                        val actionsLocals = composer.currentCompositionLocalMap
                        val actionsModifier = ModifierMaterializer.materialize(composer, emptyModifier)
                        composer.beginNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.reuseNode()
                        }
                        NodeUpdater.set(composer, actionsPolicy, setMeasurePolicy)
                        NodeUpdater.set(composer, actionsLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != actionsKey) {
                            CompositionKeys.applyKey(actionsKey, composer, actionsKey, setCompositeKey)
                        }
                        NodeUpdater.set(composer, actionsModifier, setModifier)
                        // This lambda is rebuilt only if onSortChange changed or nothing is
                        // remembered yet, which shows as Composer.Empty. Otherwise the cached
                        // instance is reused, so the button sees a stable callback.
                        val cancelChanged = composer.changed(sortCallback)
                        var cancelAction = composer.rememberedValue()
                        if (cancelChanged || cancelAction === emptyValue) {
                            // All four SortCallback instances wrap the same onSortChange. Only the
                            // first constructor argument differs: 6 for cancel, 7 for confirm, 8
                            // for sort and 9 for new group.
                            cancelAction = SortCallback(6, sortCallback)
                            composer.updateRememberedValue(cancelAction)
                        }
                        IconButtonView.draw(null, R.drawable.ic_close_solid, null, cancelAction as Function0<Unit>, 0L, 0L, 40.0f, 12.0f, composer, 14155776, 53)
                        val confirmChanged = composer.changed(sortCallback)
                        var confirmAction = composer.rememberedValue()
                        if (confirmChanged || confirmAction === emptyValue) {
                            confirmAction = SortCallback(7, sortCallback)
                            composer.updateRememberedValue(confirmAction)
                        }
                        IconButtonView.draw(null, R.drawable.ic_check_solid, null, confirmAction as Function0<Unit>, 0L, 0L, 40.0f, 16.0f, composer, 14155776, 53)
                        // end(true) closes the actions row node and end(false) closes group
                        // 659352410. Both must run in this order to balance the earlier begin
                        // calls.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startGroup(660236530)
                        // Only the sort button gets an explicit tint; the cancel and confirm
                        // buttons pass 0L in that position.
                        val sortIconTint = ReportTheme.colors(composer).iconTint
                        val sortChanged = composer.changed(sortCallback)
                        var sortAction = composer.rememberedValue()
                        if (sortChanged || sortAction === emptyValue) {
                            sortAction = SortCallback(8, sortCallback)
                            composer.updateRememberedValue(sortAction)
                        }
                        IconButtonView.draw(null, R.drawable.ic_sort_down, null, sortAction as Function0<Unit>, sortIconTint, 0L, 24.0f, 18.0f, composer, 14155776, 37)
                        composer.end(false)
                    }
                    // Closes the header row node opened before the title.
                    composer.end(true)

                    // Group list
                    val listWeight = LayoutWeightElement(1.0f, true)
                    val listPadding = ContentPadding(8.0f, 8.0f, 8.0f, 8.0f)
                    val fansChanged = composer.hasChangedInstance(fans)
                    // Non-short-circuit `or` runs every change check on every pass, so the
                    // composer's comparisons stay in the same order.
                    val listChanged = fansChanged or composer.hasChangedInstance(groups) or composer.hasChangedBoolean(isCustomOrder)
                    val itemsChanged = listChanged or composer.changed(sortState) or composer.changed(sortCallback)
                    var listContent = composer.rememberedValue()
                    // The list content is rebuilt when fans, groups, customOrder, sortState or
                    // onSortChange change, or when nothing is cached yet.
                    if (itemsChanged || listContent === emptyValue) {
                        listContent = GroupListItems(fans, groups, isCustomOrder, sortState, sortCallback)
                        composer.updateRememberedValue(listContent)
                    }
                    // The modifier given to the constructor is applied to the list here, not to
                    // the outer column.
                    ScrollableList.render(listWeight, modifier, listPadding, null, null, null, false, null, listContent as Function1<Any?, Unit>, composer, 384, 504)
                    // A 1-thick divider separates the list from the footer.
                    DividerLine.draw(null, 1.0f, ReportTheme.colors(composer).divider, composer, 48, 1)

                    // Footer row: new group entry and done button
                    val footerModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.d(emptyModifier, 1.0f), 16.0f, 12.0f)
                    // horizontalBetween pushes the new-group entry to the start and the done
                    // button to the end of the footer.
                    val footerPolicy = RowPolicies.of(Arrangements.horizontalBetween, centerAlignment, composer, 54)
                    val footerKey = composer.compoundKey.hashCode()
                    val footerLocals = composer.currentCompositionLocalMap
                    val footerNodeModifier = ModifierMaterializer.materialize(composer, footerModifier)
                    composer.beginNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdater.set(composer, footerPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, footerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != footerKey) {
                        CompositionKeys.applyKey(footerKey, composer, footerKey, setCompositeKey)
                    }
                    NodeUpdater.set(composer, footerNodeModifier, setModifier)
                    // The new-group row is clipped to the pill shape before newGroupAction is
                    // attached, so its click area follows the clipped bounds.
                    val newGroupModifier = Clipping.clip(androidx.compose.foundation.layout.c.e(emptyModifier, 40.0f), ShapeTokens.instance.pill)
                    val newGroupChanged = composer.changed(sortCallback)
                    var newGroupAction = composer.rememberedValue()
                    if (newGroupChanged || newGroupAction === emptyValue) {
                        newGroupAction = SortCallback(9, sortCallback)
                        composer.updateRememberedValue(newGroupAction)
                    }
                    val newGroupClickable = androidx.compose.foundation.c.c(newGroupModifier, false, null, newGroupAction as Function0<Unit>, 15)
                    val newGroupPolicy = RowPolicies.of(Arrangements.horizontalStart, centerAlignment, composer, 48)
                    val newGroupKey = composer.compoundKey.hashCode()
                    val newGroupLocals = composer.currentCompositionLocalMap
                    // This row holds the plus icon, an 8-wide spacer and the new-group label,
                    // centred vertically.
                    val newGroupNodeModifier = ModifierMaterializer.materialize(composer, newGroupClickable)
                    composer.beginNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdater.set(composer, newGroupPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, newGroupLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != newGroupKey) {
                        CompositionKeys.applyKey(newGroupKey, composer, newGroupKey, setCompositeKey)
                    }
                    NodeUpdater.set(composer, newGroupNodeModifier, setModifier)
                    IconImage.draw(Painters.fromResource(R.drawable.ic_plus_outline, composer, 0), "Add", null, ReportTheme.colors(composer).textPrimary, composer, 48, 4)
                    SpacerBox.draw(composer, androidx.compose.foundation.layout.c.n(emptyModifier, 8.0f))
                    TextLabel.draw(StringResources.get(composer, R.string.groups_new_group), null, ReportTheme.colors(composer).textPrimary, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.emphasized(TextStyles.current().body), composer, 0, 0, 131066)
                    // Closes the new-group row node; the done button that follows is a sibling of
                    // it inside the footer.
                    composer.end(true)
                    val doneBackground = ReportTheme.colors(composer).buttonBackground
                    val isSelected = selected
                    val doneTextColor: Long
                    // The selected flag picks the done text colour, primary or disabled. Each
                    // colour read sits in its own group, and the end(false) below closes whichever
                    // one was opened.
                    if (isSelected) {
                        composer.startGroup(388109432)
                        doneTextColor = ReportTheme.colors(composer).textPrimary
                    } else {
                        composer.startGroup(388110205)
                        doneTextColor = ReportTheme.colors(composer).textDisabled
                    }
                    composer.end(false)
                    val doneLabel = StringResources.get(composer, R.string.groups_add_user_done)
                    val doneCallback = onAddUserDone
                    val doneChanged = composer.changed(doneCallback)
                    var doneAction = composer.rememberedValue()
                    if (doneChanged || doneAction === emptyValue) {
                        // The done action wraps onAddUserDone and is rebuilt only when that
                        // callback changes.
                        doneAction = ActionLambda(doneCallback, 27)
                        composer.updateRememberedValue(doneAction)
                    }
                    // The selected flag is passed to the done button as well as setting its text
                    // colour.
                    DoneButton.draw(null, isSelected, doneBackground, doneTextColor, doneLabel, doneAction as Function0<Unit>, false, composer, 0, 65)
                    // The first end(true) closes the footer row and the second closes the outer
                    // column, matching the two nodes still open.
                    composer.end(true)
                    composer.end(true)
                } else {
                    // Nothing in the column is redrawn on this pass; the previous output stays.
                    composer.skipGroup()
                }
            }
        }
    }
}
