/*
 * Composable body shared by three screen sections, chosen by kind: kind 0 lays out a box holding
 * the reactions footer and, when state.showReactionsPopup is set, a reactions popup, while kinds 1
 * and 2 show AudioDetailsUi followed by a spacer. Each branch uses the Composer passed as p2 and
 * the change flags in p3, and skips to the group end when shouldCompose says nothing needs
 * recomposing. Click handlers are small lambda objects built around the shared callback, each
 * given a number, and stored in the composer's remembered slots so they are rebuilt only when
 * state or callback changes. Remembered slots are read in a fixed order, so those blocks must keep
 * the same order between compositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

import com.valvodor.loyalfanscreator.R

/**
 * state and callback feed every branch; kind only selects which branch invoke runs, so any value
 * other than 0 or 1 behaves as 2.
 */
class ScreenLambda(
    @JvmField val state: AudioDetailsUiState,
    @JvmField val callback: Function1<*, *>,
    @JvmField val kind: Int
) : Function3<LayoutScope, Composer?, Int, Unit> {
    /**
     * p2 is cast to a non-null Composer in every branch, so a null composer throws before anything
     * is emitted.
     */
    override fun invoke(p1: LayoutScope, p2: Composer?, p3: Int) {
        // baseModifier is the starting modifier for the box and the spacers; empty is compared by
        // identity with remembered values to spot a slot that was never filled.
        val baseModifier = EmptyModifier.INSTANCE
        val empty = ComposerSentinels.EMPTY
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                // shouldCompose gets the low bit of p3 and whether p3 and 0x11 differs from 16: p3
                // = 16 gives 0 and false, p3 = 1 gives 1 and true; a false result skips the whole
                // box through skipToGroupEnd.
                if (composer.shouldCompose(p3 and 1, (p3 and 0x11) != 16)) {
                    val netSales = state.netSales
                    // True when any of the three is present: 0 reactions, 0 comments and null
                    // netSales gives false, while the same counts with a non-null netSales give
                    // true.
                    val hasReactionsRow =
                        state.totalReactions > 0 || state.commentsCount > 0 || netSales != null
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.BOX_DEFAULT, false)
                    val compositeKey = composer.compositeKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val modifier = ComposedModifiers.materialize(composer, baseModifier)
                    val factory = UiNodeSetters.CONSTRUCTOR
                    // Emits the box node that hosts the footer and the optional popup
                    composer.startNode()
                    // On first insertion a node is created from the factory; otherwise the node
                    // already in this position is reused and the setters below update it in place.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, locals and modifier each go through NodeUpdater together
                    // with the setter for that property.
                    NodeUpdater.update(composer, measurePolicy, UiNodeSetters.SET_MEASURE_POLICY)
                    NodeUpdater.update(composer, locals, UiNodeSetters.SET_LOCALS)
                    val setCompositeKey = UiNodeSetters.SET_COMPOSITE_KEY
                    // The composite key is applied on insertion, or when it differs from the value
                    // held in the current slot.
                    if (composer.inserting || composer.rememberedValue() != compositeKey) {
                        CompositeKeyHelper.setKey(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    NodeUpdater.update(composer, modifier, UiNodeSetters.SET_MODIFIER)
                    // Both branches open and close their own replace group so later slots line up
                    // whether or not netSales is null; a non-null netSales is converted to Double
                    // and used as the only format argument of R.string.price_format, and null
                    // gives a null formattedPrice.
                    val formattedPrice: String?
                    if (netSales == null) {
                        composer.startReplaceGroup(-926917287)
                        composer.end(false)
                        formattedPrice = null
                    } else {
                        composer.startReplaceGroup(-926917286)
                        formattedPrice = StringResources.getStringFormatted(
                            R.string.price_format,
                            arrayOf<Any?>(netSales.toDouble()),
                            composer
                        )
                        composer.end(false)
                    }

                    // Only this handler also captures state, so it is rebuilt when state or the
                    // callback instance changes; or evaluates both calls, so both change checks
                    // always run and their slots stay in step.
                    val onReactionClickChanged = composer.changed(state) or composer.changedInstance(callback)
                    var onReactionClick = composer.rememberedValue()
                    if (onReactionClickChanged || onReactionClick === empty) {
                        onReactionClick = StateCallbackLambda(state, callback, 3)
                        composer.updateRememberedValue(onReactionClick)
                    }

                    // The remaining footer handlers capture only the callback, so each is rebuilt
                    // only when the callback instance changes or its slot is still empty;
                    // CallbackLambda gets 5, 6, 7, 8, 10 or 11 with the same callback.
                    val onReactionSummaryClickChanged = composer.changedInstance(callback)
                    var onReactionSummaryClick = composer.rememberedValue()
                    if (onReactionSummaryClickChanged || onReactionSummaryClick === empty) {
                        onReactionSummaryClick = CallbackLambda(5, callback)
                        composer.updateRememberedValue(onReactionSummaryClick)
                    }

                    val onReactionSummaryLongClickChanged = composer.changedInstance(callback)
                    var onReactionSummaryLongClick = composer.rememberedValue()
                    if (onReactionSummaryLongClickChanged || onReactionSummaryLongClick === empty) {
                        onReactionSummaryLongClick = CallbackLambda(6, callback)
                        composer.updateRememberedValue(onReactionSummaryLongClick)
                    }

                    val onCommentClickChanged = composer.changedInstance(callback)
                    var onCommentClick = composer.rememberedValue()
                    if (onCommentClickChanged || onCommentClick === empty) {
                        onCommentClick = CallbackLambda(7, callback)
                        composer.updateRememberedValue(onCommentClick)
                    }

                    val onPriceClickChanged = composer.changedInstance(callback)
                    var onPriceClick = composer.rememberedValue()
                    if (onPriceClickChanged || onPriceClick === empty) {
                        onPriceClick = CallbackLambda(8, callback)
                        composer.updateRememberedValue(onPriceClick)
                    }

                    val onViewAllTagsClickChanged = composer.changedInstance(callback)
                    var onViewAllTagsClick = composer.rememberedValue()
                    if (onViewAllTagsClickChanged || onViewAllTagsClick === empty) {
                        onViewAllTagsClick = CallbackLambda(10, callback)
                        composer.updateRememberedValue(onViewAllTagsClick)
                    }

                    val onShareClickChanged = composer.changedInstance(callback)
                    var onShareClick = composer.rememberedValue()
                    if (onShareClickChanged || onShareClick === empty) {
                        onShareClick = CallbackLambda(11, callback)
                        composer.updateRememberedValue(onShareClick)
                    }

                    // Each remembered handler is cast to Function0<Unit> here, so whatever is
                    // stored in those slots has to implement that type or the cast throws.
                    ReactionsFooter.content(
                        null,
                        state.reactionsSummary,
                        state.totalReactions,
                        state.userReacted,
                        state.commentsCount,
                        onReactionClick as Function0<Unit>,
                        onReactionSummaryClick as Function0<Unit>,
                        onReactionSummaryLongClick as Function0<Unit>,
                        onCommentClick as Function0<Unit>,
                        onPriceClick as Function0<Unit>,
                        onViewAllTagsClick as Function0<Unit>,
                        hasReactionsRow,
                        formattedPrice,
                        onShareClick as Function0<Unit>,
                        composer,
                        0,
                        0,
                        1
                    )
                    // The popup's replace group holds two remembered handlers only while the popup
                    // is shown; the false branch opens and closes an empty group so the node's
                    // slots stay aligned in both cases.
                    if (state.showReactionsPopup) {
                        composer.startReplaceGroup(-925847724)
                        val onReactionSelectedChanged = composer.changedInstance(callback)
                        var onReactionSelected = composer.rememberedValue()
                        if (onReactionSelectedChanged || onReactionSelected === empty) {
                            // The selection handler is cast to Function1<Any?, Unit>, so it
                            // receives the chosen value, while onDismiss wraps the callback in
                            // CallbackLambda with 12.
                            onReactionSelected = ForwardingLambda(18, callback)
                            composer.updateRememberedValue(onReactionSelected)
                        }
                        val onDismissChanged = composer.changedInstance(callback)
                        var onDismiss = composer.rememberedValue()
                        if (onDismissChanged || onDismiss === empty) {
                            onDismiss = CallbackLambda(12, callback)
                            composer.updateRememberedValue(onDismiss)
                        }
                        ButtonLayout.reactionsPopup(
                            onReactionSelected as Function1<Any?, Unit>,
                            onDismiss as Function0<Unit>,
                            null,
                            0L,
                            composer,
                            0
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-925518101)
                        composer.end(false)
                    }
                    // end(true) closes the node opened by startNode and must come after every
                    // group opened inside it, or the composer's group nesting no longer matches.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Kinds 1 and 2 differ only in the number given to StateCallbackLambda, 1 here and 2
            // below; each remembers one click handler keyed on state and callback, then draws
            // AudioDetailsUi and a spacer built from baseModifier and 8.0f.
            1 -> {
                val composer = p2 as Composer
                if (composer.shouldCompose(p3 and 1, (p3 and 0x11) != 16)) {
                    val onClickChanged = composer.changed(state) or composer.changedInstance(callback)
                    var onClick = composer.rememberedValue()
                    if (onClickChanged || onClick === empty) {
                        onClick = StateCallbackLambda(state, callback, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    // AudioDetailsUi receives the whole state and the remembered handler, with 0
                    // as its last argument.
                    AudioDetailsUi.content(state, onClick as Function0<Unit>, composer, 0)
                    SpacerComposable.spacer(
                        composer,
                        androidx.compose.foundation.layout.c.e(baseModifier, 8.0f)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> { // 2
                // Any kind other than 0 or 1 reaches this branch and uses 2 for its handler.
                val composer = p2 as Composer
                if (composer.shouldCompose(p3 and 1, (p3 and 0x11) != 16)) {
                    val onClickChanged = composer.changed(state) or composer.changedInstance(callback)
                    var onClick = composer.rememberedValue()
                    if (onClickChanged || onClick === empty) {
                        onClick = StateCallbackLambda(state, callback, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    AudioDetailsUi.content(state, onClick as Function0<Unit>, composer, 0)
                    SpacerComposable.spacer(
                        composer,
                        androidx.compose.foundation.layout.c.e(baseModifier, 8.0f)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
