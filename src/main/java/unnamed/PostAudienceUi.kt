/*
 * Draws a post-audience picker: one clickable row per audience option, a bottom sheet that hosts
 * the options, and a mapper from a keyword response to a KeywordItem. Both drawing functions drive
 * the Composer directly. Each opens a restart group, records which parameters changed in an
 * integer bit mask, and skips its body when nothing relevant changed. Otherwise it rebuilds
 * remembered lambdas, emits layout nodes and registers a block that re-runs it on invalidation.
 * Every start call on the composer must be matched by an end call in the same order, or the slot
 * table gets out of step.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composer

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.usersettingslib.model.body.KeywordResponse

abstract class PostAudienceUi {
    companion object {
        const val DEFAULT_INDEX: Int = 0

        /**
         * Emits one option row: a leading icon, a spacer, then a column holding a title, a
         * description, a spacer and, for non-SUBSCRIBERS options, a divider. Tapping anywhere on
         * the row calls function with audienceType. The icon and both strings are picked from
         * audienceType, and hasMembership only matters for SUBSCRIBERS.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun audienceOption(
            audienceType: AudienceType,
            hasMembership: Boolean,
            function: Function1<AudienceType, Unit>,
            composer: Composer?,
            changedParams: Int
        ) {
            // The composer must be non-null and a Composer, or this cast throws before any
            // group is opened.
            var tmpLoc = composer as Composer

            tmpLoc.startRestartGroup(-885802300)
            // Each tracked parameter takes its own bits: audienceType adds 4 when changed and 2
            // when not, hasMembership adds 32 or 16, and function adds 256 or 128. For example,
            // with changedParams 0 and only hasMembership changed, the mask is 2 or 32 or 128,
            // which is 162.
            var changed = changedParams or (if (tmpLoc.changed(audienceType.ordinal)) 4 else 2) or (if (tmpLoc.changed(hasMembership)) 32 else 16) or (if (tmpLoc.changedInstance(
                    function
                )
            ) 256 else 128)
            // Mask 147 keeps bit 1 and the three "unchanged" bits. The result equals 146 only when
            // all three parameters report unchanged and bit 1 is clear: 146 and 147 gives 146, so
            // the first argument is false and the body may be skipped. With 162 the masked value
            // is 130, so the row is redrawn.
            if (tmpLoc.shouldExecute((changed and 147) != 146, (changed and 1))) {
                // Every later child modifier in this function starts again from this same base
                // value rather than from the row's chain.
                var tmpLoc2 = Modifier.Companion.base
                var fillWidth = androidx.compose.foundation.layout.c.d(
                    tmpLoc2,
                    1.0f
                )
                // The click handler is rebuilt only when the audience type or the callback changed
                var keysChanged = ((changed and 14) == 4) or ((changed and 896) == 256)
                // Reads the next slot in the slot table; it must be read at the same point on
                // every pass so the slots stay aligned.
                var onClick = tmpLoc.rememberedValue()
                // Empty marks the first composition, when no lambda is stored yet. Without this
                // check, onClick would stay the Empty marker and the cast below would fail.
                if (keysChanged || onClick == ComposerConstants.Empty) {
                    onClick = { function(audienceType) }
                    tmpLoc.updateRememberedValue(onClick)
                }
                // The click handler is attached on top of fillWidth, so the clickable area uses
                // the same modifier chain that the row node gets.
                var modifier = ClickModifiers.clickable(
                    fillWidth,
                    onClick as () -> Unit,
                    tmpLoc
                )
                var alignmentCenterVertically = AlignmentHolder.start
                var center = Alignment.centerVertically
                var rowMeasurePolicy = BoxMeasureState.rowMeasurePolicy(
                    alignmentCenterVertically,
                    center,
                    tmpLoc,
                    48
                )
                // The compound key hash identifies this position in the composition and is written
                // to the node further down.
                var compositionLocal = tmpLoc.compoundKeyHash
                var compositionLocalCurrentValue = compositionLocal.hashCode()
                var compositionLocalCurrent = tmpLoc.currentCompositionLocalMap()
                // The modifier is resolved against the current composer before the node exists, so
                // the node receives the finished modifier.
                var compositionLocalDerived = ComposeNodeFactory.materializeModifier(
                    tmpLoc,
                    modifier
                )
                var composeUiNodeConstructor = ComposeNodeSetters.nodeConstructor
                // On the first pass (inserting) a new node is created; on later passes the
                // existing node is reused and only its properties are updated.
                tmpLoc.startReusableNode()
                if (tmpLoc.inserting) {
                    tmpLoc.createNode(composeUiNodeConstructor)
                } else {
                    tmpLoc.useNode()
                }
                // Node properties are applied in a fixed order: measure policy, composition-local
                // map, key hash, then modifier.
                ComposeNodeUpdate.update(tmpLoc, rowMeasurePolicy, ComposeNodeSetters.setMeasurePolicy)
                ComposeNodeUpdate.update(tmpLoc, compositionLocalCurrent, ComposeNodeSetters.setCompositionLocalMap)
                // The key hash is pushed only when the node is new or the stored hash differs, so
                // a node that was not moved keeps its hash without being rewritten.
                if (tmpLoc.inserting || tmpLoc.rememberedValue() != compositionLocalCurrentValue) {
                    ComposeNodeReconcile.updateCompositeKeyHash(
                        compositionLocalCurrentValue,
                        tmpLoc,
                        compositionLocalCurrentValue,
                        ComposeNodeSetters.setCompositeKeyHash
                    )
                }
                ComposeNodeUpdate.update(tmpLoc, compositionLocalDerived, ComposeNodeSetters.setModifier)
                // PUBLIC and FOLLOWERS each map to a fixed drawable. SUBSCRIBERS shows a
                // membership icon only when hasMembership is true and a lock icon otherwise.
                var iconRes = when (audienceType) {
                    AudienceType.PUBLIC -> {

                        R.drawable.ic_globe
                    }

                    AudienceType.FOLLOWERS -> {

                        R.drawable.ic_subscribers_solid
                    }

                    AudienceType.SUBSCRIBERS -> {
                        if (hasMembership) R.drawable.ic_membership else R.drawable.ic_lock_solid
                    }

                    else -> {
                        ErrorReporter.noWhenBranchMatched()
                        return
                    }
                }
                var painterResources = ResourceCompat.painterResource(
                    iconRes,
                    tmpLoc,
                    0
                )
                var modifierSize = androidx.compose.foundation.layout.a.k(
                    androidx.compose.foundation.layout.c.j(
                        tmpLoc2,
                        40.0f
                    ),
                    10.0f
                )
                var compositionLocalCurrentValue2 = LocalContentColor.colors
                // The icon has a null content description, and its tint comes from the ThemeColors
                // read from LocalContentColor.colors.
                IconComposable.icon(
                    painterResources,
                    null,
                    modifierSize,
                    (tmpLoc.consume(compositionLocalCurrentValue2) as ThemeColors).iconTint,
                    tmpLoc,
                    432,
                    0
                )
                SpacerComposable.spacer(
                    tmpLoc,
                    androidx.compose.foundation.layout.c.n(
                        tmpLoc2,
                        12.0f
                    )
                )
                // The second node (the text column) uses its own modifier chain, built in two
                // passes from the shared base.
                var columnModifierMarker = androidx.compose.foundation.layout.c.d(tmpLoc2, 1.0f)
                var modifierPadding = androidx.compose.foundation.layout.a.o(
                    androidx.compose.foundation.layout.a.o(
                        columnModifierMarker,
                        0.0f,
                        12.0f,
                        0.0f,
                        0.0f,
                        13
                    ),
                    0.0f,
                    0.0f,
                    12.0f,
                    0.0f,
                    11
                )
                var boxAlignment = AlignmentHolder.top
                var boxPolicy = BoxMeasure.columnMeasurePolicy(
                    boxAlignment,
                    Alignment.start,
                    tmpLoc,
                    0
                )
                var compositionLocalDerived2 = tmpLoc.compoundKeyHash
                var compositionLocalDerivedCurrentValue2 = compositionLocalDerived2.hashCode()
                var compositionLocalDerivedCurrent = tmpLoc.currentCompositionLocalMap()
                var compositionLocalLambda = ComposeNodeFactory.materializeModifier(
                    tmpLoc,
                    modifierPadding
                )
                // This node is opened while the row node is still open, so it becomes the row's
                // child. The two end(true) calls at the bottom close them innermost first.
                tmpLoc.startReusableNode()
                if (tmpLoc.inserting) {
                    tmpLoc.createNode(composeUiNodeConstructor)
                } else {
                    tmpLoc.useNode()
                }
                ComposeNodeUpdate.update(tmpLoc, boxPolicy, ComposeNodeSetters.setMeasurePolicy)
                ComposeNodeUpdate.update(tmpLoc, compositionLocalDerivedCurrent, ComposeNodeSetters.setCompositionLocalMap)
                if (tmpLoc.inserting || tmpLoc.rememberedValue() != compositionLocalDerivedCurrentValue2) {
                    ComposeNodeReconcile.updateCompositeKeyHash(
                        compositionLocalDerivedCurrentValue2,
                        tmpLoc,
                        compositionLocalDerivedCurrentValue2,
                        ComposeNodeSetters.setCompositeKeyHash
                    )
                }
                ComposeNodeUpdate.update(tmpLoc, compositionLocalLambda, ComposeNodeSetters.setModifier)
                // Each branch reads its string under a distinct group key, so switching
                // audienceType swaps groups instead of reusing a slot that holds a different
                // string.
                val audienceTitle = when (audienceType) {
                    AudienceType.PUBLIC -> {
                        StringUtils.groupedString(tmpLoc, -702878085, R.string.public_text, tmpLoc, false)
                    }
                    AudienceType.FOLLOWERS -> {
                        StringUtils.groupedString(
                            tmpLoc,
                            -702874533,
                            R.string.followers_text,
                            tmpLoc,
                            false
                        )
                    }
                    AudienceType.SUBSCRIBERS -> {
                        // SUBSCRIBERS wraps its lookup in an extra replace group, and the inner
                        // key also depends on hasMembership, so flipping membership replaces the
                        // stored text group.
                        tmpLoc.startReplaceGroup(-702884483)
                        var stringResId = if (hasMembership) R.string.subscribers_text else R.string.paid_content
                        val text = StringUtils.groupedString(
                            tmpLoc,
                            if (hasMembership) -702882917 else -702881445,
                            stringResId,
                            tmpLoc,
                            false
                        )
                        // Closes the replace group opened for SUBSCRIBERS; leaving it open would
                        // unbalance the groups that follow.
                        tmpLoc.end(false)
                        text
                    }
                    else -> {
                        throw ComposeErrors.unexpectedBranch(
                            tmpLoc,
                            -702886977,
                            false
                        )
                    }
                }
                var compositionLocalCurrentValue3 = TextStyleSource.typography().titleStyle
                // The title uses the typography's title style passed through emphasized, with the
                // title color from the same ThemeColors source as the icon tint.
                var textStyle = TextStyleSource.emphasized(compositionLocalCurrentValue3)
                var compositionLocalDerivedCurrentValue3 = tmpLoc.consume(compositionLocalCurrentValue2) as ThemeColors
                BasicText.text(
                    audienceTitle,
                    null,
                    compositionLocalDerivedCurrentValue3.titleColor,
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
                    tmpLoc,
                    0,
                    0,
                    131066
                )
                // Despite its name, this variable holds the option's privacy description, chosen
                // with the same per-type and per-membership split as the title.
                var emptyStringType = when (audienceType) {
                    AudienceType.PUBLIC -> {

                        StringUtils.groupedString(
                            tmpLoc,
                            -702864101,
                            R.string.post_public_audience_privacy_description,
                            tmpLoc,
                            false
                        )
                    }
                    AudienceType.FOLLOWERS -> {

                        StringUtils.groupedString(
                            tmpLoc,
                            -702859621,
                            R.string.post_followers_audience_privacy_description,
                            tmpLoc,
                            false
                        )
                    }
                    AudienceType.SUBSCRIBERS -> {

                        var emptyLambdaBefore = -702856644
                        tmpLoc.startReplaceGroup(emptyLambdaBefore)
                        // With membership, the SUBSCRIBERS description is the subscriber one;
                        // without it, the paid-content one, matching the title and icon choices
                        // above.
                        var emptyDescription = if (hasMembership) R.string.post_subscribers_audience_privacy_description else R.string.post_paid_content_audience_privacy_description
                        val text = StringUtils.groupedString(
                            tmpLoc,
                            if (hasMembership) -702854213 else -702851653,
                            emptyDescription,
                            tmpLoc,
                            false
                        )
                        tmpLoc.end(false)
                        text
                    }
                    else -> {

                        throw ComposeErrors.unexpectedBranch(
                            tmpLoc,
                            -702867848,
                            false
                        )
                    }
                }
                // The description uses the body style and the description color, not the title
                // values.
                var textStyle2 = TextStyleSource.typography().bodyStyle
                var compositionLocalDerivedCurrentValue4 = tmpLoc.consume(compositionLocalCurrentValue2) as ThemeColors
                var modifierTopPadding = BeSpacer(5)
                BasicText.text(
                    emptyStringType,
                    null,
                    compositionLocalDerivedCurrentValue4.descriptionColor,
                    0L,
                    0L,
                    null,
                    modifierTopPadding,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle2,
                    tmpLoc,
                    0,
                    0,
                    130042
                )
                SpacerComposable.spacer(
                    tmpLoc,
                    androidx.compose.foundation.layout.c.e(
                        tmpLoc2,
                        12.0f
                    )
                )
                // A divider follows the description for PUBLIC and FOLLOWERS only.
                if (audienceType != AudienceType.SUBSCRIBERS) {
                    tmpLoc.startReplaceGroup(-313245275)
                    var dividerColor = (tmpLoc.consume(compositionLocalCurrentValue2) as ThemeColors).dividerColor
                    DividerHelper.divider(
                        androidx.compose.foundation.layout.c.d(
                            tmpLoc2,
                            1.0f
                        ), 1.0f, dividerColor, tmpLoc, 54, 0
                    )
                    tmpLoc.end(false)
                } else {
                    // The SUBSCRIBERS path still opens and closes an empty group under its own
                    // key, so changing audienceType always swaps the group at this position, not
                    // just its contents.
                    tmpLoc.startReplaceGroup(-313042504)
                    tmpLoc.end(false)
                }
                // Closes the column node first, then the row node on the next line, in the reverse
                // of the order they were opened.
                tmpLoc.end(true)
                tmpLoc.end(true)
            } else {
                // When the body is skipped, the composer jumps past all groups recorded last time,
                // so existing nodes stay as they were.
                tmpLoc.skipToGroupEnd()
            }
            // endRestartGroup returns null when no restart scope has to be kept; only then is no
            // re-run block stored.
            var scopeUpdate = tmpLoc.endRestartGroup()
            if (scopeUpdate != null) {
                // The re-run block receives the caller's original changedParams, not the computed
                // mask, so the change bits are worked out fresh on each restart.
                scopeUpdate.block = AudienceOptionRecompose(
                    changedParams, 0, audienceType, function, hasMembership
                )
            }
        }

        /**
         * Shows a modal bottom sheet for choosing an audience. It is driven by
         * audienceState.visible and the sheet's own visibility, and its content is built from
         * audienceState and onAudienceSelected. Bits 2 and 4 of defaults mean that
         * onAudienceSelected and onDismiss, in that order, take built-in defaults.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun showSheet(
            audienceState: AudienceState,
            onAudienceSelected: ((AudienceType) -> Unit)?,
            onDismiss: (() -> Unit)?,
            composer: Composer?,
            changedParams: Int,
            defaults: Int
        ) {
            @Suppress("NAME_SHADOWING")
            var onAudienceSelected = onAudienceSelected

            @Suppress("NAME_SHADOWING")
            var onDismiss = onDismiss

            // visible is read once, before the group opens, and is used both as the effect key and
            // in the show-or-hide test.
            var visible = audienceState.visible
            var tmpLoc = composer as Composer
            tmpLoc.startRestartGroup(-247226810)
            var changed = changedParams or (if (tmpLoc.changed(audienceState)) 4 else 2)
            // A defaulted onAudienceSelected is not compared; 48 sets both of its bits, which
            // rules out the all-unchanged value 146 and so stops this function from skipping.
            if ((defaults and 2) != 0) {
                changed = changed or 48
            } else {

                var onAudienceSelectedChanged = tmpLoc.changedInstance(onAudienceSelected)
                var onAudienceSelectedBits = 16
                if (onAudienceSelectedChanged) {
                    onAudienceSelectedBits = 32
                }
                changed = changed or onAudienceSelectedBits
            }
            // In the same way, a defaulted onDismiss ORs in 384, both of its bits, instead of
            // calling changedInstance.
            if ((defaults and 4) != 0) {
                changed = changed or 384
            } else {

                var onDismissChanged = tmpLoc.changedInstance(onDismiss)
                var onDismissBits = 128
                if (onDismissChanged) {
                    onDismissBits = 256
                }
                changed = changed or onDismissBits
            }
            if (tmpLoc.shouldExecute((changed and 147) != 146, changed and 1)) {
                var empty = ComposerConstants.Empty
                // The default selection handler is a do-nothing lambda, stored once and then
                // reused so its instance stays the same on every pass.
                if ((defaults and 2) != 0) {
                    var remembered = tmpLoc.rememberedValue()
                    if (remembered == empty) {

                        remembered = { _: AudienceType -> }

                        tmpLoc.updateRememberedValue(remembered)
                    }
                    onAudienceSelected = remembered as (AudienceType) -> Unit
                }
                // The default dismiss handler is a LazyInitializer2 stored in the next slot. Its
                // slot is read only when bit 4 is set, so the slot layout depends on defaults
                // being stable between passes.
                if ((defaults and 4) != 0) {
                    var remembered2 = tmpLoc.rememberedValue()
                    if (remembered2 == empty) {
                        remembered2 = LazyInitializer2(0)
                        tmpLoc.updateRememberedValue(remembered2)
                    }
                    onDismiss = remembered2 as () -> Unit
                }
                // The sheet state is remembered here, and the block below is rebuilt whenever this
                // state object changes.
                var sheetState = BottomSheets.rememberSheetState(
                    false,
                    tmpLoc,
                    6,
                    2
                )
                var key2 = visible
                // The block is rebuilt if the sheet state changed or audienceState changed;
                // (changed and 14) equals 4 only when audienceState reported changed.
                var changedTracker = tmpLoc.changed(sheetState) or ((changed and 14) == 4)
                var nextValue = tmpLoc.rememberedValue()
                if (changedTracker || nextValue == empty) {
                    var coroutineScope = ViewModelTaskLambda(
                        audienceState,
                        sheetState,
                        null,
                        6
                    )
                    tmpLoc.updateRememberedValue(coroutineScope)
                    nextValue = coroutineScope
                }


                // The remembered block is handed over with visible as its key, so each change of
                // visible is passed along with the current block.
                RememberHelpers.rememberKeyedSuspend1(
                    tmpLoc,
                    key2,
                    nextValue as Function2<Any?, Any?, Any?>
                )

                // The sheet is composed while it is requested or still visible
                if (!visible && !sheetState.isVisible()) {
                    // When hidden, an empty group with its own key keeps the slot layout fixed.
                    // Showing the sheet again then replaces this group rather than shifting later
                    // slots.
                    tmpLoc.startReplaceGroup(736445404)
                    tmpLoc.end(false)
                } else {
                    tmpLoc.startReplaceGroup(735554371)
                    // The sheet background comes from the same ThemeColors composition local used
                    // by the option rows.
                    var containerColor = (tmpLoc.consume(LocalContentColor.colors) as ThemeColors).sheetBackground
                    var sheetShape = CornerShapes.rounded(12.0f, 12.0f, 0.0f, 0.0f, 12)
                    var sheetModifier = androidx.compose.foundation.layout.a.o(
                        Modifier.Companion.base,
                        0.0f,
                        100.0f,
                        0.0f,
                        0.0f,
                        13
                    )
                    // The content lambda is remembered under a fixed key and captures
                    // audienceState and onAudienceSelected, which may be the defaulted handler.
                    var sheetContent = ComposableLambdas.rememberLambda(
                        -1818128275,
                        AudienceSheetContent(0, audienceState, onAudienceSelected),
                        tmpLoc
                    )
                    // ((changed shr 6) and 14) moves onDismiss's bits down to the first
                    // parameter's position. For example, a changed onDismiss contributes 256, and
                    // 256 shr 6 is 4, so the flag passed is 4 or 48 = 52.
                    BottomSheets.modalSheet(
                        onDismiss,
                        sheetModifier,
                        sheetState,
                        0.0f,
                        false,
                        sheetShape,
                        containerColor,
                        0L,
                        0L,
                        SheetSlots.handle,
                        null,
                        null,
                        sheetContent,
                        tmpLoc,
                        ((changed shr 6) and 14) or 48,
                        7064
                    )
                    tmpLoc.end(false)
                }
            } else {
                tmpLoc.skipToGroupEnd()
            }
            var endRestartGroup = tmpLoc.endRestartGroup()

            if (endRestartGroup != null) {

                // The re-run block captures the handlers after any default replacement, together
                // with the original changedParams and defaults.
                endRestartGroup.block = RecomposeLambda2(
                    audienceState, onAudienceSelected, onDismiss, changedParams, defaults, 1
                )

            }
        }

        /**
         * Turns a possibly null KeywordResponse into a KeywordItem and never returns null. A null
         * response or a null keyword gives an empty keyword, and a null response or a null
         * keywordId gives id -1. For example, keywordId 7 becomes 7L.
         */
        @JvmStatic
        fun keywordItemOf(keywordResponse: KeywordResponse?): KeywordItem {
            val keyword = keywordResponse?.keyword ?: ""
            val id =
                keywordResponse
                    ?.keywordId
                    ?.toLong()
                    ?: -1L
            return KeywordItem(
                keyword,
                id
            )

        }


    }
}
