/*
 * Renders one of three composable bodies for a bundle details state, selected by caseId: a header
 * screen with two image callbacks, an item button with one callback, or a layout node holding a
 * reactions bar and an optional popup. Every body first asks shouldExecute whether to run and
 * otherwise skips its group. Callbacks come from remembered slots keyed on the content lambda, so
 * the same callback objects are reused across recompositions until content changes. Each callback
 * wraps content with its own integer code.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

class ComposeRowLambda(
    val state: BundleDetailsUiState,
    val content: (Any?) -> Unit,
    val caseId: Int,
) : (ContentScope, Composer, Int) -> Unit {
    override fun invoke(scope: ContentScope, composer: Composer, intValue: Int) {
        // Composer.Empty marks a slot that has never held a value, and the remember checks below
        // compare against it by identity.
        val empty = Composer.Empty
        when (caseId) {
            0 -> {
                val composerImpl = composer as Composer
                // The first argument is false only when intValue and 0x11 equals 16: intValue 16
                // gives false, while 17 gives 17 and so true. The low bit is passed as the second
                // argument.
                if (composerImpl.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    val images = state.images
                    val headerImageIndex = state.headerImageIndex
                    // Remembered slots are read in order, so each changed and rememberedValue pair
                    // must stay in this sequence. A new ForwardingCallback is stored when content
                    // has changed or the slot is still empty.
                    val firstChanged = composerImpl.changed(content)
                    var firstValue = composerImpl.rememberedValue()
                    if (firstChanged || firstValue === empty) {
                        firstValue = ForwardingCallback(1, content)
                        composerImpl.updateRememberedValue(firstValue)
                    }
                    val firstCallback = firstValue as (Any?) -> Unit
                    // content is checked again for this second slot, because each changed call
                    // consumes its own slot.
                    val secondChanged = composerImpl.changed(content)
                    var secondValue = composerImpl.rememberedValue()
                    if (secondChanged || secondValue === empty) {
                        secondValue = ForwardingCallback(2, content)
                        composerImpl.updateRememberedValue(secondValue)
                    }
                    ScreenLayout.show(
                        headerImageIndex,
                        0,
                        composerImpl,
                        null,
                        images,
                        firstCallback,
                        secondValue as (Any?) -> Unit,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            1 -> {
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    val images = state.images
                    val headerImageIndex = state.headerImageIndex
                    val changed = composerImpl.changed(content)
                    var value = composerImpl.rememberedValue()
                    // This uses the same remember pattern with a single slot. Reordering or adding
                    // slots here would make later compositions read the wrong remembered values.
                    if (changed || value === empty) {
                        value = ForwardingCallback(0, content)
                        composerImpl.updateRememberedValue(value)
                    }
                    ViewUtils.ComposeItemButton(
                        null,
                        images,
                        headerImageIndex,
                        value as (Any?) -> Unit,
                        composerImpl,
                        0,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // Emits a layout node directly: the node is created while inserting and reused
                    // otherwise, and then its measure policy, composition locals, key hash and
                    // modifier are written.
                    val measurePolicy = BoxLayouts.measurePolicyFor(Alignments.DEFAULT, false)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentCompositionLocalMap
                    val modifier = ModifierMaterializer.materialize(composerImpl, Modifiers.EMPTY)
                    val constructor = NodeOps.CONSTRUCTOR
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, measurePolicy, NodeOps.SET_MEASURE_POLICY)
                    NodeUpdater.set(composerImpl, locals, NodeOps.SET_LOCALS)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    // The key hash is written only on insertion or when the remembered value
                    // differs from it, which avoids a write on every recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composerImpl, modifier, NodeOps.SET_MODIFIER)

                    val reactions =
                        state.reactionsSummary
                    val total =
                        state.totalReactions
                    val myReaction =
                        state.reacted
                    // Four remembered actions, codes 18 to 21, all keyed on content, are passed to
                    // the reactions bar in this order.
                    val firstChanged = composerImpl.changed(content)
                    var firstValue = composerImpl.rememberedValue()
                    if (firstChanged || firstValue === empty) {
                        firstValue = ForwardingAction(18, content)
                        composerImpl.updateRememberedValue(firstValue)
                    }
                    val firstAction = firstValue as () -> Unit
                    val secondChanged = composerImpl.changed(content)
                    var secondValue = composerImpl.rememberedValue()
                    if (secondChanged || secondValue === empty) {
                        secondValue = ForwardingAction(19, content)
                        composerImpl.updateRememberedValue(secondValue)
                    }
                    val secondAction = secondValue as () -> Unit
                    val thirdChanged = composerImpl.changed(content)
                    var thirdValue = composerImpl.rememberedValue()
                    if (thirdChanged || thirdValue === empty) {
                        thirdValue = ForwardingAction(20, content)
                        composerImpl.updateRememberedValue(thirdValue)
                    }
                    val thirdAction = thirdValue as () -> Unit
                    val fourthChanged = composerImpl.changed(content)
                    var fourthValue = composerImpl.rememberedValue()
                    if (fourthChanged || fourthValue === empty) {
                        fourthValue = ForwardingAction(21, content)
                        composerImpl.updateRememberedValue(fourthValue)
                    }

                    ReactionsBar.show(
                        null,
                        reactions,
                        total,
                        myReaction,
                        firstAction,
                        secondAction,
                        thirdAction,
                        fourthValue as () -> Unit,
                        composerImpl,
                        0,
                        1,
                    )
                    // Each branch opens a replace group with a different key, so toggling
                    // showReactionsPopup swaps the group's contents instead of matching old slots.
                    if (state.showReactionsPopup) {
                        composerImpl.startReplaceGroup(1677347944)
                        val selectChanged = composerImpl.changed(content)
                        var selectValue = composerImpl.rememberedValue()
                        if (selectChanged || selectValue === empty) {
                            selectValue = ForwardingCallback(3, content)
                            composerImpl.updateRememberedValue(selectValue)
                        }
                        val onReactionSelected = selectValue as (Any?) -> Unit
                        val dismissChanged = composerImpl.changed(content)
                        var dismissValue = composerImpl.rememberedValue()
                        if (dismissChanged || dismissValue === empty) {
                            dismissValue = ForwardingAction(22, content)
                            composerImpl.updateRememberedValue(dismissValue)
                        }
                        ReactionsPopup.show(
                            onReactionSelected,
                            dismissValue as () -> Unit,
                            null,
                            0L,
                            composerImpl,
                            0,
                        )
                        // end(false) closes the replace group, and both branches must close it
                        // before the node is ended.
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(1677607414)

                        composerImpl.end(false)
                    }
                    // end(true) closes the node started by startReusableNode.
                    composerImpl.end(true)
                } else {
                    // When shouldExecute declines, the whole group is skipped and the previous
                    // output stays.
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
