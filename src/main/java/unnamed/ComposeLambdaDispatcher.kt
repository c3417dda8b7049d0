/*
 * Implements one two-argument function object that stands in for many composable, pointer, scroll
 * and layout callbacks, and picks its behaviour from the integer kind fixed at construction. Each
 * constructor stores up to three captured values in primary, function and secondary. invoke casts
 * them back to the types the chosen branch expects, so the constructor used and the kind number
 * must agree with that branch's casts, or invoke fails with a ClassCastException. Most branches
 * treat p1 as the Composer: they either forward to a single composable or build UI inline, keeping
 * event lambdas remembered in the composer's slots. Branches 5, 16 and 18 instead handle a drag
 * change, a scroll amount and a tab-row measurement.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

import androidx.lifecycle.LifecycleOwner
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject
import com.valvodor.loyalfanscreator.userlib.response.v2.UserReportReason
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreFilters
import java.util.Locale
import kotlin.jvm.internal.Ref

// Shared lambda class: [kind] selects the behaviour, the three fields hold the captured values.
class ComposeLambdaDispatcher : (Any?, Any?) -> Any? {
    /**
     * Branch selector read by invoke. Values 0 to 25 have their own branch, and every other value
     * reaches the badge branch at the end.
     */
    @JvmField val kind: Int
    /**
     * function, primary and secondary are untyped slots whose meaning depends on kind. Despite its
     * name, function holds a string, an insets spec, a LongHolder or scroll logic in some
     * branches, so check the branch before assuming it is callable.
     */
    @JvmField val function: Any?
    @JvmField val primary: Any?
    @JvmField val secondary: Any?

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Reads the kind once, then dispatches. Every branch returns Unit except 18, which returns
        // the layout result it builds. In composable branches p1 is the Composer and p2, where
        // read, is the changed bitmask from the caller; arguments of the wrong type throw on the
        // casts.
        val kind = this.kind
        // Resource id used as the reaction text colour in branches 10 to 15 whenever the message
        // has no accent colour.
        val secondaryTextColor = R.color.app_text_color_secondary
        // Sentinel that rememberedValue returns for a slot never written. Each remember block
        // below compares against it by identity to decide whether to build a new lambda.
        val empty = Composer.Empty
        when (kind) {
            // Forwards the owner and both callbacks to LifecycleEffects.observe. Like the other
            // forwarding branches, it ignores p2 and passes flags computed by updateChangedFlags
            // from a constant instead.
            0 -> {
                LifecycleEffects.observe(
                    primary as LifecycleOwner,
                    function as Function1<*, *>,
                    secondary as Function0<*>,
                    p1 as Composer,
                    ChangeFlagsUtil.updateChangedFlags(1),
                )
                return Unit
            }
            // Draws a chip list from the captured list and two callbacks. function is passed
            // before secondary here, so the constructor that filled them decides which callback
            // lands in which parameter.
            1 -> {
                ChipListViews.chipList(
                    primary as List<*>,
                    function as Function1<*, *>,
                    secondary as Function1<*, *>,
                    p1 as Composer,
                    ChangeFlagsUtil.updateChangedFlags(1),
                )
                return Unit
            }
            // Renders an audio row; the modifier kept in secondary is passed after the callback
            // held in function.
            2 -> {
                AudioItems.audioRow(
                    primary as AudioItem,
                    function as Function1<*, *>,
                    secondary as Modifier,
                    p1 as Composer,
                    ChangeFlagsUtil.updateChangedFlags(9),
                )
                return Unit
            }
            // Wraps a section around captured content: secondary must be a ComposableLambda, and
            // function holds the insets spec rather than a callback.
            3 -> {
                SectionViews.section(
                    primary as Modifier,
                    function as InsetsSpec,
                    secondary as ComposableLambda,
                    p1 as Composer,
                    ChangeFlagsUtil.updateChangedFlags(385),
                )
                return Unit
            }
            // Draws the whole post-creation screen. It emits the main content first, then each
            // dialog or sheet whose flag in the current state is set, and finally the options row,
            // attachments and media section. Every callback is wrapped as a lambda remembered in
            // the composer.
            4 -> {
                val onEvent = function as Function1<*, *>
                val viewModel = primary as CreatePostViewModelV2
                val uiState = secondary as ObservedState
                val changed = p2 as Int
                val composer = p1 as Composer
                // The low two bits of changed tell the composer whether inputs may differ. Only
                // the value 2 allows skipping, in which case the else branch calls skipToGroupEnd
                // so the existing slots stay in place.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // uiState.value is read again for each section rather than once, so each
                    // section uses the state returned at that read.
                    CreatePostContent.content(uiState.value as CreatePostUiState, onEvent, composer, 0, 0)
                    // Each optional dialog sits in a replace group with its own key in both
                    // branches. Showing or hiding one dialog therefore does not shift the slot
                    // positions of the groups that follow.
                    if ((uiState.value as CreatePostUiState).inputDialog.visible) {
                        composer.startReplaceGroup(1444997674)
                        // Remember pattern: a new wrapper is built only when onEvent changed since
                        // the last composition or the slot is still empty; otherwise the same
                        // lambda instance is reused. These calls must run in the same order on
                        // every composition, because remembered slots are matched by position.
                        val changedDismiss = composer.changed(onEvent)
                        var onDismiss = composer.rememberedValue()
                        if (changedDismiss || onDismiss === empty) {
                            onDismiss = PostEventAction(3, onEvent)
                            composer.updateRememberedValue(onDismiss)
                        }
                        val changedConfirm = composer.changed(onEvent)
                        var onConfirm = composer.rememberedValue()
                        if (changedConfirm || onConfirm === empty) {
                            onConfirm = PostValueAction(21, onEvent)
                            composer.updateRememberedValue(onConfirm)
                        }
                        // The confirm wrapper takes a value, while dismiss takes none; both
                        // forward to onEvent through their wrappers.
                        InputDialogs.textInputDialog(
                            onDismiss as Function0<*>,
                            onConfirm as Function1<*, *>,
                            (uiState.value as CreatePostUiState).inputDialog.text,
                            composer,
                            0,
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1445302311)
                        composer.endGroup(false)
                    }
                    if ((uiState.value as CreatePostUiState).amountDialog.visible) {
                        composer.startReplaceGroup(1445395032)
                        // The amount is read from state before the callbacks are remembered.
                        // Dismiss and confirm both wrap onEvent and differ only by wrapper class
                        // and the code passed to it.
                        val amount = (uiState.value as CreatePostUiState).amountDialog.amount
                        val changedDismiss = composer.changed(onEvent)
                        var onDismiss = composer.rememberedValue()
                        if (changedDismiss || onDismiss === empty) {
                            onDismiss = PostDialogAction(29, onEvent)
                            composer.updateRememberedValue(onDismiss)
                        }
                        val changedConfirm = composer.changed(onEvent)
                        var onConfirm = composer.rememberedValue()
                        if (changedConfirm || onConfirm === empty) {
                            onConfirm = PostValueAction(22, onEvent)
                            composer.updateRememberedValue(onConfirm)
                        }
                        // AmountDialogs.show takes the dismiss callback before the confirm
                        // callback.
                        AmountDialogs.show(amount, onDismiss as Function0<*>, onConfirm as Function1<*, *>, composer, 0)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1445788391)
                        composer.endGroup(false)
                    }
                    // Here confirm is remembered before dismiss, the reverse of the dialogs above.
                    // Reordering these blocks would change which slot each lambda occupies.
                    if ((uiState.value as CreatePostUiState).textDialog.visible) {
                        composer.startReplaceGroup(1445868588)
                        val text = (uiState.value as CreatePostUiState).textDialog.text
                        val changedConfirm = composer.changed(onEvent)
                        var onConfirm = composer.rememberedValue()
                        if (changedConfirm || onConfirm === empty) {
                            onConfirm = PostValueAction(23, onEvent)
                            composer.updateRememberedValue(onConfirm)
                        }
                        val changedDismiss = composer.changed(onEvent)
                        var onDismiss = composer.rememberedValue()
                        if (changedDismiss || onDismiss === empty) {
                            onDismiss = PostEventAction(0, onEvent)
                            composer.updateRememberedValue(onDismiss)
                        }
                        // TextDialogs.show takes the confirm callback before the dismiss callback,
                        // matching the order in which they were remembered.
                        TextDialogs.show(text, onConfirm as Function1<*, *>, onDismiss as Function0<*>, composer, 0, 0)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1446140551)
                        composer.endGroup(false)
                    }
                    if ((uiState.value as CreatePostUiState).showExpirationDialog) {
                        composer.startReplaceGroup(1446234233)
                        // The confirm label is upper-cased with Locale.ROOT, so the result does
                        // not depend on the device locale; the cancel label keeps its resource
                        // casing.
                        val title = ComposeStrings.string(composer, R.string.edit_expiration_date_title)
                        val confirmText = ComposeStrings.string(composer, R.string.confirm_text)
                            .uppercase(Locale.ROOT)
                        val cancelText = ComposeStrings.string(composer, R.string.cancel_button)
                        val changedDismiss = composer.changed(onEvent)
                        var onDismiss = composer.rememberedValue()
                        if (changedDismiss || onDismiss === empty) {
                            onDismiss = PostEventAction(1, onEvent)
                            composer.updateRememberedValue(onDismiss)
                        }
                        val changedConfirm = composer.changed(onEvent)
                        var onConfirm = composer.rememberedValue()
                        if (changedConfirm || onConfirm === empty) {
                            onConfirm = PostEventAction(2, onEvent)
                            composer.updateRememberedValue(onConfirm)
                        }
                        // The content argument DialogContents.editExpirationContent supplies the
                        // dialog body. The remaining arguments and flags are passed as shown,
                        // identical across the three alert dialogs in this branch.
                        AlertDialogs.show(
                            title, onDismiss as Function0<*>, confirmText, cancelText, onConfirm as Function0<*>,
                            false, null, 0L, false, DialogContents.editExpirationContent, composer, 805306368, 480,
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1446872647)
                        composer.endGroup(false)
                    }
                    // The options row is always shown. Its two callbacks are remembered directly
                    // in the surrounding group, outside any replace group.
                    val options = (uiState.value as CreatePostUiState).options
                    val caption = (uiState.value as CreatePostUiState).caption
                    val changedOptionChange = composer.changed(onEvent)
                    var onOptionChange = composer.rememberedValue()
                    if (changedOptionChange || onOptionChange === empty) {
                        onOptionChange = PostValueAction(24, onEvent)
                        composer.updateRememberedValue(onOptionChange)
                    }
                    val changedOptionClick = composer.changed(onEvent)
                    var onOptionClick = composer.rememberedValue()
                    if (changedOptionClick || onOptionClick === empty) {
                        onOptionClick = PostEventAction(4, onEvent)
                        composer.updateRememberedValue(onOptionClick)
                    }
                    PostOptionsSection.optionsRow(
                        options, caption, onOptionChange as Function1<*, *>, onOptionClick as Function0<*>, composer, 0,
                    )
                    // The attachments section is likewise unconditional; its value callback uses
                    // code 25 and its click callback code 8.
                    val attachments = (uiState.value as CreatePostUiState).attachmentsState
                    val changedAttachmentChange = composer.changed(onEvent)
                    var onAttachmentChange = composer.rememberedValue()
                    if (changedAttachmentChange || onAttachmentChange === empty) {
                        onAttachmentChange = PostValueAction(25, onEvent)
                        composer.updateRememberedValue(onAttachmentChange)
                    }
                    val changedAttachmentClick = composer.changed(onEvent)
                    var onAttachmentClick = composer.rememberedValue()
                    if (changedAttachmentClick || onAttachmentClick === empty) {
                        onAttachmentClick = PostEventAction(8, onEvent)
                        composer.updateRememberedValue(onAttachmentClick)
                    }
                    AttachmentsSection.show(
                        attachments, onAttachmentChange as Function1<*, *>, onAttachmentClick as Function0<*>, composer, 0, 0,
                    )
                    // Four separate no-argument actions are remembered for the media section:
                    // three wrap onEvent as PostEventAction and one as PostMediaAction, each in
                    // its own slot.
                    val mediaLoading = (uiState.value as CreatePostUiState).mediaLoading
                    val mediaSelection = (uiState.value as CreatePostUiState).mediaSelection
                    val changedFirstAction = composer.changed(onEvent)
                    var firstAction = composer.rememberedValue()
                    if (changedFirstAction || firstAction === empty) {
                        firstAction = PostEventAction(14, onEvent)
                        composer.updateRememberedValue(firstAction)
                    }
                    val changedSecondAction = composer.changed(onEvent)
                    var secondAction = composer.rememberedValue()
                    if (changedSecondAction || secondAction === empty) {
                        secondAction = PostEventAction(19, onEvent)
                        composer.updateRememberedValue(secondAction)
                    }
                    val changedThirdAction = composer.changed(onEvent)
                    var thirdAction = composer.rememberedValue()
                    if (changedThirdAction || thirdAction === empty) {
                        thirdAction = PostEventAction(29, onEvent)
                        composer.updateRememberedValue(thirdAction)
                    }
                    val changedFourthAction = composer.changed(onEvent)
                    var fourthAction = composer.rememberedValue()
                    if (changedFourthAction || fourthAction === empty) {
                        fourthAction = PostMediaAction(6, onEvent)
                        composer.updateRememberedValue(fourthAction)
                    }
                    CreatePostContent.mediaSection(
                        mediaLoading, mediaSelection,
                        firstAction as Function0<*>, secondAction as Function0<*>, thirdAction as Function0<*>,
                        fourthAction as Function0<*>, false, composer, 0, 64,
                    )
                    // The error dialog's dismiss goes through onEvent, but its retry is keyed on
                    // the view model instance with changedInstance. It is rebuilt only when a
                    // different view model arrives.
                    if ((uiState.value as CreatePostUiState).showErrorDialog) {
                        composer.startReplaceGroup(1447904110)
                        val title = ComposeStrings.string(composer, R.string.oops_text)
                        val changedDismiss = composer.changed(onEvent)
                        var onDismiss = composer.rememberedValue()
                        if (changedDismiss || onDismiss === empty) {
                            onDismiss = PostMediaAction(12, onEvent)
                            composer.updateRememberedValue(onDismiss)
                        }
                        val retryText = ComposeStrings.string(composer, R.string.retry_text)
                        val cancelText = ComposeStrings.string(composer, R.string.cancel_button)
                        val changedConfirm = composer.changedInstance(viewModel)
                        var onConfirm = composer.rememberedValue()
                        if (changedConfirm || onConfirm === empty) {
                            // ViewModelAction wraps the view model itself with code 1, so retry
                            // reaches it directly rather than through onEvent.
                            onConfirm = ViewModelAction(viewModel, 1)
                            composer.updateRememberedValue(onConfirm)
                        }
                        AlertDialogs.show(
                            title, onDismiss as Function0<*>, retryText, cancelText, onConfirm as Function0<*>,
                            false, null, 0L, false, DialogContents.errorContent, composer, 805306368, 480,
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1448543175)
                        composer.endGroup(false)
                    }
                    // The cover editor needs a media attachment. Only the first selected item is
                    // checked; if it is missing or of another type, the inner empty group is
                    // emitted and no sheet appears, even though the flag is set.
                    if ((uiState.value as CreatePostUiState).showCoverEditor) {
                        composer.startReplaceGroup(1448603191)
                        val firstItem = (uiState.value as CreatePostUiState).mediaSelection.items.firstOrNull()
                        val attachment: MediaAttachment? = if (firstItem is MediaAttachment) {
                            firstItem
                        } else {
                            null
                        }
                        if (attachment != null) {
                            composer.startReplaceGroup(1448776822)
                            val changedClose = composer.changed(onEvent)
                            var onClose = composer.rememberedValue()
                            if (changedClose || onClose === empty) {
                                onClose = PostDialogAction(26, onEvent)
                                composer.updateRememberedValue(onClose)
                            }
                            // The sheet gets the remembered close action and the raw onEvent, so
                            // its other events go straight to the screen's handler.
                            CoverEditor.editorSheet(null, attachment, onClose as Function0<*>, onEvent, composer, 0, 1)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(1449008423)
                            composer.endGroup(false)
                        }
                        // Closes the outer cover-editor group after whichever inner group ran,
                        // keeping start and end calls balanced.
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1449018343)
                        composer.endGroup(false)
                    }
                    // Discard confirmation: as with the expiration dialog, the confirm label is
                    // upper-cased with Locale.ROOT. Both buttons wrap onEvent as PostDialogAction
                    // with different codes.
                    if ((uiState.value as CreatePostUiState).showDiscardDialog) {
                        composer.startReplaceGroup(1449084187)
                        val title = ComposeStrings.string(composer, R.string.confirmation_required_title)
                        val changedDismiss = composer.changed(onEvent)
                        var onDismiss = composer.rememberedValue()
                        if (changedDismiss || onDismiss === empty) {
                            onDismiss = PostDialogAction(27, onEvent)
                            composer.updateRememberedValue(onDismiss)
                        }
                        val discardText = ComposeStrings.string(composer, R.string.discard_text)
                            .uppercase(Locale.ROOT)
                        val cancelText = ComposeStrings.string(composer, R.string.cancel_button)
                        val changedConfirm = composer.changed(onEvent)
                        var onConfirm = composer.rememberedValue()
                        if (changedConfirm || onConfirm === empty) {
                            onConfirm = PostDialogAction(28, onEvent)
                            composer.updateRememberedValue(onConfirm)
                        }
                        AlertDialogs.show(
                            title, onDismiss as Function0<*>, discardText, cancelText, onConfirm as Function0<*>,
                            false, null, 0L, false, DialogContents.discardContent, composer, 805306368, 480,
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1449741511)
                        composer.endGroup(false)
                    }
                } else {
                    // Skipping leaves every remembered lambda and dialog from the last composition
                    // untouched.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Handles one drag step: p1 is the pointer change and p2 the packed drag delta. The
            // node's root position is compared with the one stored last time. If the node itself
            // moved, the difference is added to dragOffset so the offset follows the node; for
            // example, a last position of (10, 20) and a new one of (10, 25) add (0, 5).
            5 -> {
                val node = primary as DraggableNode
                val lastPosition = function as LongHolder
                val velocityTracker = secondary as DragVelocityTracker
                val change = p1 as PointerChange
                val delta = p2 as PackedOffset
                val position = NodeCoordinates.requireCoordinates(node).localToRoot(0L)
                if (!PackedOffset.equalsTo(position, lastPosition.value)) {
                    val shift = PackedOffset.minus(position, lastPosition.value)
                    node.dragOffset = PackedOffset.plus(node.dragOffset, shift)
                }
                // The stored position is updated on every call, moved or not, so the next call
                // measures movement from here.
                lastPosition.value = position
                // The velocity sample uses the corrected dragOffset, so the tracker sees positions
                // that include the node's own movement.
                VelocityTracking.addChange(velocityTracker, change, node.dragOffset)
                val channel = node.eventChannel
                // Without a channel the delta goes nowhere. trySend does not suspend, and its
                // result is not checked, so a value the channel cannot take right now is not
                // delivered.
                if (channel != null) {
                    channel.trySend(DragDelta(delta.packedValue))
                }
                return Unit
            }
            // Renders an upload item; secondary is passed before function, the reverse of most
            // forwarding branches.
            6 -> {
                ImageUploadViews.uploadItem(
                    primary as ImageUploadObject,
                    secondary as Function0<*>,
                    function as Function1<*, *>,
                    p1 as Composer,
                    ChangeFlagsUtil.updateChangedFlags(1),
                )
                return Unit
            }
            // Builds the cover editing panel inline: a column holding a title and a clipped box
            // with the cover image. When a custom cover exists, the box also gets a close button;
            // the column then ends with a row of action buttons.
            7 -> {
                val onEvent = function as Function1<*, *>
                val launcher = primary as CoverLauncher
                val attachment = secondary as MediaAttachment
                // A non-null custom cover both replaces the default image and enables the remove
                // button further down.
                val customCover = attachment.customCoverUri
                val changed = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = ModifierRoot.empty
                    val columnModifier = androidx.compose.foundation.layout.a.k(modifier, 12.0f)
                    // The column spaces its children by 16f and aligns them to the start; its
                    // modifier is built from the empty root with 12f.
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                        SpacedArrangement(16.0f, true, HorizontalAlign(0)), Alignments.horizontalStart, composer, 6,
                    )
                    // Node emission sequence used for both the column and the box: capture the key
                    // hash, locals and materialized modifier, then start a reusable node. The node
                    // is created on first insertion and reused otherwise, after which the measure
                    // policy, locals, key hash and modifier are applied. The matching
                    // endGroup(true) closes the node.
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val materializedColumn = ModifierMaterializer.materialize(composer, columnModifier)
                    val nodeConstructor = NodeFactories.nodeConstructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeFactories.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeFactories.setLocalMap
                    NodeUpdater.set(composer, columnLocals, setLocalMap)
                    val setCompositeKeyHash = NodeFactories.setCompositeKeyHash
                    // The key hash is applied only on insertion or when the stored value differs
                    // from the current one, which avoids redundant updates on recomposition.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        CompositeKeys.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = NodeFactories.setModifier
                    NodeUpdater.set(composer, materializedColumn, setModifier)
                    val title = ComposeStrings.string(composer, R.string.edit_cover_text)
                    val colors = ThemeLocals.colors
                    TextViews.text(
                        title, null, (composer.consume(colors) as AppColors).primaryText, 0L, 0L, null, null, 0L, 0,
                        false, 0, 0, null, AppTypography.emphasized(AppTypography.typography().body), composer, 0, 0,
                        131066,
                    )
                    // The box is clipped to a rounded shape of 10f; its layout modifiers are built
                    // from the empty root with 1.0f and 197.0f.
                    val boxModifier = ModifierClip.clip(
                        androidx.compose.foundation.layout.c.e(
                            androidx.compose.foundation.layout.c.d(modifier, 1.0f), 197.0f,
                        ),
                        RoundedShapes.rounded(10.0f),
                    )
                    // The box aligns its child to the top start. nodeConstructor and the setter
                    // functions captured for the column are reused here.
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val materializedBox = ModifierMaterializer.materialize(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, boxLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        CompositeKeys.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.set(composer, materializedBox, setModifier)
                    // Shows customCover when set, otherwise the attachment's default cover.
                    CoverImage.show(null, customCover ?: attachment.defaultCover, composer, 0)
                    // The two replace-group keys differ by one, so the presence or absence of the
                    // close button changes only this group.
                    if (customCover == null) {
                        composer.startReplaceGroup(410114434)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(410114435)
                        val topEnd = Alignments.topEnd
                        // The close button is aligned to the box's top end, and its tint is read
                        // from the theme colours at this point in composition.
                        val closeModifier = androidx.compose.foundation.layout.a.o(
                            androidx.compose.foundation.layout.b.a.a(modifier, topEnd), 0.0f, 4.0f, 4.0f, 0.0f, 9,
                        )
                        val closeTint = (composer.consume(colors) as AppColors).iconColor
                        val changedRemove = composer.changed(onEvent)
                        var onRemoveCover = composer.rememberedValue()
                        if (changedRemove || onRemoveCover === empty) {
                            onRemoveCover = CoverEditAction(0, onEvent)
                            composer.updateRememberedValue(onRemoveCover)
                        }
                        IconButtons.iconButton(
                            closeModifier, R.drawable.ic_close_solid, null, onRemoveCover as Function0<*>, closeTint,
                            0L, 26.0f, 0.0f, composer, 1572864, 164,
                        )
                        composer.endGroup(false)
                    }
                    // Closes the box node, so the action buttons emitted next belong to the
                    // column, not the box.
                    composer.endGroup(true)
                    val changedFirst = composer.changed(onEvent)
                    var firstAction = composer.rememberedValue()
                    if (changedFirst || firstAction === empty) {
                        firstAction = CoverEditAction(1, onEvent)
                        composer.updateRememberedValue(firstAction)
                    }
                    // The pick action is keyed on the launcher instance, while the first and last
                    // actions are keyed on onEvent.
                    val changedPick = composer.changedInstance(launcher)
                    var onPick = composer.rememberedValue()
                    if (changedPick || onPick === empty) {
                        onPick = CoverPickAction(launcher, 0)
                        composer.updateRememberedValue(onPick)
                    }
                    val changedLast = composer.changed(onEvent)
                    var lastAction = composer.rememberedValue()
                    if (changedLast || lastAction === empty) {
                        lastAction = CoverEditAction(2, onEvent)
                        composer.updateRememberedValue(lastAction)
                    }
                    CoverEditor.actionButtons(
                        firstAction as Function0<*>, onPick as Function0<*>, lastAction as Function0<*>, composer, 0,
                    )
                    // Closes the column node opened at the start of this branch.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Renders the picker section: the picker state is in secondary and its change callback
            // in function.
            8 -> {
                PickerSection.show(
                    primary as Modifier,
                    secondary as PickerState,
                    function as Function1<*, *>,
                    p1 as Composer,
                    ChangeFlagsUtil.updateChangedFlags(1),
                )
                return Unit
            }
            // Renders a labeled input: secondary must hold the String value and function its
            // change callback.
            9 -> {
                LabeledInput.show(
                    primary as Modifier,
                    secondary as String,
                    function as Function1<*, *>,
                    p1 as Composer,
                    ChangeFlagsUtil.updateChangedFlags(385),
                )
                return Unit
            }
            // Branches 10 to 15 draw the reaction bar under a chat message and differ only in the
            // holder type and the reaction wrapper they build. Without an accent colour, the
            // background is null and the text colour falls back to the secondary text colour
            // resource; with one, both come from AccentColors.
            10 -> {
                val message = primary as Message
                val accentColor = function as String?
                val holder = secondary as TextMessageHolder
                val changed = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val own = message.own
                    val messageReactions = message.messageReactions
                    val backgroundColor = if (accentColor != null) AccentColors.backgroundColor(accentColor) else null
                    val textColor = if (accentColor != null) AccentColors.textColor(accentColor) else secondaryTextColor
                    // The two change checks are joined with or rather than ||, so both run on
                    // every composition and the composer's slot sequence stays fixed. The lambda
                    // is rebuilt when either the holder or the message instance changes.
                    val changedReact = composer.changedInstance(holder) or composer.changedInstance(message)
                    var onReact = composer.rememberedValue()
                    if (changedReact || onReact === empty) {
                        onReact = ReactionAction(19, holder, message)
                        composer.updateRememberedValue(onReact)
                    }
                    ReactionsBar.show(
                        null, messageReactions, own, onReact as Function1<*, *>, backgroundColor, textColor, composer, 0, 1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Same as branch 10, with an image message holder and wrapper code 20.
            11 -> {
                val message = primary as Message
                val accentColor = function as String?
                val holder = secondary as ImageMessageHolder
                val changed = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val own = message.own
                    val messageReactions = message.messageReactions
                    val backgroundColor = if (accentColor != null) AccentColors.backgroundColor(accentColor) else null
                    val textColor = if (accentColor != null) AccentColors.textColor(accentColor) else secondaryTextColor
                    val changedReact = composer.changedInstance(holder) or composer.changedInstance(message)
                    var onReact = composer.rememberedValue()
                    if (changedReact || onReact === empty) {
                        onReact = ReactionAction(20, holder, message)
                        composer.updateRememberedValue(onReact)
                    }
                    ReactionsBar.show(
                        null, messageReactions, own, onReact as Function1<*, *>, backgroundColor, textColor, composer, 0, 1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Sent messages: the own flag passed to the bar is fixed to true rather than read from
            // the message, and a SentReactionAction is remembered.
            12 -> {
                val message = primary as Message
                val accentColor = function as String?
                val holder = secondary as SentMessageHolder
                val changed = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val messageReactions = message.messageReactions
                    val backgroundColor = if (accentColor != null) AccentColors.backgroundColor(accentColor) else null
                    val textColor = if (accentColor != null) AccentColors.textColor(accentColor) else secondaryTextColor
                    val changedReact = composer.changedInstance(holder) or composer.changedInstance(message)
                    var onReact = composer.rememberedValue()
                    if (changedReact || onReact === empty) {
                        onReact = SentReactionAction(holder, message, 1)
                        composer.updateRememberedValue(onReact)
                    }
                    ReactionsBar.show(
                        null, messageReactions, true, onReact as Function1<*, *>, backgroundColor, textColor, composer, 384, 1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Same pattern, with a media message holder and a MessageReactionAction of code 0.
            13 -> {
                val message = primary as Message
                val accentColor = function as String?
                val holder = secondary as MediaMessageHolder
                val changed = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val own = message.own
                    val messageReactions = message.messageReactions
                    val backgroundColor = if (accentColor != null) AccentColors.backgroundColor(accentColor) else null
                    val textColor = if (accentColor != null) AccentColors.textColor(accentColor) else secondaryTextColor
                    val changedReact = composer.changedInstance(holder) or composer.changedInstance(message)
                    var onReact = composer.rememberedValue()
                    if (changedReact || onReact === empty) {
                        onReact = MessageReactionAction(0, holder, message)
                        composer.updateRememberedValue(onReact)
                    }
                    ReactionsBar.show(
                        null, messageReactions, own, onReact as Function1<*, *>, backgroundColor, textColor, composer, 0, 1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Same pattern, with a tip message holder and a MessageReactionAction of code 1.
            14 -> {
                val message = primary as Message
                val accentColor = function as String?
                val holder = secondary as TipMessageHolder
                val changed = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val own = message.own
                    val messageReactions = message.messageReactions
                    val backgroundColor = if (accentColor != null) AccentColors.backgroundColor(accentColor) else null
                    val textColor = if (accentColor != null) AccentColors.textColor(accentColor) else secondaryTextColor
                    val changedReact = composer.changedInstance(holder) or composer.changedInstance(message)
                    var onReact = composer.rememberedValue()
                    if (changedReact || onReact === empty) {
                        onReact = MessageReactionAction(1, holder, message)
                        composer.updateRememberedValue(onReact)
                    }
                    ReactionsBar.show(
                        null, messageReactions, own, onReact as Function1<*, *>, backgroundColor, textColor, composer, 0, 1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Received messages: as in branch 12 the own flag is fixed, here to false, and
            // message.own is not read.
            15 -> {
                val message = primary as Message
                val accentColor = function as String?
                val holder = secondary as ReceivedMessageHolder
                val changed = p2 as Int
                val composer = p1 as Composer
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val messageReactions = message.messageReactions
                    val backgroundColor = if (accentColor != null) AccentColors.backgroundColor(accentColor) else null
                    val textColor = if (accentColor != null) AccentColors.textColor(accentColor) else secondaryTextColor
                    val changedReact = composer.changedInstance(holder) or composer.changedInstance(message)
                    var onReact = composer.rememberedValue()
                    if (changedReact || onReact === empty) {
                        onReact = MessageReactionAction(4, holder, message)
                        composer.updateRememberedValue(onReact)
                    }
                    ReactionsBar.show(
                        null, messageReactions, false, onReact as Function1<*, *>, backgroundColor, textColor, composer, 384, 1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Scroll dispatch step: p1 is the total amount requested so far, and consumed holds
            // how much of it has already been scrolled.
            16 -> {
                val consumed = primary as FloatHolder
                val logic = function as ScrollLogic
                val dispatcher = secondary as ScrollDispatcher
                val value = p1 as Float
                // Only the part not yet consumed is sent, reversed if the logic requires it and
                // then converted to an offset. For example, with value 30 and consumed 10, a
                // scroll of 20 is requested; if performScroll reports 15, consumed becomes 25 and
                // the next call asks for value minus 25.
                val offset = logic.toOffset(logic.reverseIfNeeded(value - consumed.value))
                val scrollLogic = dispatcher.logic
                val delta = logic.reverseIfNeeded(
                    logic.toFloat(scrollLogic.performScroll(scrollLogic.scrollScope, offset, 1)),
                )
                // The result is reversed back before adding, so consumed stays in the same
                // direction as value.
                consumed.value += delta
                return Unit
            }
            // Matches the first constructor, which fixes kind 17: the text value in primary, the
            // change callback in function and the dismiss callback in secondary.
            17 -> {
                InputDialogs.textInputDialog(
                    secondary as Function0<*>,
                    function as Function1<*, *>,
                    primary as String,
                    p1 as Composer,
                    ChangeFlagsUtil.updateChangedFlags(1),
                )
                return Unit
            }
            // Measures a tab row: p1 is the subcompose scope and p2 the incoming constraints. All
            // tabs get the same width, and their common height is the tallest intrinsic height at
            // that width. A position with an indicator width is recorded for each tab before
            // layout.
            18 -> {
                val tabs = primary as ComposableLambda
                val placement = function as Function2<*, *, *>
                val indicator = secondary as ComposableLambda
                val scope = p1 as SubcomposeScope
                val constraints = p2 as LayoutConstraints
                // The row takes the full maximum width of the constraints.
                val tabRowWidth = LayoutConstraints.maxWidth(constraints.packed)
                val measurables = scope.subcompose(TabSlot.Tabs, tabs)
                val tabCount = measurables.size
                val tabWidth = Ref.IntRef()
                // Integer division leaves any remainder unused: 301 px over 4 tabs gives 75 each
                // and 1 px spare. With no tabs, the width stays at 0 and the loops below do
                // nothing.
                if (tabCount > 0) {
                    tabWidth.element = tabRowWidth / tabCount
                }
                var maxHeight = 0
                // Height pass: every tab reports its max intrinsic height at the shared width, and
                // the largest wins, so all tabs end up equally tall.
                for (index in 0 until measurables.size) {
                    val measurable = measurables[index] as TabMeasurable
                    maxHeight = Math.max(measurable.maxIntrinsicHeight(tabWidth.element), maxHeight)
                }
                val placeables = ArrayList<Any?>(measurables.size)
                for (index in 0 until measurables.size) {
                    val measurable = measurables[index] as TabMeasurable
                    val width = tabWidth.element
                    // Guards the fixed constraints built next: a negative width or height raises
                    // IllegalArgumentException with the constraint message.
                    if (width < 0 || maxHeight < 0) {
                        InlineChecks.throwIllegalArgument(
                            "maxWidth must be >= than minWidth,\nmaxHeight must be >= than minHeight,\nminWidth and minHeight must be >= 0",
                        )
                    }
                    // Each tab is measured with exact width and height, minimum equal to maximum.
                    placeables.add(measurable.measure(ConstraintsFactory.create(width, width, maxHeight, maxHeight)))
                }
                val tabPositions = ArrayList<Any?>(tabCount)
                for (index in 0 until tabCount) {
                    // Indicator width is the tab's intrinsic content width, capped at the tab
                    // width and converted to dp, minus the horizontal padding on both sides. For
                    // example, 50 dp of content with a padding of 16 dp would give 18 dp, which
                    // the check below raises to the 24 dp minimum.
                    val contentWidth = scope.toDp(
                        Math.min((measurables[index] as TabMeasurable).maxIntrinsicWidth(maxHeight), tabWidth.element),
                    ) - TabMetrics.horizontalPadding * 2.0f
                    var indicatorWidth = Dimension(contentWidth)
                    val minimumWidth = Dimension(24.0f)
                    if (indicatorWidth.compareTo(minimumWidth) < 0) {
                        indicatorWidth = minimumWidth
                    }
                    // Each position's left edge is the tab width in dp times its index, so tabs
                    // sit side by side from the start of the row.
                    tabPositions.add(
                        TabPositionInfo(
                            scope.toDp(tabWidth.element) * index, scope.toDp(tabWidth.element), indicatorWidth.value,
                        ),
                    )
                }
                // Lays out at the row width and the shared height. Actual placement of tabs and
                // indicator is left to TabRowPlacement, which receives the placeables, tab
                // positions and the captured indicator and placement lambdas.
                return LayoutResults.layout(
                    scope, tabRowWidth, maxHeight,
                    TabRowPlacement(
                        placeables, scope, placement, tabWidth, constraints, maxHeight, indicator, tabPositions, tabRowWidth,
                    ),
                )
            }
            // Shows an info row built from the three captured strings.
            19 -> {
                PostOptionsSection.infoRow(
                    primary as String,
                    function as String,
                    secondary as String,
                    p1 as Composer,
                    ChangeFlagsUtil.updateChangedFlags(1),
                )
                return Unit
            }
            // Report reason list: the sheet state in primary, the reasons list in secondary and
            // the selection callback in function.
            20 -> {
                ReportReasonViews.reasonList(
                    primary as ReportSheetState,
                    secondary as List<*>,
                    function as Function1<*, *>,
                    p1 as Composer,
                    ChangeFlagsUtil.updateChangedFlags(1),
                )
                return Unit
            }
            // Description input for a report: primary is the text, secondary a list and function
            // the change callback.
            21 -> {
                ReportReasonViews.descriptionInput(
                    primary as String,
                    secondary as List<*>,
                    function as Function1<*, *>,
                    p1 as Composer,
                    ChangeFlagsUtil.updateChangedFlags(1),
                )
                return Unit
            }
            // Reason picker receiving two UserReportReason values from primary and secondary and a
            // callback from function.
            22 -> {
                ReportReasonViews.reasonPicker(
                    primary as UserReportReason,
                    secondary as UserReportReason,
                    function as Function1<*, *>,
                    p1 as Composer,
                    ChangeFlagsUtil.updateChangedFlags(1),
                )
                return Unit
            }
            // Video store filter chips: the filters in primary, the callback in function and the
            // modifier in secondary.
            23 -> {
                VideoStoreFilterViews.filterChips(
                    primary as VideoStoreFilters,
                    function as Function1<*, *>,
                    secondary as Modifier,
                    p1 as Composer,
                    ChangeFlagsUtil.updateChangedFlags(1),
                )
                return Unit
            }
            // Discount card with two no-argument callbacks; secondary is passed before function.
            24 -> {
                DiscountViews.discountCard(
                    primary as DiscountModel,
                    secondary as Function0<*>,
                    function as Function0<*>,
                    p1 as Composer,
                    ChangeFlagsUtil.updateChangedFlags(1),
                )
                return Unit
            }
            // Discount row built from two strings and a horizontal alignment kept in secondary.
            25 -> {
                DiscountViews.discountRow(
                    primary as String,
                    function as String,
                    secondary as HorizontalAlignment,
                    p1 as Composer,
                    ChangeFlagsUtil.updateChangedFlags(385),
                )
                return Unit
            }
            else -> {
                // Any kind not matched above, including negative or larger values, falls through
                // to the badge. A wrong kind therefore shows up as a cast failure here rather than
                // as a missing branch.
                LabelViews.badge(
                    primary as String,
                    function as BadgeStyle,
                    secondary as Modifier,
                    p1 as Composer,
                    ChangeFlagsUtil.updateChangedFlags(1),
                )
                return Unit
            }
        }
    }

    /**
     * Fixes kind to 17 and places the arguments where branch 17 reads them; the flags argument is
     * not stored.
     */
    constructor(onDismiss: Function0<*>, onValueChange: Function1<*, *>, value: String, flags: Int) {
        kind = 17
        secondary = onDismiss
        function = onValueChange
        primary = value
    }

    /**
     * Unlike the next constructors, the second argument goes to secondary and the third, a
     * LambdaSource, to function. Branches built with this constructor read that source from
     * function.
     */
    constructor(first: Any?, second: Any?, source: LambdaSource?, flags: Int, kind: Int) {
        this.kind = kind
        primary = first
        secondary = second
        function = source
    }

    /**
     * Stores the three captured values in argument order: primary, function, secondary.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        primary = first
        function = second
        secondary = third
    }

    /**
     * Same mapping as the four-argument constructor; the extra flags value is not stored.
     */
    constructor(first: Any?, second: Any?, third: Any?, flags: Int, kind: Int) {
        this.kind = kind
        primary = first
        function = second
        secondary = third
    }

    /**
     * Takes the kind first and the callback last, storing the callback in function; the two other
     * values go to primary and secondary in order.
     */
    constructor(kind: Int, first: Any?, second: Any?, function: Function1<*, *>) {
        this.kind = kind
        this.function = function
        primary = first
        secondary = second
    }
}
