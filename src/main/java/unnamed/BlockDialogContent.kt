/*
 * Renders a fan-blocking dialog with Jetpack Compose or forwards to a sort panel, depending on
 * `kind`, behind one two-argument callable. The private primary constructor stores five untyped
 * slots plus `onToggle` and `onDone`. Each secondary constructor fixes what those slots hold and
 * picks kind 1, kind 3 or a kind the caller gives. `invoke` treats its first argument as the
 * `Composer` and its second as the changed-flags `Int`, then reads the slots back with the casts
 * its kind expects. Kind 0 wraps a new kind-2 instance as the content of a rounded card. Kind 2
 * emits the dialog body: a heading, a profile row, four block toggles and a Done button, which
 * report through `onToggle` and `onDone`.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed


import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy
import com.valvodor.loyalfanscreator.userlib.model.v2.SortDir

/**
 * `kind` picks the branch of `invoke`. `payload` through `fifth` mean different things per kind,
 * so a slot must be cast exactly as the branch for that kind casts it. Storing values in the wrong
 * slot order fails only at composition time, with a `ClassCastException`. Every branch reads
 * `onToggle` and `onDone`, either passing them on or wiring them into the controls.
 */
class BlockDialogContent private constructor(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val onToggle: Function1<*, *>?,
    @JvmField val onDone: Function0<*>?
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a kind-3 instance, which `invoke` handles in its `else` branch. The slots are filled
     * in this order: `modifier` to `payload`, `by` to `second`, `dir` to `third`, `extraCallback`
     * to `fourth`, `extraAction` to `fifth`. That branch must read them back in the same order.
     */
    constructor(
        modifier: Modifier?,
        onDone: Function0<*>?,
        by: SortBy?,
        onToggle: Function1<*, *>?,
        dir: SortDir?,
        extraCallback: Function1<*, *>?,
        extraAction: Function0<*>?,
        mask: Int
    ) : this(3, modifier, by, dir, extraCallback, extraAction, onToggle, onDone)

    /**
     * Builds a kind-1 instance. The five slots hold `title`, `avatarUrl`, `displayName`,
     * `username` and `state`, in that order.
     */
    constructor(
        title: String?,
        avatarUrl: String?,
        displayName: String?,
        username: String?,
        state: FanBlockedUiState?,
        onToggle: Function1<*, *>?,
        onDone: Function0<*>?,
        mask: Int
    ) : this(1, title, avatarUrl, displayName, username, state, onToggle, onDone)

    /**
     * Uses the same slot layout as the kind-1 constructor but lets the caller choose `kind`. For
     * example, the kind-0 branch passes 2 here, so the nested content runs the dialog-body branch
     * with the same data and callbacks.
     */
    constructor(
        title: String?,
        avatarUrl: String?,
        displayName: String?,
        username: String?,
        state: FanBlockedUiState?,
        onToggle: Function1<*, *>?,
        onDone: Function0<*>?,
        kind: Int,
        marker: Byte
    ) : this(kind, title, avatarUrl, displayName, username, state, onToggle, onDone)

    /**
     * `o` must be the current `Composer` and `o1` the changed-flags `Int`. Kinds 0 and 2 cast `o1`
     * to non-null `Int`, so a null there throws. Kind 3, and any value other than 0, 1 or 2, goes
     * to the `else` branch.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (this.kind) {
            0 -> {
                // In kind 0, `state` stays nullable because it is only handed on to the nested
                // kind-2 instance. That instance is where it becomes non-null.
                val title = this.payload as String?
                val avatarUrl = this.second as String?
                val displayName = this.third as String?
                val username = this.fourth as String?
                val state = this.fifth as FanBlockedUiState?
                val composer = o as Composer?
                val changedFlags = o1 as Int
                // `changed` is false only when the low two bits equal 2. For example, flags 2 give
                // 2 and 3 = 2, so `changed` is false. Flags 0 or 3 give true. Together with the
                // low bit, this decides between running the body and `skipToGroupEnd`.
                val changed = (changedFlags and 3) != 2
                // The cast to non-null `Composer` throws if `invoke` was called without a
                // composer.
                val composerImpl = composer as Composer
                if (composerImpl.shouldCompose(changedFlags and 1, changed)) {
                    val shape = CornerShapes.rounded(10.0f)
                    // The card colour comes from the theme composition local, read through this
                    // composer. The card therefore follows whatever theme the caller provides.
                    val cardColor = (composerImpl.consume(ThemeLocals.localThemeColors) as ThemeColors).cardColor
                    // The card content is a lambda remembered under a fixed key. It holds a kind-2
                    // instance built from this instance's slots, `onToggle` and `onDone`, so the
                    // dialog body shows the same state and reports to the same callbacks.
                    Surfaces.surface(
                        androidx.compose.foundation.layout.a.m(
                            androidx.compose.foundation.layout.c.d(EmptyModifier.INSTANCE, 1.0f),
                            12.0f, 0.0f, 2
                        ),
                        shape, cardColor, 0L, 0.0f, 0.0f, null,
                        ComposableLambdas.remember(
                            562547615,
                            BlockDialogContent(title, avatarUrl, displayName, username, state, onToggle, onDone, 2, 0.toByte()),
                            composerImpl
                        ),
                        composerImpl,
                        12582918, 120
                    )
                } else {
                    // When the composer reports nothing to redraw, the whole group is skipped and
                    // the card is reused unchanged.
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                // Kind 1 forwards everything to `UserBlockPanel.show`. The flags are rebuilt from
                // the constant 1 instead of `o1`, so the incoming changed flags never reach that
                // call.
                val title = this.payload as String?
                val avatarUrl = this.second as String?
                val displayName = this.third as String?
                val username = this.fourth as String?
                val state = this.fifth as FanBlockedUiState?
                val composer = o as Composer?
                val flags = ChangeFlagsUtil.updateChangedFlags(1)
                UserBlockPanel.show(title, avatarUrl, displayName, username, state, onToggle, onDone, composer, flags)
            }
            2 -> {
                // Unlike kind 0, this branch casts `state` to non-null, so a kind-2 instance
                // holding a null state throws as soon as it is invoked.
                val title = this.payload as String?
                val avatarUrl = this.second as String?
                val displayName = this.third as String?
                val username = this.fourth as String?
                val state = this.fifth as FanBlockedUiState
                // As in kind 0, the low two bits of `changedFlags` and its lowest bit decide
                // whether the body below runs or the group is skipped.
                val changedFlags = o1 as Int
                val changed = (changedFlags and 3) != 2
                val skipFlag = changedFlags and 1
                val composer = o as Composer
                if (composer.shouldCompose(skipFlag, changed)) {
                    // Every child modifier below starts from this empty modifier, so no layout
                    // settings carry over between rows.
                    val base = EmptyModifier.INSTANCE
                    val columnModifier = androidx.compose.foundation.layout.a.k(base, 16.0f)
                    val start = Alignments.start
                    val top = Arrangements.top
                    // The outer column stacks its children from the top, aligned to the start
                    // edge. Every row and divider below is a child of this column until the final
                    // `end` calls.
                    val columnPolicy = ColumnPolicies.create(top, start, composer, 0)
                    // The key hash, locals and materialized modifier are captured before
                    // `startReusableNode`. Every row and column below repeats the same steps:
                    // capture, start the node, create or reuse it, set the policy, locals, key and
                    // modifier, and finally `end(true)`.
                    val columnKey = composer.compositeKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    // On first insertion a new node is created from the factory. Otherwise the
                    // existing node at this position is reused, so later recompositions update it
                    // in place.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is applied only when the node is new or the remembered hash
                    // differs, which skips the update when nothing changed.
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        NodeKeys.applyKeyHash(columnKey, composer, columnKey, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(composer, columnMaterialized, setModifier)

                    // Dialog heading
                    val titleStyle = AppTypography.bold(AppTypography.current().headline)
                    // The dialog heading shows `title` in bold headline style, coloured with the
                    // theme's `onSurface` colour.
                    TextLabel.text(
                        title, null, AppColors.current(composer).onSurface, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 0, 0, 131066
                    )

                    // Avatar with name and username
                    val profileModifier = androidx.compose.foundation.layout.a.o(base, 0.0f, 16.0f, 0.0f, 0.0f, 13)
                    // The profile row spaces its children 4 units apart. It holds the avatar and,
                    // beside it, the name and username.
                    val profilePolicy = RowPolicies.create(
                        SpacedArrangement(4.0f, true, SpacingAlignment(0)), Alignments.profileRowAlignment, composer, 6
                    )
                    val profileKey = composer.compositeKeyHash.hashCode()
                    val profileLocals = composer.currentCompositionLocalMap
                    val profileMaterialized = ModifierMaterializer.materialize(composer, profileModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, profilePolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, profileLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != profileKey) {
                        NodeKeys.applyKeyHash(profileKey, composer, profileKey, setKeyHash)
                    }
                    NodeUpdater.set(composer, profileMaterialized, setModifier)
                    // The avatar is given a 48-unit modifier.
                    val avatarModifier = androidx.compose.foundation.layout.c.j(base, 48.0f)
                    // `noAvatar` is true when `avatarUrl` is null or has zero length. The null
                    // case also becomes a non-null source on the next line, so `Avatar.image`
                    // always gets a `String` and relies on `noAvatar` to tell whether a picture
                    // exists.
                    val noAvatar = avatarUrl == null || avatarUrl.length == 0
                    val avatarSource = avatarUrl ?: ""
                    Avatar.image(
                        avatarModifier, avatarSource, noAvatar, displayName,
                        AppTypography.semiBold(AppTypography.current().headline), null, 0, false, composer, 6, 224
                    )
                    // Shows `displayName` above `username` with an "@" prefixed to the username,
                    // in semi-bold body and caption styles.
                    TextBlocks.titleAndSubtitle(
                        androidx.compose.foundation.layout.a.o(base, 0.0f, 8.0f, 0.0f, 0.0f, 13), displayName,
                        Strings.concat("@", username), AppTypography.semiBold(AppTypography.current().body),
                        AppTypography.current().caption, 0L, 0L, null,
                        SpacedArrangement(0.0f, true, SpacingAlignment(0)), 0, 0, composer, 100663302, 0, 1760
                    )
                    // Closes the profile row node. Without it, the following rows would become
                    // children of the profile row instead of the outer column.
                    composer.end(true)

                    // Complete block row
                    val completeRowModifier = androidx.compose.foundation.layout.a.m(base, 0.0f, 8.0f, 1)
                    val centerVertically = Alignments.centerVertically
                    val startArrangement = Arrangements.start
                    // The "complete block" row centres its children vertically. It holds the
                    // toggle and a text column beside it.
                    val completeRowPolicy = RowPolicies.create(startArrangement, centerVertically, composer, 48)
                    val completeRowKey = composer.compositeKeyHash.hashCode()
                    val completeRowLocals = composer.currentCompositionLocalMap
                    val completeRowMaterialized = ModifierMaterializer.materialize(composer, completeRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, completeRowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, completeRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != completeRowKey) {
                        NodeKeys.applyKeyHash(completeRowKey, composer, completeRowKey, setKeyHash)
                    }
                    NodeUpdater.set(composer, completeRowMaterialized, setModifier)
                    // `completeChecked` and `blockAll` both read `state.blockAll`. `blockAll` is
                    // reused below to force the other three rows on.
                    val completeChecked = state.blockAll
                    val blockAll = state.blockAll
                    val toggle = this.onToggle
                    // `or` is used instead of `||` so that both `changed` calls always run. Each
                    // one consumes a composer slot, and skipping one would shift the slots read
                    // afterwards.
                    val completeChanged = composer.changed(toggle) or composer.changed(state)
                    var completeCallback = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The callback is rebuilt and stored when `onToggle` or `state` changed, or
                    // when the slot still holds `Composer.Empty` on the first composition.
                    // Otherwise the remembered callback is reused.
                    if (completeChanged || completeCallback === empty) {
                        // This callback captures both `toggle` and `state`, which is why both were
                        // checked for changes above.
                        completeCallback = StateToggleCallback(17, toggle, state)
                        composer.updateRememberedValue(completeCallback)
                    }
                    // The complete toggle's checked value is `blockAll`. Its fourth argument is
                    // the constant `false`, while the three toggles below pass `!blockAll`.
                    ToggleControl.toggle(
                        null, completeChecked, completeCallback as Function1<*, *>?, false, 0.0f, 0.0f, 0.0f,
                        0L, 0L, 0L, 0L, composer, 0, 2041
                    )
                    // Inside the complete row, a nested column stacks the title, the text and the
                    // optional note to the right of the toggle.
                    val completeTextPolicy = ColumnPolicies.create(top, start, composer, 0)
                    val completeTextKey = composer.compositeKeyHash.hashCode()
                    val completeTextLocals = composer.currentCompositionLocalMap
                    val completeTextMaterialized = ModifierMaterializer.materialize(composer, base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, completeTextPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, completeTextLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != completeTextKey) {
                        NodeKeys.applyKeyHash(completeTextKey, composer, completeTextKey, setKeyHash)
                    }
                    NodeUpdater.set(composer, completeTextMaterialized, setModifier)
                    val completeTextModifier = androidx.compose.foundation.layout.a.o(base, 12.0f, 0.0f, 0.0f, 0.0f, 14)
                    // The title and text strings are loaded through the composer, so they follow
                    // the current locale.
                    val completeTitle = StringResources.get(composer, R.string.user_block_complete_title)
                    val completeText = StringResources.get(composer, R.string.user_block_complete_text)
                    val completeColor = AppColors.current(composer).onSurface
                    TextBlocks.titleAndSubtitle(
                        completeTextModifier, completeTitle, completeText,
                        AppTypography.bold(AppTypography.current().body), AppTypography.current().body, 0L,
                        completeColor, null, null, Int.MAX_VALUE, Int.MAX_VALUE, composer, 805306374, 6, 416
                    )
                    // Each branch opens its own replace group with a distinct key, including the
                    // empty `else` branch. The composer can then tell the branches apart when
                    // `hasCompleteNote` flips between recompositions.
                    if (state.hasCompleteNote) {
                        composer.startReplaceGroup(1015107998)
                        val noteModifier = androidx.compose.foundation.layout.a.o(base, 12.0f, 4.0f, 0.0f, 0.0f, 12)
                        // The note formats `state.completeNote` into a resource string and shows
                        // it in the theme's primary colour.
                        TextLabel.text(
                            StringResources.format(
                                R.string.user_block_complete_text_2, arrayOf<Any?>(state.completeNote), composer
                            ),
                            noteModifier, AppColors.current(composer).primary, 0L, 0L, null, null, 0L, 0, false, 0,
                            0, null, AppTypography.current().body, composer, 0, 0, 131064
                        )
                        composer.end(false)
                    } else {
                        // This empty group keeps the group structure balanced when there is no
                        // note.
                        composer.startReplaceGroup(1015483594)
                        composer.end(false)
                    }
                    // The first `end` closes the text column and the second closes the complete
                    // row. Both must run in this order before the divider, so the divider lands in
                    // the outer column.
                    composer.end(true)
                    composer.end(true)
                    // Dividers follow the complete, social and live rows. None follows the
                    // messages row, which is directly followed by the Done row.
                    Dividers.horizontal(null, 1.0f, AppColors.current(composer).divider, composer, 48, 1)

                    // Social block row
                    val socialRowModifier = androidx.compose.foundation.layout.a.m(base, 0.0f, 8.0f, 1)
                    val socialRowPolicy = RowPolicies.create(startArrangement, centerVertically, composer, 48)
                    val socialRowKey = composer.compositeKeyHash.hashCode()
                    val socialRowLocals = composer.currentCompositionLocalMap
                    val socialRowMaterialized = ModifierMaterializer.materialize(composer, socialRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, socialRowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, socialRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != socialRowKey) {
                        NodeKeys.applyKeyHash(socialRowKey, composer, socialRowKey, setKeyHash)
                    }
                    NodeUpdater.set(composer, socialRowMaterialized, setModifier)
                    // When `blockAll` is true, the social row shows checked whatever
                    // `state.blockSocial` holds. For example, `blockAll` true with `blockSocial`
                    // false still gives `socialChecked` true.
                    val socialChecked = blockAll || state.blockSocial
                    // The social callback captures only `toggle`, so it is rebuilt only when
                    // `onToggle` changes, not when `state` changes.
                    val socialChanged = composer.changed(toggle)
                    var socialCallback = composer.rememberedValue()
                    if (socialChanged || socialCallback === empty) {
                        socialCallback = ToggleCallback(26, toggle)
                        composer.updateRememberedValue(socialCallback)
                    }
                    // Passes `!blockAll` as the fourth argument, so this value becomes false
                    // exactly when the complete toggle is on.
                    ToggleControl.toggle(
                        null, socialChecked, socialCallback as Function1<*, *>?, !blockAll, 0.0f, 0.0f, 0.0f,
                        0L, 0L, 0L, 0L, composer, 0, 2033
                    )
                    val socialTextPolicy = ColumnPolicies.create(top, start, composer, 0)
                    val socialTextKey = composer.compositeKeyHash.hashCode()
                    val socialTextLocals = composer.currentCompositionLocalMap
                    val socialTextMaterialized = ModifierMaterializer.materialize(composer, base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, socialTextPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, socialTextLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != socialTextKey) {
                        NodeKeys.applyKeyHash(socialTextKey, composer, socialTextKey, setKeyHash)
                    }
                    NodeUpdater.set(composer, socialTextMaterialized, setModifier)
                    val socialTextModifier = androidx.compose.foundation.layout.a.o(base, 12.0f, 0.0f, 0.0f, 0.0f, 14)
                    val socialTitle = StringResources.get(composer, R.string.user_block_social_title)
                    val socialText = StringResources.get(composer, R.string.user_block_social_text)
                    val socialColor = AppColors.current(composer).onSurface
                    TextBlocks.titleAndSubtitle(
                        socialTextModifier, socialTitle, socialText,
                        AppTypography.bold(AppTypography.current().body), AppTypography.current().body, 0L,
                        socialColor, null, null, Int.MAX_VALUE, Int.MAX_VALUE, composer, 805306374, 6, 416
                    )
                    // Formats `displayName` into the social hint text and passes it again as the
                    // part to highlight, styled bold in the primary colour.
                    TextBlocks.highlighted(
                        androidx.compose.foundation.layout.a.o(base, 12.0f, 4.0f, 0.0f, 0.0f, 12),
                        StringResources.format(R.string.user_block_social_text_2, arrayOf<Any?>(displayName), composer),
                        displayName, AppColors.current(composer).primary, AppColors.current(composer).primary,
                        AppTypography.current().body, AppTypography.bold(AppTypography.current().body), composer, 0,
                        0
                    )
                    // Closes the social text column, then the social row.
                    composer.end(true)
                    composer.end(true)
                    Dividers.horizontal(null, 1.0f, AppColors.current(composer).divider, composer, 48, 1)

                    // Live block row
                    val liveRowModifier = androidx.compose.foundation.layout.a.m(base, 0.0f, 8.0f, 1)
                    val liveRowPolicy = RowPolicies.create(startArrangement, centerVertically, composer, 48)
                    val liveRowKey = composer.compositeKeyHash.hashCode()
                    val liveRowLocals = composer.currentCompositionLocalMap
                    val liveRowMaterialized = ModifierMaterializer.materialize(composer, liveRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, liveRowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, liveRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != liveRowKey) {
                        NodeKeys.applyKeyHash(liveRowKey, composer, liveRowKey, setKeyHash)
                    }
                    NodeUpdater.set(composer, liveRowMaterialized, setModifier)
                    // Same rule as the social row: `blockAll` forces the live row to show checked,
                    // whatever `state.blockLive` holds.
                    val liveChecked = blockAll || state.blockLive
                    val liveChanged = composer.changed(toggle)
                    var liveCallback = composer.rememberedValue()
                    if (liveChanged || liveCallback === empty) {
                        liveCallback = ToggleCallback(27, toggle)
                        composer.updateRememberedValue(liveCallback)
                    }
                    ToggleControl.toggle(
                        null, liveChecked, liveCallback as Function1<*, *>?, !blockAll, 0.0f, 0.0f, 0.0f,
                        0L, 0L, 0L, 0L, composer, 0, 2033
                    )
                    // The live row has no nested column. Its title and text sit directly beside
                    // the toggle, so only one node is closed for this row.
                    val liveTextModifier = androidx.compose.foundation.layout.a.o(base, 12.0f, 0.0f, 0.0f, 0.0f, 14)
                    val liveTitle = StringResources.get(composer, R.string.user_block_live_title)
                    val liveText = StringResources.get(composer, R.string.user_block_live_text)
                    val liveColor = AppColors.current(composer).onSurface
                    TextBlocks.titleAndSubtitle(
                        liveTextModifier, liveTitle, liveText,
                        AppTypography.bold(AppTypography.current().body), AppTypography.current().body, 0L,
                        liveColor, null, null, Int.MAX_VALUE, Int.MAX_VALUE, composer, 805306374, 6, 416
                    )
                    // Closes the live row. Because the row opened a single node, one `end` is
                    // enough here.
                    composer.end(true)
                    Dividers.horizontal(null, 1.0f, AppColors.current(composer).divider, composer, 48, 1)

                    // Messages block row
                    val messagesRowModifier = androidx.compose.foundation.layout.a.m(base, 0.0f, 8.0f, 1)
                    val messagesRowPolicy = RowPolicies.create(startArrangement, centerVertically, composer, 48)
                    val messagesRowKey = composer.compositeKeyHash.hashCode()
                    val messagesRowLocals = composer.currentCompositionLocalMap
                    val messagesRowMaterialized = ModifierMaterializer.materialize(composer, messagesRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, messagesRowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, messagesRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != messagesRowKey) {
                        NodeKeys.applyKeyHash(messagesRowKey, composer, messagesRowKey, setKeyHash)
                    }
                    NodeUpdater.set(composer, messagesRowMaterialized, setModifier)
                    // Same rule as the social and live rows: `blockAll` forces the messages row to
                    // show checked, whatever `state.blockMessages` holds. Like the live row, this
                    // row has no nested text column.
                    val messagesChecked = blockAll || state.blockMessages
                    val messagesChanged = composer.changed(toggle)
                    var messagesCallback = composer.rememberedValue()
                    if (messagesChanged || messagesCallback === empty) {
                        messagesCallback = ToggleCallback(28, toggle)
                        composer.updateRememberedValue(messagesCallback)
                    }
                    // As in the social and live rows, the fourth argument is `!blockAll`. The
                    // callback was remembered against `onToggle` alone.
                    ToggleControl.toggle(
                        null, messagesChecked, messagesCallback as Function1<*, *>?, !blockAll, 0.0f, 0.0f, 0.0f,
                        0L, 0L, 0L, 0L, composer, 0, 2033
                    )
                    val messagesTextModifier = androidx.compose.foundation.layout.a.o(base, 12.0f, 0.0f, 0.0f, 0.0f, 14)
                    val messagesTitle = StringResources.get(composer, R.string.user_block_messages_title)
                    val messagesText = StringResources.get(composer, R.string.user_block_messages_text)
                    val messagesColor = AppColors.current(composer).onSurface
                    TextBlocks.titleAndSubtitle(
                        messagesTextModifier, messagesTitle, messagesText,
                        AppTypography.bold(AppTypography.current().body), AppTypography.current().body, 0L,
                        messagesColor, null, null, Int.MAX_VALUE, Int.MAX_VALUE, composer, 805306374, 6, 416
                    )
                    // Closes the messages row, its only node, so the Done row becomes the next
                    // child of the outer column.
                    composer.end(true)

                    // Done button row
                    val doneRowModifier = androidx.compose.foundation.layout.a.o(
                        androidx.compose.foundation.layout.c.d(base, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13
                    )
                    // The Done row uses the `actionRow` arrangement and centres the button
                    // vertically.
                    val doneRowPolicy = RowPolicies.create(Arrangements.actionRow, centerVertically, composer, 54)
                    val doneRowKey = composer.compositeKeyHash.hashCode()
                    val doneRowLocals = composer.currentCompositionLocalMap
                    val doneRowMaterialized = ModifierMaterializer.materialize(composer, doneRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, doneRowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, doneRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != doneRowKey) {
                        NodeKeys.applyKeyHash(doneRowKey, composer, doneRowKey, setKeyHash)
                    }
                    NodeUpdater.set(composer, doneRowMaterialized, setModifier)
                    val doneLabel = StringResources.get(composer, R.string.fans_creators_done)
                    val done = this.onDone
                    // The Done callback is remembered against `onDone` only and is rebuilt when
                    // `onDone` changes or on first composition.
                    val doneChanged = composer.changed(done)
                    var doneCallback = composer.rememberedValue()
                    if (doneChanged || doneCallback === empty) {
                        doneCallback = ActionCallback(done, 5)
                        composer.updateRememberedValue(doneCallback)
                    }
                    Buttons.primary(null, doneLabel, false, doneCallback as Function0<*>?, false, composer, 0, 21)
                    // Closes the Done row, then the outer column opened at the start of this
                    // branch. Every `startReusableNode` in this branch is matched by exactly one
                    // `end(true)`.
                    composer.end(true)
                    composer.end(true)
                } else {
                    // When the composer reports no changes, the whole dialog body is skipped and
                    // the previous output stays in place.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reads the slots in the order the kind-3 constructor stored them. As with kind 1,
                // `o1` is ignored and the flags come from the constant 1.
                val modifier = this.payload as Modifier?
                val by = this.second as SortBy?
                val dir = this.third as SortDir?
                val extraCallback = this.fourth as Function1<*, *>?
                val extraAction = this.fifth as Function0<*>?
                val composer = o as Composer?
                val flags = ChangeFlagsUtil.updateChangedFlags(1)
                // `SortPanel.show` receives the arguments in the same order as the kind-3
                // constructor's parameters, with `onDone` second and `onToggle` fourth.
                SortPanel.show(modifier, onDone, by, onToggle, dir, extraCallback, extraAction, composer, flags)
            }
        }
        // Every branch returns `Unit`, so callers get no result from `invoke`.
        return Unit
    }
}
