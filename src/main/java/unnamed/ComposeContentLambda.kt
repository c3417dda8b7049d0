/*
 * Implements five Compose bodies and one coroutine-channel callback behind one three-argument
 * function object, choosing the body from an integer case stored at construction. The two
 * secondary constructors set the slot order for cases 1 and 3. Every other case relies on callers
 * placing values in capturedA, capturedB and capturedC in the order its branch casts them. For
 * composable cases, invoke receives a receiver or padding first, the Composer second and an Int of
 * change flags third, and returns Unit; case 2 forwards its arguments to a channel helper and
 * returns that call's result. Each composable branch decides whether it may skip, then emits
 * layout nodes and remembered values in a fixed order, because the composer matches remembered
 * slots by call position.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel
import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType

import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance

/**
 * Composable content shared by several screens; [caseIndex] selects which body runs
 * with the captured values.
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val capturedC: Any?,
    @JvmField val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Stores dialogHost first, state second and function third, with case 1, matching the casts in
     * branch 1; passing them to the primary constructor in parameter order would break those
     * casts.
     */
    constructor(state: AudioDetailsUiState, function: Function1<Any?, Unit>, dialogHost: AudioDialogHost) :
        this(dialogHost, state, function, 1)

    /**
     * Keeps parameter order for case 3: state goes to capturedA, the view model to capturedB and
     * the callback to capturedC, exactly as branch 3 casts them.
     */
    constructor(state: UserCustomGroupUiState, viewModel: UsersCustomGroupsViewModel, function: Function1<Any?, Unit>) :
        this(state, viewModel, function, 3)

    /**
     * Dispatches on caseIndex; any value other than 0 to 4, negatives included, falls to the else
     * branch that renders the optional header, middle and footer column. Casts throw
     * ClassCastException when the captured values or arguments do not match the chosen case.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val index = caseIndex
        // Read once up front and shared by several branches as the base modifier.
        val modifierRoot = ModifierRoot.instance
        // Sentinel the composer returns for a slot with nothing stored yet; every remember block
        // below compares against it by identity to decide whether to build a new value.
        val empty = Composer.Empty
        val valueA = capturedA
        val valueC = capturedC
        val valueB = capturedB
        return when (index) {
            0 -> {
                val listState = valueA as ListScrollState
                val state = valueB as AudioDetailsUiState
                val function = valueC as Function1<Any?, Unit>
                val composer = o1 as Composer
                val changedFlags = o2 as Int
                // shouldRun is false only when bit 4 is set and bit 0 is clear. For example, flags
                // 16 mask to 16, which allows skipping, while flags 17 or 0 mask to 17 or 0 and
                // force the body to run.
                val shouldRun = (changedFlags and 0x11) != 16
                val impl = composer as Composer
                if (impl.shouldExecute(shouldRun, changedFlags and 1)) {
                    val fill: FillElement = androidx.compose.foundation.layout.c.c
                    // The two checks are joined with or, not ||, so both are evaluated and both
                    // record their values even when the first already reports a change;
                    // short-circuiting would shift every later slot.
                    val changed = impl.changedInstance(state) or impl.changed(function)
                    var content = impl.rememberedValue()
                    // The items lambda is rebuilt only on first composition or when the state
                    // instance or callback changed; otherwise the stored instance is reused, so
                    // the column receives the same content object.
                    if (changed || content === empty) {
                        content = ListItemsLambda(9, state, function)
                        impl.updateRememberedValue(content)
                    }
                    ListLayouts.column(fill, listState, null, null, null, null, false, null,
                        content as Function1<Any?, Unit>, impl, 6, 508)
                } else {
                    // Skipping jumps past the whole group, so nothing in this branch is re-emitted
                    // and previously emitted content stays as it was.
                    impl.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // Stays null unless a price exists, and is handed to AudioDetailsContent either
                // way.
                var priceText: String? = null
                val state = valueB as AudioDetailsUiState
                val function = valueC as Function1<Any?, Unit>
                val dialogHost = valueA as AudioDialogHost
                val composer = o1 as Composer
                val changedFlags = o2 as Int
                val shouldRun = (changedFlags and 0x11) != 16
                val impl = composer as Composer
                if (impl.shouldExecute(shouldRun, changedFlags and 1)) {
                    val firstCount = state.firstCount
                    val price = state.price
                    // hasDetails is true when either count is positive or a price exists. For
                    // example, firstCount 0, secondCount 2 and price null give true, while both
                    // counts at zero with no price give false.
                    val hasDetails = firstCount > 0 || state.secondCount > 0 || price != null
                    // Box policy at top-start alignment. Its node is opened below and closed by
                    // end(true) after the dialog section, so all content in this branch is emitted
                    // inside it.
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                    // The hash of the current composition position is taken before the node opens
                    // and written onto it below.
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(impl, modifierRoot)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    // Emit the box layout node
                    impl.startReusableNode()
                    // inserting is true when this position has no node yet, so one is created from
                    // the factory; on later passes the existing node at this position is reused.
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    // The node receives its measure policy, composition locals, key hash and
                    // modifier, in that order, through the shared setter functions.
                    NodeUpdater.set(impl, measurePolicy, UiNodeSetters.setMeasurePolicy)
                    NodeUpdater.set(impl, localMap, UiNodeSetters.setLocals)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    // The key hash is written only on insertion or when the stored value differs,
                    // which avoids a node update on every pass.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(impl, materialized, UiNodeSetters.setModifier)
                    val items = state.listItems
                    val firstCount1 = state.firstCount
                    val label = state.label
                    val secondCount = state.secondCount
                    // The two keys differ by one, so the composer treats the priced and unpriced
                    // paths as separate groups. priceText is formatted from price as a Double only
                    // inside the priced group.
                    if (price == null) {
                        impl.startReplaceGroup(-132432395)
                    } else {
                        impl.startReplaceGroup(-132432394)
                        priceText = StringResources.format(com.valvodor.loyalfanscreator.R.string.price_format,
                            arrayOf<Any?>(price.toDouble()), impl)
                    }
                    // Closes whichever replace group was opened above; both paths must end here so
                    // that later slots stay aligned.
                    impl.end(false)
                    val changed = impl.changedInstance(state) or impl.changed(function)
                    var action1 = impl.rememberedValue()
                    if (changed || action1 === empty) {
                        // AudioActionLambda captures both state and function, so it is rebuilt
                        // whenever either one changes.
                        action1 = AudioActionLambda(state, function, 0)
                        impl.updateRememberedValue(action1)
                    }
                    val function1 = action1 as Function0<Unit>
                    // The CallbackLambda actions capture only function, so only a change of
                    // function rebuilds them; they differ solely in their first constructor
                    // argument.
                    val changed1 = impl.changed(function)
                    var action2 = impl.rememberedValue()
                    if (changed1 || action2 === empty) {
                        action2 = CallbackLambda(9, function)
                        impl.updateRememberedValue(action2)
                    }
                    val function2 = action2 as Function0<Unit>
                    // No input is compared here, so the dialog-host action is built on the first
                    // pass and reused on every later pass.
                    var action3 = impl.rememberedValue()
                    if (action3 === empty) {
                        action3 = DialogHostLambda(dialogHost, 0)
                        impl.updateRememberedValue(action3)
                    }
                    val function3 = action3 as Function0<Unit>
                    val changed2 = impl.changed(function)
                    var action4 = impl.rememberedValue()
                    if (changed2 || action4 === empty) {
                        action4 = CallbackLambda(23, function)
                        impl.updateRememberedValue(action4)
                    }
                    val function4 = action4 as Function0<Unit>
                    val changed3 = impl.changed(function)
                    var action5 = impl.rememberedValue()
                    if (changed3 || action5 === empty) {
                        action5 = CallbackLambda(26, function)
                        impl.updateRememberedValue(action5)
                    }
                    val function5 = action5 as Function0<Unit>
                    // Same first-pass-only rule as the earlier dialog-host action, with a
                    // different second argument.
                    var action6 = impl.rememberedValue()
                    if (action6 === empty) {
                        action6 = DialogHostLambda(dialogHost, 1)
                        impl.updateRememberedValue(action6)
                    }
                    val function6 = action6 as Function0<Unit>
                    val changed4 = impl.changed(function)
                    var action7 = impl.rememberedValue()
                    if (changed4 || action7 === empty) {
                        action7 = CallbackLambda(27, function)
                        impl.updateRememberedValue(action7)
                    }
                    // Passes the seven remembered actions in the order they were built above,
                    // together with the list items, counts, label, hasDetails and priceText.
                    AudioDetailsContent.show(null, items, firstCount1, label, secondCount, function1, function2,
                        function3, function4, function5, function6, hasDetails, priceText, action7 as Function0<Unit>,
                        impl, 12582912, 6, 1)
                    // The close button and its two callbacks exist only while isDialogVisible
                    // holds; the empty group in the else branch keeps the group structure matching
                    // on both paths.
                    if (state.isDialogVisible) {
                        impl.startReplaceGroup(-131368784)
                        val changed5 = impl.changed(function)
                        var onSelect = impl.rememberedValue()
                        if (changed5 || onSelect === empty) {
                            // SelectionLambda is cast to Function1 because the button passes it
                            // one argument, unlike the Function0 close action.
                            onSelect = SelectionLambda(21, function)
                            impl.updateRememberedValue(onSelect)
                        }
                        val function7 = onSelect as Function1<Any?, Unit>
                        val changed6 = impl.changed(function)
                        var onClose = impl.rememberedValue()
                        if (changed6 || onClose === empty) {
                            onClose = CallbackLambda(28, function)
                            impl.updateRememberedValue(onClose)
                        }
                        CloseImageButtonKt.show(function7, onClose as Function0<Unit>, null, 0L, impl, 0)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-131039161)
                        impl.end(false)
                    }
                    // end(true) closes the box node opened before the price group.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                // This branch is not composable: o carries a Throwable, o1 is passed through
                // untyped and o2 carries the coroutine context.
                val channel = valueB as BufferedChannel<*>
                val instance = valueC as SelectInstance<*>
                val error = o as Throwable
                val context = o2 as CoroutineContext
                // The helper's return value becomes the result of invoke, unlike the composable
                // branches, which return Unit.
                BufferedChannel.b(capturedA, channel, instance, error, o1, context)
            }
            3 -> {
                val state = valueA as UserCustomGroupUiState
                val function = valueC as Function1<Any?, Unit>
                val model = valueB as UsersCustomGroupsViewModel
                val padding = o as ContentPadding
                val composer = o1 as Composer
                var changedFlags = o2 as Int
                // When neither bit 1 nor bit 2 is set, the branch compares padding itself and adds
                // 4 if it changed or 2 if it did not.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if ((composer as Composer).changed(padding)) 4 else 2)
                }
                // For example, incoming flags 16 with unchanged padding become 18, and 18 masked
                // with 0x13 equals 18, so skipping is allowed. Changed padding gives 20, which
                // masks to 16, so the body runs.
                val shouldRun = (changedFlags and 0x13) != 18
                val bit = changedFlags and 1
                val impl = composer as Composer
                if (impl.shouldExecute(bit, shouldRun)) {
                    val isLoading = state.isLoading
                    val searchInput = state.searchInput
                    val moreOptions = state.groupsMoreOptionsUiState
                    val ordering = state.orderingUiState
                    val groupType = state.fanGroupType
                    val baseModifier = ModifierRoot.instance
                    // Three mutually exclusive layouts follow: a loading box, an empty-list view,
                    // or the group panel. The CREATORS type never takes the first two, so it
                    // always reaches the panel.
                    if (isLoading && groupType != FansGroupType.CREATORS) {
                        impl.startReplaceGroup(564452369)
                        // Only the top value of the incoming padding is applied to the loading
                        // box.
                        BoxView.show(androidx.compose.foundation.layout.a.o(baseModifier, 0.0f, padding.top(), 0.0f,
                            0.0f, 13), impl, 0)
                        impl.end(false)
                    } else if (state.fansList.isEmpty() && groupType != FansGroupType.CREATORS) {
                        impl.startReplaceGroup(564685675)
                        // A non-empty search or a non-default ordering shows the empty-state
                        // message, flagged when ordering is not default. Otherwise the group
                        // buttons appear. For example, an empty search with default ordering
                        // reaches FansGroupButtons.
                        if (searchInput.length > 0 || !ordering.isDefault()) {
                            impl.startReplaceGroup(564767422)
                            EmptyStateMessage.show(androidx.compose.foundation.layout.a.j(baseModifier, padding),
                                !ordering.isDefault(), impl, 0, 0)
                            impl.end(false)
                        } else {
                            impl.startReplaceGroup(565018708)
                            val paddedModifier = androidx.compose.foundation.layout.a.o(baseModifier, 0.0f,
                                padding.top(), 0.0f, 0.0f, 13)
                            val groupType2 = state.fanGroupType
                            // The four button actions each capture only function and are rebuilt
                            // when it changes; they differ only in their first constructor
                            // argument.
                            val changed = impl.changed(function)
                            var action1 = impl.rememberedValue()
                            if (changed || action1 === empty) {
                                action1 = GroupActionLambda(15, function)
                                impl.updateRememberedValue(action1)
                            }
                            val function1 = action1 as Function0<Unit>
                            val changed1 = impl.changed(function)
                            var action2 = impl.rememberedValue()
                            if (changed1 || action2 === empty) {
                                action2 = GroupActionLambda(21, function)
                                impl.updateRememberedValue(action2)
                            }
                            val function2 = action2 as Function0<Unit>
                            val changed2 = impl.changed(function)
                            var action3 = impl.rememberedValue()
                            if (changed2 || action3 === empty) {
                                action3 = GroupActionLambda(23, function)
                                impl.updateRememberedValue(action3)
                            }
                            val function3 = action3 as Function0<Unit>
                            val changed3 = impl.changed(function)
                            var action4 = impl.rememberedValue()
                            if (changed3 || action4 === empty) {
                                action4 = GroupActionLambda(24, function)
                                impl.updateRememberedValue(action4)
                            }
                            FansGroupButtons.show(paddedModifier, groupType2, function1, function2, function3,
                                action4 as Function0<Unit>, impl, 0)
                            impl.end(false)
                        }
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(565719432)
                        val paddedModifier = androidx.compose.foundation.layout.a.o(baseModifier, 0.0f, padding.top(),
                            0.0f, 0.0f, 13)
                        val fansList = state.fansList
                        val sentList = state.friendshipSentList
                        val receivedList = state.friendshipReceivedList
                        val tabIndex = state.creatorsTabIndexSelected
                        val loading = state.isLoading
                        val loadingMore = state.isLoadingMore
                        val groupType2 = state.fanGroupType
                        // The panel receives all list data, loading flags, search input, the
                        // callback and the view model; it is the only one of the three layouts
                        // given the model.
                        GroupPanel.show(paddedModifier, fansList, sentList, receivedList, tabIndex, loading,
                            loadingMore, searchInput, ordering.isDefault(), groupType2, state.removedFans,
                            state.showUnblockDialogForUserId, function, model, impl, 0)
                        impl.end(false)
                    }
                    // The ordering sheet takes three content slots. The first two depend on the
                    // mapped group type, and the third is built whenever the sheet is visible.
                    if (ordering.isSheetVisible) {
                        impl.startReplaceGroup(566766395)
                        val changed = impl.changed(function)
                        var onDismiss = impl.rememberedValue()
                        if (changed || onDismiss === empty) {
                            onDismiss = GroupActionLambda(25, function)
                            impl.updateRememberedValue(onDismiss)
                        }
                        val function1 = onDismiss as Function0<Unit>
                        // Looks up the group type's ordinal in a switch-mapping table. The mapped
                        // value, not the ordinal, chooses the slot contents below.
                        val mappings =
                            FansGroupTypeMappings.`$SwitchMap$com$valvodor$loyalfanscreator$userlib$response$v2$FansGroupType`
                        // Mapped values 1 to 4 select GroupSheetContentLambda cases 4 to 7, and
                        // any other value leaves firstSlot null. For example, mapped 3 gives case
                        // 6.
                        val firstSlot = when (mappings[groupType.ordinal]) {
                            1 -> {
                                impl.startReplaceGroup(567007730)
                                val slot = ComposableLambdas.remember(-2058140314,
                                    GroupSheetContentLambda(state, function, 4), impl)
                                impl.end(false)
                                slot
                            }
                            2 -> {
                                impl.startReplaceGroup(567176308)
                                val slot = ComposableLambdas.remember(71354909,
                                    GroupSheetContentLambda(state, function, 5), impl)
                                impl.end(false)
                                slot
                            }
                            3 -> {
                                impl.startReplaceGroup(567346870)
                                val slot = ComposableLambdas.remember(173831902,
                                    GroupSheetContentLambda(state, function, 6), impl)
                                impl.end(false)
                                slot
                            }
                            4 -> {
                                impl.startReplaceGroup(567511604)
                                val slot = ComposableLambdas.remember(276308895,
                                    GroupSheetContentLambda(state, function, 7), impl)
                                impl.end(false)
                                slot
                            }
                            else -> {
                                impl.startReplaceGroup(567655939)
                                impl.end(false)
                                null
                            }
                        }
                        // Mapped 1 or 6 select case 1; mapped 2, 3 or 5 select case 8; mapped 4
                        // selects case 0; anything else gives null. For example, mapped 6 gives a
                        // null firstSlot but a case 1 secondSlot.
                        val secondSlot = when (mappings[groupType.ordinal]) {
                            1, 6 -> {
                                impl.startReplaceGroup(568286449)
                                val slot = ComposableLambdas.remember(-1280493379,
                                    GroupSheetContentLambda(state, function, 1), impl)
                                impl.end(false)
                                slot
                            }
                            2, 3, 5 -> {
                                impl.startReplaceGroup(567900499)
                                val slot = ComposableLambdas.remember(782501701,
                                    GroupSheetContentLambda(state, function, 8), impl)
                                impl.end(false)
                                slot
                            }
                            4 -> {
                                impl.startReplaceGroup(568068147)
                                val slot = ComposableLambdas.remember(-1382970372,
                                    GroupSheetContentLambda(state, function, 0), impl)
                                impl.end(false)
                                slot
                            }
                            else -> {
                                impl.startReplaceGroup(568433667)
                                impl.end(false)
                                null
                            }
                        }
                        // The third slot always wraps GroupSheetContentLambda case 2, whatever the
                        // group type.
                        GroupActionButtons.show(function1, firstSlot, secondSlot,
                            ComposableLambdas.remember(554459932, GroupSheetContentLambda(state, function, 2), impl),
                            impl, 24582)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(569085288)
                        impl.end(false)
                    }
                    // The delete, clear and rename dialogs and the options sheet are separate
                    // checks, so several can appear in one pass. Each absent one still opens and
                    // closes an empty group to keep slots aligned.
                    if (moreOptions.showDeleteDialog) {
                        impl.startReplaceGroup(569211334)
                        // The three dialog strings are looked up on every pass while the dialog is
                        // shown.
                        val title = StringResources.get(impl,
                            com.valvodor.loyalfanscreator.R.string.option_delete_group)
                        val confirmText = StringResources.get(impl,
                            com.valvodor.loyalfanscreator.R.string.fans_creators_delete)
                        val cancelText = StringResources.get(impl,
                            com.valvodor.loyalfanscreator.R.string.fans_creators_cancel)
                        val changed = impl.changed(function)
                        var onConfirm = impl.rememberedValue()
                        if (changed || onConfirm === empty) {
                            onConfirm = GroupActionLambda(16, function)
                            impl.updateRememberedValue(onConfirm)
                        }
                        val function1 = onConfirm as Function0<Unit>
                        val changed1 = impl.changed(function)
                        var onCancel = impl.rememberedValue()
                        if (changed1 || onCancel === empty) {
                            onCancel = GroupActionLambda(17, function)
                            impl.updateRememberedValue(onCancel)
                        }
                        // The dialog body is a remembered GroupDeleteContentLambda over state, so
                        // the body depends on the current state.
                        GroupDeleteDialog.show(title, function1, confirmText, cancelText, onCancel as Function0<Unit>,
                            false, null, 0L, false,
                            ComposableLambdas.remember(-961777679, GroupDeleteContentLambda(state, 0), impl), impl,
                            805306368, 480)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(569934440)
                        impl.end(false)
                    }
                    if (moreOptions.showClearDialog) {
                        impl.startReplaceGroup(570058998)
                        val title = StringResources.get(impl,
                            com.valvodor.loyalfanscreator.R.string.option_clear_group)
                        val confirmText = StringResources.get(impl,
                            com.valvodor.loyalfanscreator.R.string.fans_creators_clear)
                        val cancelText = StringResources.get(impl,
                            com.valvodor.loyalfanscreator.R.string.fans_creators_cancel)
                        val changed = impl.changed(function)
                        var onConfirm = impl.rememberedValue()
                        if (changed || onConfirm === empty) {
                            onConfirm = GroupActionLambda(18, function)
                            impl.updateRememberedValue(onConfirm)
                        }
                        val function1 = onConfirm as Function0<Unit>
                        val changed1 = impl.changed(function)
                        var onCancel = impl.rememberedValue()
                        if (changed1 || onCancel === empty) {
                            onCancel = GroupActionLambda(19, function)
                            impl.updateRememberedValue(onCancel)
                        }
                        // Reuses the same dialog composable with the clear texts and the fixed
                        // GroupDialogs.clearContent body, which does not depend on state.
                        GroupDeleteDialog.show(title, function1, confirmText, cancelText, onCancel as Function0<Unit>,
                            false, null, 0L, false, GroupDialogs.clearContent, impl, 805306368, 480)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(570766728)
                        impl.end(false)
                    }
                    if (moreOptions.showRenameDialog) {
                        impl.startReplaceGroup(570871136)
                        val title = StringResources.get(impl,
                            com.valvodor.loyalfanscreator.R.string.option_rename_group)
                        // The current group title is passed into the dialog alongside the dialog
                        // title and the save text.
                        val groupTitle = state.title
                        val saveText = StringResources.get(impl,
                            com.valvodor.loyalfanscreator.R.string.fans_creators_save)
                        val changed = impl.changed(function)
                        var onSave = impl.rememberedValue()
                        if (changed || onSave === empty) {
                            // onSave is cast to Function1 because the dialog passes it one
                            // argument, while onDismiss takes none.
                            onSave = RenameLambda(12, function)
                            impl.updateRememberedValue(onSave)
                        }
                        val function1 = onSave as Function1<Any?, Unit>
                        val changed1 = impl.changed(function)
                        var onDismiss = impl.rememberedValue()
                        if (changed1 || onDismiss === empty) {
                            onDismiss = GroupActionLambda(20, function)
                            impl.updateRememberedValue(onDismiss)
                        }
                        RenameGroupDialog.show(title, groupTitle, saveText, function1, onDismiss as Function0<Unit>,
                            false, impl, 0, 32)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(571292488)
                        impl.end(false)
                    }
                    if (moreOptions.showOptionsSheet) {
                        impl.startReplaceGroup(571484471)
                        val changed = impl.changed(function)
                        var onDismiss = impl.rememberedValue()
                        if (changed || onDismiss === empty) {
                            onDismiss = GroupActionLambda(22, function)
                            impl.updateRememberedValue(onDismiss)
                        }
                        // The sheet body is a remembered GroupSheetContentLambda case 3 over state
                        // and function.
                        OptionsSheet.show(null, onDismiss as Function0<Unit>, 0L,
                            ComposableLambdas.remember(-1751520498, GroupSheetContentLambda(state, function, 3), impl),
                            impl, 3072)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(575160296)
                        impl.end(false)
                    }
                    // groupFansState is collected from the view model. Its value is read and cast
                    // to GroupFansUiState at each use below, so each read sees the value current
                    // at that point.
                    val groupFansState = StateCollector.collect(model.groupFansState, impl)
                    val primaryEventId = state.primaryEventId
                    // The two state-driven effects are rebuilt when the state or model instance
                    // changes; they differ only in their last constructor argument, 0 or 1.
                    val changed = impl.changedInstance(state) or impl.changedInstance(model)
                    var effect1 = impl.rememberedValue()
                    if (changed || effect1 === empty) {
                        effect1 = GroupLaunchedEffect(state, model, null, 0)
                        impl.updateRememberedValue(effect1)
                    }
                    // Passes primaryEventId as the key argument of the launch call, together with
                    // the remembered effect.
                    Effects.launch(impl, primaryEventId, effect1 as Function2<Any?, Any?, Any?>)
                    val secondaryEventId = state.secondaryEventId
                    val changed1 = impl.changedInstance(state) or impl.changedInstance(model)
                    var effect2 = impl.rememberedValue()
                    if (changed1 || effect2 === empty) {
                        effect2 = GroupLaunchedEffect(state, model, null, 1)
                        impl.updateRememberedValue(effect2)
                    }
                    Effects.launch(impl, secondaryEventId, effect2 as Function2<Any?, Any?, Any?>)
                    // The next three launches take eventId, firstMessage and secondMessage from
                    // the collected state as keys. Each uses a GroupStateEffect that is rebuilt
                    // when the collected state or the callback changes.
                    val eventId = (groupFansState.value as GroupFansUiState).eventId
                    val changed2 = impl.changed(groupFansState) or impl.changed(function)
                    var effect3 = impl.rememberedValue()
                    if (changed2 || effect3 === empty) {
                        effect3 = GroupStateEffect(function, groupFansState, null, 2)
                        impl.updateRememberedValue(effect3)
                    }
                    Effects.launch(impl, eventId, effect3 as Function2<Any?, Any?, Any?>)
                    val firstMessage = (groupFansState.value as GroupFansUiState).firstMessage
                    val changed3 = impl.changed(groupFansState) or impl.changed(function)
                    var effect4 = impl.rememberedValue()
                    if (changed3 || effect4 === empty) {
                        effect4 = GroupStateEffect(groupFansState, function, null, 3)
                        impl.updateRememberedValue(effect4)
                    }
                    Effects.launch(impl, firstMessage, effect4 as Function2<Any?, Any?, Any?>)
                    val secondMessage = (groupFansState.value as GroupFansUiState).secondMessage
                    val changed4 = impl.changed(groupFansState) or impl.changed(function)
                    var effect5 = impl.rememberedValue()
                    if (changed4 || effect5 === empty) {
                        effect5 = GroupStateEffect(groupFansState, function, null, 4)
                        impl.updateRememberedValue(effect5)
                    }
                    Effects.launch(impl, secondMessage, effect5 as Function2<Any?, Any?, Any?>)
                    // The reset-filter dialog appears only while the collected state asks for it,
                    // with a dismiss action built over the model.
                    if ((groupFansState.value as GroupFansUiState).isFilterResetNeeded) {
                        impl.startReplaceGroup(577704776)
                        val changed5 = impl.changedInstance(model)
                        var onDismiss = impl.rememberedValue()
                        if (changed5 || onDismiss === empty) {
                            onDismiss = ViewModelLambda(model, 1)
                            impl.updateRememberedValue(onDismiss)
                        }
                        CustomGroupsComposablesKt.resetFilterDialog(model, onDismiss as Function0<Unit>, impl, 0)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(578319816)
                        impl.end(false)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                // Case 4 renders a full-width row that holds a clickable add-option row followed
                // by the clickable limit text.
                val onAddOption = valueA as Function0<Unit>
                val limitDays = valueB as String
                val onLimitClick = valueC as Function0<Unit>
                val composer = o1 as Composer
                val changedFlags = o2 as Int
                val shouldRun = (changedFlags and 0x11) != 16
                val bit = changedFlags and 1
                val impl = composer as Composer
                if (impl.shouldExecute(bit, shouldRun)) {
                    val rowModifier = androidx.compose.foundation.layout.c.d(modifierRoot, 1.0f)
                    val verticalAlignment = Alignments.centerVertically
                    val arrangement = Arrangements.horizontalStart
                    // The outer and inner rows use the same arrangement and vertical alignment,
                    // but each builds its own measure policy.
                    val rowPolicy = RowPolicies.measurePolicy(arrangement, verticalAlignment, impl, 48)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(impl, rowModifier)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    // Emit the outer row node
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
                    val setLocals = UiNodeSetters.setLocals
                    NodeUpdater.set(impl, localMap, setLocals)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeSetters.setModifier
                    NodeUpdater.set(impl, materialized, setModifier)
                    // Weight 1 with fill true makes the clickable row take the width left over in
                    // the outer row after the limit text is measured.
                    val innerModifier = ClickModifiers.clickable(modifierRoot, onAddOption, impl)
                        .then(LayoutWeightElement(1.0f, true))
                    val innerPolicy = RowPolicies.measurePolicy(arrangement, verticalAlignment, impl, 48)
                    val innerKeyHash = impl.compoundKeyHash.hashCode()
                    val innerLocalMap = impl.currentCompositionLocalMap()
                    val innerMaterialized = ModifierMaterializer.materialize(impl, innerModifier)
                    // Emit the clickable "add option" row node
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, innerPolicy, setMeasurePolicy)
                    NodeUpdater.set(impl, innerLocalMap, setLocals)
                    if (impl.inserting || impl.rememberedValue() != innerKeyHash) {
                        KeyHashUpdater.update(innerKeyHash, impl, innerKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(impl, innerMaterialized, setModifier)
                    val colorsLocal = AppTheme.localColors
                    // Both the icon tint and its background come from the AppColors currently
                    // provided by the theme.
                    val iconBackground = (impl.consume(colorsLocal) as AppColors).accentBackground
                    ArrowImage.show(null, com.valvodor.loyalfanscreator.R.drawable.ic_plus_solid, null, null,
                        (impl.consume(colorsLocal) as AppColors).accent, iconBackground, 14.0f, 10.0f, impl,
                        14155776, 13)
                    SpacerComponent.show(impl, androidx.compose.foundation.layout.c.n(modifierRoot, 4.0f))
                    val addText = StringResources.get(impl,
                        com.valvodor.loyalfanscreator.R.string.post_poll_add_new_option)
                    val addStyle = TextStyles.style(TextStyles.current().body)
                    StyledText.show(addText, null, (impl.consume(colorsLocal) as AppColors).accent, 0L, 0L, null, null,
                        0L, 0, false, 0, 0, null, addStyle, impl, 0, 0, 131066)
                    // Closes the inner clickable row, so the limit text that follows is emitted
                    // into the outer row.
                    impl.end(true)
                    val groupKey: Int
                    val resId: Int
                    val limitText: String
                    // limitDays must be empty or parse as an Int, because toInt throws
                    // NumberFormatException otherwise. Empty gives the no-limit text, "1" or "01"
                    // gives the single-day text, and any other number such as "7" is formatted
                    // into the days text.
                    if (limitDays.length == 0) {
                        groupKey = 2102848328
                        resId = com.valvodor.loyalfanscreator.R.string.post_poll_limit_no_limit
                        limitText = StringUtils.groupedString(impl, groupKey, resId, impl, false)
                    } else if (limitDays.toInt() != 1) {
                        // Only this branch opens its replace group here; the other two pass a
                        // group key to groupedString instead.
                        impl.startReplaceGroup(2102854020)
                        limitText = StringResources.format(com.valvodor.loyalfanscreator.R.string.post_poll_limit_days,
                            arrayOf<Any?>(limitDays), impl)
                        impl.end(false)
                    } else {
                        groupKey = 2102850129
                        resId = com.valvodor.loyalfanscreator.R.string.post_poll_limit_day
                        limitText = StringUtils.groupedString(impl, groupKey, resId, impl, false)
                    }
                    val limitStyle = TextStyles.style(TextStyles.current().body)
                    val limitColor = (impl.consume(colorsLocal) as AppColors).accent
                    // The limit text is clickable on its own and calls onLimitClick, separately
                    // from the add-option row.
                    StyledText.show(limitText, ClickModifiers.clickable(modifierRoot, onLimitClick, impl), limitColor,
                        0L, 0L, null, null, 0L, 0, false, 0, 0, null, limitStyle, impl, 0, 0, 131064)
                    // Closes the outer row node opened at the start of this branch.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any of the three sections may be null, and a null section emits only an empty
                // group.
                val header = valueA as Function3<Any?, Any?, Any?, Any?>?
                val middle = valueB as Function3<Any?, Any?, Any?, Any?>?
                val footer = valueC as Function3<Any?, Any?, Any?, Any?>?
                val composer = o1 as Composer
                val changedFlags = o2 as Int
                // Same skip rule as the other branches: flags 16 allow skipping, while 17 or 0
                // force the body to run.
                val shouldRun = (changedFlags and 0x11) != 16
                val bit = changedFlags and 1
                val impl = composer as Composer
                if (impl.shouldExecute(bit, shouldRun)) {
                    val baseModifier = ModifierRoot.instance
                    val paddedModifier = androidx.compose.foundation.layout.a.o(baseModifier, 12.0f, 16.0f, 12.0f,
                        0.0f, 8)
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.verticalTop, Alignments.start, impl, 0)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(impl, paddedModifier)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    // Emit the column node holding the optional sections
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(impl, columnPolicy, UiNodeSetters.setMeasurePolicy)
                    NodeUpdater.set(impl, localMap, UiNodeSetters.setLocals)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(impl, materialized, UiNodeSetters.setModifier)
                    // The same column scope is passed to each section as its receiver, with 6 as
                    // its flags argument.
                    val scope = ColumnScope.instance
                    // A present header is followed by a divider; middle gets a spacer before it
                    // and a divider after; footer gets only a spacer before. For example, header
                    // and footer alone give header, divider, spacer, footer.
                    if (header == null) {
                        // The keys for the null and non-null paths of each section differ by one,
                        // so the composer keeps the two paths apart.
                        impl.startReplaceGroup(-1951496402)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-1951496401)
                        header.invoke(scope, impl, 6)
                        DividerLine.show(null, 1.0f, (impl.consume(AppTheme.localColors) as AppColors).divider, impl,
                            48, 1)
                        impl.end(false)
                    }
                    if (middle == null) {
                        impl.startReplaceGroup(-1951347137)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-1951347136)
                        SpacerComponent.show(impl, androidx.compose.foundation.layout.c.e(baseModifier, 12.0f))
                        middle.invoke(scope, impl, 6)
                        DividerLine.show(null, 1.0f, (impl.consume(AppTheme.localColors) as AppColors).divider, impl,
                            48, 1)
                        impl.end(false)
                    }
                    if (footer == null) {
                        impl.startReplaceGroup(-1951150287)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-1951150286)
                        SpacerComponent.show(impl, androidx.compose.foundation.layout.c.e(baseModifier, 12.0f))
                        footer.invoke(scope, impl, 6)
                        impl.end(false)
                    }
                    // Closes the column node that holds the sections.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
