/*
 * Emits Compose UI through a ComposerHandleImpl, with kind choosing one of three bodies and the
 * captured fields cast back to the types each body needs. Kinds 0 and 1 first ask the composer
 * whether they may skip, while the default body always draws. Callbacks and effects live in
 * composer slots and are rebuilt only when their keys change. Each startReplaceGroup or
 * startReusableNode is closed by a matching endGroup, and branches that draw nothing still open
 * and close an empty group under their own key. Kind 0 also resolves a UserBlockDialogViewModel
 * from the current ViewModelStoreOwner and collects its uiState.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.c
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserBlockDialogViewModel

/**
 * Composable content shared by several screens, selected by [kind]:
 * 0 draws the block-user list and dialog, 1 the post expiration field with its day chips,
 * any other value the header row above the comment input.
 */
class ScreenContentLambda3(
    val kind: Int,
    val capturedA: Any?,
    val capturedB: Any?,
    val capturedC: Any?,
    val isEditing: Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind 0 instance: items goes to capturedA, callback to capturedB and data to
     * capturedC, the same order in which the kind 0 branch casts them back.
     */
    constructor(
        items: List<*>,
        callback: Function1<*, *>,
        isEditing: Boolean,
        data: UnblockDialogData?
    ) : this(0, items, callback, data, isEditing)

    /**
     * p1 is not read by any branch. p2 is always the composer, and p3 carries the changed flags,
     * which only kinds 0 and 1 read. Kind 0 returns null when no ViewModelStoreOwner is found;
     * every other path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each slot read below is compared by identity with holder, and a slot that still holds it
        // gets a newly built value stored through updateSlot.
        val holder = ConfigHolder.settings
        // channel is isEditing under another name. Kind 0 uses it as a key for the list builder,
        // and kind 1 uses it for the colours and the field flag.
        val channel = isEditing
        val node = capturedC
        val provider = capturedB
        val handlerRef = capturedA
        when (kind) {
            0 -> {
                val items = handlerRef as List<*>
                val callback = provider as Function1<Any?, Unit>
                val data = node as UnblockDialogData?
                val composer = p2 as ComposerHandle
                val changed = p3 as Int
                // Only bits 0 and 4 of changed are tested. For changed = 16, isPreview is false;
                // for 17 or 0 it is true. shouldCompose also receives bit 0 on its own.
                val isPreview = (changed and 0x11) != 16
                val restarted = composer as ComposerHandleImpl
                // When shouldCompose returns false, nothing is drawn and skipToGroupEnd in the
                // else branch moves past this group.
                if (restarted.shouldCompose(changed and 1, isPreview)) {
                    val mod = androidx.compose.foundation.layout.a.m(
                        androidx.compose.foundation.a.b(c.c, (restarted.readLocal(ColorSchemeLocal.local) as ThemeColors).surface, ContextUtils.defaultShape),
                        8f,
                        0f,
                        2
                    )
                    val phase = SpacedArrangement(8f, true, SpacingAlignment(0))
                    val vector = androidx.compose.foundation.layout.a.a(1)
                    // The list content builder is rebuilt when items, callback or channel changed,
                    // or when its slot has never been filled. Otherwise the stored BlockListItems
                    // is reused.
                    val trailing = restarted.changedInstance(items) or restarted.changed(callback) or restarted.changedBoolean(channel)
                    var state = restarted.nextSlot()
                    if (trailing || state === holder) {
                        state = BlockListItems(0, items, callback, channel)
                        restarted.updateSlot(state)
                    }
                    // The remembered BlockListItems is passed to lazyList as its content function.
                    BoxMeasurePolicy.lazyList(mod, null, vector, phase, null, null, false, null, state as Function1<Any?, Unit>, restarted, 24960, 490)
                    // With no dialog data, an empty group is still opened and closed under a key
                    // one lower than the dialog branch's, so the two branches never share a group.
                    if (data == null) {
                        restarted.startReplaceGroup(1169341240)
                        restarted.endGroup(false)
                    } else {
                        restarted.startReplaceGroup(1169341241)
                        restarted.startReplaceableGroup(1890788296)
                        // The view model is looked up from the ViewModelStoreOwner that the
                        // current composition supplies.
                        val viewModelStoreOwner: ViewModelStoreOwner? = ComposeViewModels.getViewModelStoreOwner(restarted)
                        if (viewModelStoreOwner == null) {
                            ErrorReporter.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                            // The replace group and the replaceable group opened above are both
                            // closed before the early return.
                            restarted.endGroup(false)
                            restarted.endGroup(false)
                            return null
                        } else {
                            val lambda = ViewModelFactoryProvider.provide(viewModelStoreOwner, restarted)
                            restarted.startReplaceableGroup(1729797275)
                            // Creation extras come from the owner when it is a DefaultExtrasOwner;
                            // otherwise CreationExtras.Empty is used.
                            val creationExtras = if (viewModelStoreOwner is DefaultExtrasOwner) viewModelStoreOwner.defaultCreationExtras() else CreationExtras.Empty
                            val model = ViewModelResolver.resolve(UserBlockDialogViewModel::class.java, viewModelStoreOwner, lambda, creationExtras, restarted)
                            // These two calls close, in reverse order, the groups opened before
                            // the owner lookup. Only the outer replace group for non-null data
                            // stays open.
                            restarted.endGroup(false)
                            restarted.endGroup(false)
                            val vm = model as UserBlockDialogViewModel
                            val userId = data.userId
                            // BlockUserCoroutine is rebuilt when the view model instance or data
                            // changes. It is then handed to rememberKeyedSuspend1 with userId as
                            // the key.
                            val changedVm = restarted.changedInstance(vm) or restarted.changed(data)
                            var effect = restarted.nextSlot()
                            if (changedVm || effect === holder) {
                                effect = BlockUserCoroutine(vm, data, null, 1)
                                restarted.updateSlot(effect)
                            }
                            RememberHelpers.rememberKeyedSuspend1(restarted, userId, effect as Function2<Any?, Any?, Any?>)
                            // uiState is collected once into observed. Its value is read here for
                            // the SwipeEffect key and read again below for the dialog state.
                            val observed = StateCollector.collect(vm.uiState, restarted)
                            val data2 = observed.getValue() as FanBlockedUiState
                            // SwipeEffect captures callback, data and observed. It is keyed by the
                            // current FanBlockedUiState value, so each new state value gives
                            // rememberKeyedSuspend1 a new key.
                            val changedData = restarted.changed(callback) or restarted.changed(data) or restarted.changed(observed)
                            var effect2 = restarted.nextSlot()
                            if (changedData || effect2 === holder) {
                                effect2 = SwipeEffect(callback, data, observed, null, 0)
                                restarted.updateSlot(effect2)
                            }
                            RememberHelpers.rememberKeyedSuspend1(restarted, data2, effect2 as Function2<Any?, Any?, Any?>)
                            // The title comes from a string resource, and name, slug and avatar
                            // come from data. The dialog state is read again from observed rather
                            // than reusing data2.
                            val title = StringResources.load(restarted, R.string.option_block_user)
                            val userName = data.userName
                            val userSlug = data.userSlug
                            val userAvatar = data.userAvatar
                            val state2 = observed.getValue() as FanBlockedUiState
                            val changedVm2 = restarted.changedInstance(vm)
                            // The handleEvent reference depends only on the view model, so it is
                            // rebuilt just when vm changes, not when data or the state changes.
                            var handler = restarted.nextSlot()
                            if (changedVm2 || handler === holder) {
                                handler = EventHandlerReference(1, vm, UserBlockDialogViewModel::class.java, "handleEvent", "handleEvent(Lcom/valvodor/loyalfanscreator/fans/ui/events/BlockUserEvent;)V", 0, 5)
                                restarted.updateSlot(handler)
                            }
                            val confirmHandler = handler as Function1<Any?, Unit>
                            val changedConfirm = restarted.changed(callback) or restarted.changed(data) or restarted.changed(observed)
                            // DialogCallback uses the same three keys as SwipeEffect, so both are
                            // rebuilt together whenever callback, data or observed changes.
                            var effect3 = restarted.nextSlot()
                            if (changedConfirm || effect3 === holder) {
                                effect3 = DialogCallback(callback, data, observed, 1)
                                restarted.updateSlot(effect3)
                            }
                            // The dialog receives the view model's event handler and
                            // DialogCallback as its two callbacks.
                            ActionButtons.confirmDialog(title, userName, userSlug, userAvatar, state2, confirmHandler, effect3 as Function0<Unit>, restarted, 0)
                            // Closes the replace group opened for non-null data.
                            restarted.endGroup(false)
                        }
                    }
                } else {
                    restarted.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // For kind 1, capturedA is the focus requester handle, capturedB the optional
                // supporting text and capturedC the observed field text.
                val invoked = handlerRef as FocusRequesterHandle
                val specified = provider as String?
                val label = node as ObservedState
                val composer = p2 as ComposerHandle
                val changed = p3 as Int
                val isPreview = (changed and 0x11) != 16
                val restarted = composer as ComposerHandleImpl
                if (restarted.shouldCompose(changed and 1, isPreview)) {
                    val groupKey: Int
                    val hintRes: Int
                    // Only the exact text "1" picks the singular hint and its group key. Any other
                    // text, including empty text or "10", picks the plural hint.
                    if ((label.getValue() as EditableText).annotated.text == "1") {
                        groupKey = 29718027
                        hintRes = R.string.post_expiration_day_hint
                    } else {
                        groupKey = 29806346
                        hintRes = R.string.post_expiration_days_hint
                    }
                    val placeholder = GroupedStrings.load(restarted, groupKey, hintRes, restarted, false)
                    val textValue = label.getValue() as EditableText
                    val style = TextStyleHolder.typography().large
                    val textRes = channel
                    // Each colour below that depends on channel opens its own branch-specific
                    // replace group. When channel is true, every one of them resolves to
                    // palette.muted; color3, color5 and hint are palette.muted in both cases.
                    val color = if (textRes) {
                        restarted.startReplaceGroup(1109355278)
                        ColorUtils.colors(restarted).palette.muted
                    } else {
                        restarted.startReplaceGroup(1109356015)
                        ColorUtils.colors(restarted).textPrimary
                    }
                    restarted.endGroup(false)
                    val color2 = if (textRes) {
                        restarted.startReplaceGroup(1109358894)
                        ColorUtils.colors(restarted).palette.muted
                    } else {
                        restarted.startReplaceGroup(1109359631)
                        ColorUtils.colors(restarted).textPrimary
                    }
                    restarted.endGroup(false)
                    val color3 = ColorUtils.colors(restarted).palette.muted
                    val color4 = if (textRes) {
                        restarted.startReplaceGroup(1109364814)
                        ColorUtils.colors(restarted).palette.muted
                    } else {
                        restarted.startReplaceGroup(1109365553)
                        ColorUtils.colors(restarted).outline
                    }
                    restarted.endGroup(false)
                    val container = if (textRes) {
                        restarted.startReplaceGroup(1109368558)
                        ColorUtils.colors(restarted).palette.muted
                    } else {
                        restarted.startReplaceGroup(1109369297)
                        ColorUtils.colors(restarted).outline
                    }
                    restarted.endGroup(false)
                    val color5 = ColorUtils.colors(restarted).palette.muted
                    val indicator = if (textRes) {
                        restarted.startReplaceGroup(1109374574)
                        ColorUtils.colors(restarted).palette.muted
                    } else {
                        restarted.startReplaceGroup(1109375313)
                        ColorUtils.colors(restarted).textSecondary
                    }
                    restarted.endGroup(false)
                    val color7 = if (textRes) {
                        restarted.startReplaceGroup(1109378286)
                        ColorUtils.colors(restarted).palette.muted
                    } else {
                        restarted.startReplaceGroup(1109379025)
                        ColorUtils.colors(restarted).textSecondary
                    }
                    restarted.endGroup(false)
                    val hint = ColorUtils.colors(restarted).palette.muted
                    // Only the computed colours and the accent are given to the factory; every
                    // other colour slot gets 0L or null.
                    val colors = TextFieldColorsFactory.colors(
                        color, color2, 0L, color3, 0L, 0L, 0L, 0L,
                        ColorUtils.colors(restarted).accent, 0L, null, color4,
                        container, 0L, color5, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, indicator, color7, 0L, hint, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        restarted, 3072, 2055186164, 4095
                    )
                    val hintState: TextTransform
                    // The placeholder is attached through SuffixTransform only when the field has
                    // text. For empty text, TextTransforms.none is used, and each case has its own
                    // group.
                    if ((label.getValue() as EditableText).annotated.text.length > 0) {
                        restarted.startReplaceGroup(31456507)
                        hintState = SuffixTransform(placeholder, ColorUtils.colors(restarted).textSecondary)
                        restarted.endGroup(false)
                    } else {
                        restarted.startReplaceGroup(31559613)
                        restarted.endGroup(false)
                        hintState = TextTransforms.none
                    }
                    val constraints = KeyboardSettings(3, 123)
                    val modifier = androidx.compose.ui.focus.a.a(c.d(Modifier, 1f), invoked)
                    // The value updater has no keys, so it is built on first composition and then
                    // reused from the slot for as long as this group lives.
                    var updateHandler = restarted.nextSlot()
                    if (updateHandler === holder) {
                        updateHandler = ValueUpdater(label, 7)
                        restarted.updateSlot(updateHandler)
                    }
                    // channel is passed as textRes, the same flag that selected the colours above,
                    // so the field and its colours always follow one value.
                    TextInputs.textField(
                        textValue,
                        updateHandler as Function1<Any?, Unit>,
                        modifier,
                        false,
                        style,
                        FieldSingletons.label,
                        null,
                        null,
                        null,
                        null,
                        textRes,
                        hintState,
                        constraints,
                        null,
                        0,
                        0,
                        null,
                        colors,
                        restarted,
                        1572912,
                        196608,
                        4136856
                    )
                    // The supporting text line is drawn only when specified is non-null. The else
                    // branch keeps an empty group in its place.
                    if (specified != null) {
                        restarted.startReplaceGroup(31911029)
                        val headerStyle = TextStyleHolder.typography().small
                        val headerColor = ColorUtils.colors(restarted).palette.muted
                        val headerModifier = androidx.compose.foundation.layout.a.o(Modifier, 0f, 4f, 0f, 0f, 13)
                        TextLabel.plain(specified, headerModifier, headerColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, restarted, 48, 0, 131064)
                        restarted.endGroup(false)
                    } else {
                        restarted.startReplaceGroup(32148830)
                        restarted.endGroup(false)
                    }
                    // A spacer sized by the BU4 dimension separates the field from the chip row.
                    Spacing.space(restarted, c.e(Modifier, Dimens.dimension(restarted, R.dimen.BU4)))
                    val listModifier = c.d(Modifier, 1f)
                    val alignment = AlignmentPresets.rowTop
                    val page = RowMeasure.policy(Arrangements.rowSpaced, alignment, restarted, 6)
                    // The chip row node follows a fixed order: read the key hash and locals,
                    // materialize the modifier, create or reuse the node, then set measure policy,
                    // locals, composite key hash and modifier.
                    val markerValue = restarted.compoundKeyHash
                    val hash = markerValue.hashCode()
                    val changeMarker = restarted.currentLocalMap()
                    val chainedModifier = ModifierMaterializer.materialize(restarted, listModifier)
                    val factory0 = ComposeNodeSetters.factory
                    restarted.startReusableNode()
                    if (restarted.inserting) {
                        restarted.createNode(factory0)
                    } else {
                        restarted.useNode()
                    }
                    NodeUpdater.update(restarted, page, ComposeNodeSetters.setMeasurePolicy)
                    NodeUpdater.update(restarted, changeMarker, ComposeNodeSetters.setLocals)
                    val updater = ComposeNodeSetters.setCompositeKeyHash
                    // The composite key hash is written only on insert, or when the hash stored in
                    // the slot differs from the current one.
                    if (restarted.inserting || restarted.nextSlot() != hash) {
                        ResourceUtils.updateCompositeKey(hash, restarted, hash, updater)
                    }
                    NodeUpdater.update(restarted, chainedModifier, ComposeNodeSetters.setModifier)
                    restarted.startReplaceGroup(-1349121314)
                    // One chip is drawn for each fixed day count. For example, 1 gives "1 day" and
                    // 5 gives "5 days", because the suffix is "s" only above 1.
                    val days = listOf(1, 5, 7, 30).iterator()
                    while (days.hasNext()) {
                        val dayCount = days.next()
                        // The field text is parsed again for every chip. A null result leaves
                        // every chip unselected, while text "7" selects only the 7 chip.
                        val currentValue = TextNumbers.parseInt((label.getValue() as EditableText).annotated.text)
                        val isSelected = currentValue != null && currentValue == dayCount
                        val suffix = if (dayCount > 1) "s" else ""
                        val dayText = dayCount.toString() + " day" + suffix
                        val dayStyle = TextStyleHolder.typography().medium
                        val textColor = (restarted.readLocal(ColorSchemeLocal.local) as ThemeColors).textPrimary
                        // A selected chip uses the primary colour at 0.1 alpha, and the others use
                        // the surface colour. Each case sits in its own replace group.
                        val itemColor: Long = if (isSelected) {
                            restarted.startReplaceGroup(1515916434)
                            val primary = (restarted.readLocal(ColorSchemeLocal.local) as ThemeColors).palette.primary
                            val tinted = ColorAlpha.withAlpha(primary, 0.1f)
                            restarted.endGroup(false)
                            tinted
                        } else {
                            restarted.startReplaceGroup(1515918451)
                            val baseColor = (restarted.readLocal(ColorSchemeLocal.local) as ThemeColors).surface
                            restarted.endGroup(false)
                            baseColor
                        }
                        val radius = RoundedShapes.percent(100f)
                        val background = androidx.compose.foundation.a.b(Modifier, itemColor, radius)
                        val clipped = androidx.compose.foundation.layout.a.l(
                            ClipModifier.clip(background, RoundedShapes.percent(100f)),
                            Dimens.dimension(restarted, R.dimen.BU3_2),
                            Dimens.dimension(restarted, R.dimen.BU3_1)
                        )
                        // Each chip's click handler is keyed by its dayCount and captures label.
                        // Within one pass the chips are visited in the same order each time, so
                        // each one finds its own slot.
                        val dayChanged = restarted.changedInt(dayCount)
                        var clickHandler = restarted.nextSlot()
                        if (dayChanged || clickHandler === holder) {
                            clickHandler = CallbackFactory(dayCount, label, 0)
                            restarted.updateSlot(clickHandler)
                        }
                        TextLabel.plain(dayText, ModifierPadding.clickable(clipped, clickHandler as Function0<Unit>, restarted), textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, dayStyle, restarted, 0, 0, 131064)
                    }
                    // The first call closes the chip loop group; the second, with true, closes the
                    // row node started by startReusableNode.
                    restarted.endGroup(false)
                    restarted.endGroup(true)
                } else {
                    restarted.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // For the default kind, capturedA is the optional reply model, capturedB the edit
                // action and capturedC the submit action. This branch has no skip check and draws
                // on every call.
                val replyData = handlerRef as PostCommentModel?
                val editHandler = provider as Function0<Unit>
                val submitHandler = node as Function0<Unit>
                val composer = p2 as ComposerHandle
                // An outer column node holds a divider and an inner padded row. Both nodes use the
                // same create-or-reuse and update steps as the kind 1 row.
                val rowPhase = ColumnMeasure.policy(Arrangements.columnTop, AlignmentPresets.columnStart, composer, 0)
                val outerRestarted = composer as ComposerHandleImpl
                val markerValue = outerRestarted.compoundKeyHash
                val hash = markerValue.hashCode()
                val changeMarker = outerRestarted.currentLocalMap()
                val modifier = Modifier
                val chainedModifier = ModifierMaterializer.materialize(composer, modifier)
                val factory0 = ComposeNodeSetters.factory
                outerRestarted.startReusableNode()
                if (outerRestarted.inserting) {
                    outerRestarted.createNode(factory0)
                } else {
                    outerRestarted.useNode()
                }
                val newRowPage = ComposeNodeSetters.setMeasurePolicy
                NodeUpdater.update(composer, rowPhase, newRowPage)
                val rowUpdater = ComposeNodeSetters.setLocals
                NodeUpdater.update(composer, changeMarker, rowUpdater)
                val newRowUpdater = ComposeNodeSetters.setCompositeKeyHash
                if (outerRestarted.inserting || outerRestarted.nextSlot() != hash) {
                    ResourceUtils.updateCompositeKey(hash, outerRestarted, hash, newRowUpdater)
                }
                val rowChain = ComposeNodeSetters.setModifier
                NodeUpdater.update(composer, chainedModifier, rowChain)
                val scheme = ColorSchemeLocal.local

                val columnRestarted = composer as ComposerHandleImpl
                // The divider is drawn first in the column, tinted with the surface colour.
                Dividers.divider(null, 0.0f, (columnRestarted.readLocal(scheme) as ThemeColors).surface, composer, 0, 3)
                val paddedColumn = androidx.compose.foundation.layout.a.l(c.d(modifier, 1f), 16.0f, 8.0f)
                val innerAlignment = AlignmentPresets.rowCenter
                val spaceBetween = Arrangements.rowStart
                val arrangementPage = RowMeasure.policy(spaceBetween, innerAlignment, composer, 48)
                // The inner row reads its own key hash and locals before its node starts, just as
                // the outer column did.
                val innerHash1 = columnRestarted.compoundKeyHash.hashCode()
                val innerChangeMarker1 = columnRestarted.currentLocalMap()
                val innerChain1 = ModifierMaterializer.materialize(composer, paddedColumn)
                columnRestarted.startReusableNode()
                if (columnRestarted.inserting) {
                    columnRestarted.createNode(factory0)
                } else {
                    columnRestarted.useNode()
                }
                NodeUpdater.update(composer, arrangementPage, newRowPage)
                NodeUpdater.update(composer, innerChangeMarker1, rowUpdater)
                if (columnRestarted.inserting || columnRestarted.nextSlot() != innerHash1) {
                    ResourceUtils.updateCompositeKey(innerHash1, columnRestarted, innerHash1, newRowUpdater)
                }
                NodeUpdater.update(composer, innerChain1, rowChain)

                // The header is chosen by priority: editing wins over a reply, and with neither an
                // empty group is emitted.
                if (isEditing) {
                    val header2Restarted = composer as ComposerHandleImpl
                    header2Restarted.startReplaceGroup(961050199)
                    val headerText2 = StringResources.load(composer, R.string.comment_editing)
                    val headerStyle2 = TextStyleHolder.typography().large
                    val headerColor2 = (header2Restarted.readLocal(scheme) as ThemeColors).textPrimary
                    TextLabel.plain(headerText2, null, headerColor2, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle2, composer, 0, 0, 131066)
                    header2Restarted.endGroup(false)
                } else if (replyData != null) {
                    val userName = replyData.comment
                    val header1Restarted = composer as ComposerHandleImpl
                    header1Restarted.startReplaceGroup(961439683)
                    val headerText1 = StringResources.load(composer, R.string.comment_replying_to)
                    val headerStyle1 = TextStyleHolder.typography().large
                    val headerColor1 = (header1Restarted.readLocal(scheme) as ThemeColors).textPrimary
                    TextLabel.plain(headerText1, null, headerColor1, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle1, composer, 0, 0, 131066)
                    Spacing.space(composer, c.n(modifier, 8.0f))
                    // The reply chip is a weighted row with a rounded surface background, holding
                    // the avatar and the styled name, with 4 of padding from a.k.
                    val chipBase = androidx.compose.foundation.a.b(WeightModifier.weighted(modifier), (header1Restarted.readLocal(scheme) as ThemeColors).surface, RoundedShapes.percent(100f))
                    val chipRow = androidx.compose.foundation.layout.a.k(chipBase, 4.0f)
                    val chipAlignment = RowMeasure.policy(spaceBetween, innerAlignment, composer, 48)
                    val chipHash1 = header1Restarted.compoundKeyHash.hashCode()
                    val chipChange1 = header1Restarted.currentLocalMap()
                    val chipChain1 = ModifierMaterializer.materialize(composer, chipRow)
                    header1Restarted.startReusableNode()
                    if (header1Restarted.inserting) {
                        header1Restarted.createNode(factory0)
                    } else {
                        header1Restarted.useNode()
                    }
                    NodeUpdater.update(composer, chipAlignment, newRowPage)
                    NodeUpdater.update(composer, chipChange1, rowUpdater)
                    if (header1Restarted.inserting || header1Restarted.nextSlot() != chipHash1) {
                        ResourceUtils.updateCompositeKey(chipHash1, header1Restarted, chipHash1, newRowUpdater)
                    }
                    NodeUpdater.update(composer, chipChain1, rowChain)
                    // The avatar takes a 20-unit size modifier. It is given displayName as its
                    // slug and the medium text style.
                    val avatarSize = c.j(modifier, 20.0f)
                    // Null becomes "" for the avatar. The placeholder is used for null, empty, or
                    // when userName contains "default".
                    val avatarUrl = if (userName == null) "" else userName
                    val shouldPlaceholder = userName == null || userName.length == 0 || userName.contains("default", false)
                    val avatarSlug = replyData.displayName
                    val avatarStyle = TextStyleHolder.toStyle(TextStyleHolder.typography().medium)
                    ImageUploadComposables.avatar(avatarSize, avatarUrl, shouldPlaceholder, avatarSlug, avatarStyle, composer, 6, 0)
                    Spacing.space(composer, c.n(modifier, 6.0f))
                    val builder = composer as ComposerHandleImpl
                    builder.startReplaceGroup(1017291287)
                    // The name is built from two spans. For example, displayName "Display" and
                    // userName "handle" give "Display @handle": the first span is in textPrimary,
                    // then a plain space, then the rest in textSecondary.
                    val aSb = StyledTextBuilder()
                    val firstSpanColor = (builder.readLocal(scheme) as ThemeColors).textPrimary
                    val pushedFirst = aSb.pushStyle(SpanStyleSpec(firstSpanColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
                    // The finally blocks pop each pushed style even if append throws, so every
                    // push stays matched by a pop.
                    try {
                        aSb.append(replyData.displayName)
                    } finally {
                        aSb.pop(pushedFirst)
                    }
                    aSb.append(" ")
                    val secondSpanColor = (builder.readLocal(scheme) as ThemeColors).textSecondary
                    val pushedSecond = aSb.pushStyle(SpanStyleSpec(secondSpanColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
                    try {
                        aSb.append("@" + replyData.userName)
                    } finally {
                        aSb.pop(pushedSecond)
                    }
                    // The built annotated string is produced inside its own replace group, which
                    // is closed right after.
                    val annotated = aSb.build()
                    builder.endGroup(false)
                    val nameStyle = TextStyleHolder.typography().small
                    val namePadding = androidx.compose.foundation.layout.a.o(modifier, 0f, 0f, 4f, 0f, 11)
                    TextLabel.annotated(annotated, namePadding, 0L, 0L, 0L, 0L, 0, false, 1, 0, null, null, nameStyle, composer, 48, 24576, 245756)
                    // Closes the chip row node, then the replying group opened for non-null
                    // replyData.
                    builder.endGroup(true)
                    builder.endGroup(false)
                } else {
                    val noop = composer as ComposerHandleImpl
                    noop.startReplaceGroup(963715331)
                    noop.endGroup(false)
                }

                // Only while editing does a weighted spacer sit before the button. Otherwise an
                // empty group keeps the branch structure the same size.
                if (isEditing) {
                    val afterEditing = composer as ComposerHandleImpl
                    afterEditing.startReplaceGroup(963755693)
                    val afterPadding = WeightModifier.weighted(modifier)
                    Spacing.space(composer, afterPadding)
                    afterEditing.endGroup(false)
                } else {
                    val beforeEditing = composer as ComposerHandleImpl
                    beforeEditing.startReplaceGroup(963838339)
                    beforeEditing.endGroup(false)
                }

                // An 8-unit gap always separates the header area from the 28-unit button.
                val buttonGap = c.n(modifier, 8.0f)
                Spacing.space(composer, buttonGap)
                val buttonModifier = c.j(modifier, 28.0f)
                // The same button runs editHandler while editing and submitHandler otherwise.
                IconButtons.iconButton(if (isEditing) editHandler else submitHandler, buttonModifier, false, null, null, ButtonIcons.content, composer, 1572912, 60)
                // Closes the inner row node first, then the outer column node, which is the
                // reverse of the order they were started.
                outerRestarted.endGroup(true)
                outerRestarted.endGroup(true)
                return Unit
            }
        }
    }
}
