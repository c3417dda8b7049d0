/*
 * Renders one row of a fan list, plus any dialogs that row's FanUiState asks for. invoke reads the
 * row from items by index and lays out a two-slot column from FanRowStartContent and
 * FriendCardContent. It may run an end-of-list effect when the row is the last of sourceItems,
 * then checks the more-actions, rename, delete, block, discount and report flags in that order.
 * Every callback closes over onAction or a view model resolved from the current
 * ViewModelStoreOwner, and is rebuilt only when one of its checked inputs changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserBlockDialogViewModel;
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserSubscriptionDiscountOfferViewModel;
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel;
import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType;
import com.valvodor.loyalfanscreator.userlib.response.v2.FriendType;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Row content function taking a scope, an index, a Composer and a changed-flags int; all nine
 * fields are fixed at construction and read on every call.
 */
public final class FansListItemContent implements Function4 {
    /**
     * Rows are read by position, so index must be valid here or get throws.
     */
    public final List items;
    /**
     * Only its size is read, to decide whether index is the last row; when it is empty, lastIndex
     * is -1 and the end-of-list effect never runs.
     */
    public final List sourceItems;
    /**
     * When true, the end-of-list effect is skipped even on the last row.
     */
    public final boolean hasTrailing;
    /**
     * Receives row actions; most dismiss, confirm and effect callbacks below close over it and are
     * rebuilt when f reports it changed.
     */
    public final Function1 onAction;
    public final boolean isSelected;
    /**
     * sheetState, viewModel and userId are passed only to FriendCardContent.
     */
    public final tz8 sheetState;
    public final UsersCustomGroupsViewModel viewModel;
    public final Integer userId;
    /**
     * Read only by the more-actions dialog content.
     */
    public final FansGroupType groupType;
    
    public FansListItemContent(List items, List sourceItems, boolean hasTrailing, Function1 onAction, boolean isSelected, tz8 sheetState, UsersCustomGroupsViewModel viewModel, Integer userId, FansGroupType groupType) {
        this.items = items;
        this.sourceItems = sourceItems;
        this.hasTrailing = hasTrailing;
        this.onAction = onAction;
        this.isSelected = isSelected;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
        this.userId = userId;
        this.groupType = groupType;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        int bits;
        ez4 scope = (ez4) o;
        int index = ((Number) o2).intValue();
        Composer composer = (Composer) o3;
        int changed = ((Number) o4).intValue();
        // Mark which of the scope and index arguments changed
        if ((changed & 6) == 0) {
            if (((Composer) composer).f(scope)) {
                bits = 4;
            } else {
                bits = 2;
            }
            changed |= bits;
        }
        // Index uses mask 48 the same way: 32 when d reports a different index, 16 otherwise.
        if ((changed & 48) == 0) {
            if (((Composer) composer).d(index)) {
                bits = 32;
            } else {
                bits = 16;
            }
            changed |= bits;
        }
        // 147 masks bits 1, 2, 16 and 128, and hasChanges is false only for exactly 146; for
        // example, scope and index unchanged (2 and 16) with bit 128 set and bit 1 clear. A
        // changed scope (4 instead of 2) or bit 1 set makes it true.
        boolean hasChanges = (changed & 147) != 146;
        int changedBit = changed & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.R(changedBit, hasChanges)) {
            // Row state comes from items, not sourceItems.
            FanUiState state = (FanUiState) this.items.get(index);
            // Closed by the p(false) at the end of this branch; each conditional section below
            // opens its own a0 in both branches and closes it with p(false), so the nesting is the
            // same whichever flags are set.
            composerImpl.a0(-1066472999);
            boolean selected = this.isSelected;
            Function1 onAction = this.onAction;
            oc1 firstSlot = i1c.d(-787419267, new FanRowStartContent(state, selected, onAction), composerImpl);
            Integer userId = this.userId;
            tz8 sheetState = this.sheetState;
            UsersCustomGroupsViewModel viewModel = this.viewModel;
            // The first slot gets the selection flag and onAction; the second gets sheetState,
            // viewModel and userId. Both are wrapped by i1c.d with fixed integer keys.
            FanUiComponents.TwoSlotColumn(firstSlot, i1c.d(-1217765540, new FriendCardContent(state, sheetState, viewModel, userId, 1), composerImpl), composerImpl, 438);
            // Example: sourceItems of size 10 gives lastIndex 9, so only the row at index 9 with
            // hasTrailing false enters the effect branch.
            int lastIndex = this.sourceItems.size() - 1;
            jv8 empty = Composer.Companion.getEmpty();
            // Effect run once the last row is shown and no trailing item follows
            if (index == lastIndex && !this.hasTrailing) {
                composerImpl.a0(-1057053898);
                Unit unit = Unit.INSTANCE;
                boolean changedLastItem = composerImpl.f(onAction);
                Object lastItemEffect = composerImpl.O();
                // The lambda is rebuilt only when f reports onAction changed or the value read
                // back from O equals the empty marker; otherwise the stored instance is passed
                // again. Every callback below follows this check-then-k0 pattern.
                if (changedLastItem || lastItemEffect == empty) {
                    lastItemEffect = new CallbackLambda(onAction, null, 5);
                    composerImpl.k0(lastItemEffect);
                }
                // Keyed on the constant Unit.INSTANCE, so the key never changes between calls;
                // only the callback instance can.
                kx2.d(composerImpl, unit, (Function2) lastItemEffect);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-1056911670);
                composerImpl.p(false);
            }
            // fanId keys the block and discount loading effects; userName seeds the rename field
            // and the password dialog title.
            String fanId = state.fanId;
            String userName = state.userName;
            if (state.showMoreActionsDialog) {
                composerImpl.a0(-1056754903);
                // Uses | rather than ||, so both f and h are called every time instead of stopping
                // at the first true.
                boolean changedMore = composerImpl.f(onAction) | composerImpl.h(state);
                Object dismissMore = composerImpl.O();
                if (changedMore || dismissMore == empty) {
                    dismissMore = new FanActionDispatcher(onAction, state, 25);
                    composerImpl.k0(dismissMore);
                }
                // The dialog content receives groupType, the only place that field is read.
                ModifierLocalLookup.show(null, (Function0) dismissMore, 0L, i1c.d(-1061962392, new FansGroupDialogLambda(onAction, state, this.groupType), composerImpl), composerImpl, 3072);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-1053401974);
                composerImpl.p(false);
            }
            if (state.showRenameUserDialog) {
                composerImpl.a0(-1053282190);
                Object newNameState = composerImpl.O();
                // Only the empty check applies, so the name holder is created once from userName
                // and is not rebuilt when userName later changes.
                if (newNameState == empty) {
                    newNameState = gob.e(userName);
                    composerImpl.k0(newNameState);
                }
                g76 newName = (g76) newNameState;
                String renameTitle = brb.d(composerImpl, com.valvodor.loyalfanscreator.R.string.option_rename_user);
                boolean changedRenameDismiss = composerImpl.f(onAction);
                Object dismissRename = composerImpl.O();
                if (changedRenameDismiss || dismissRename == empty) {
                    dismissRename = new ClickHandler(7, onAction);
                    composerImpl.k0(dismissRename);
                }
                Function0 onRenameDismiss = (Function0) dismissRename;
                // Uppercasing with Locale.ROOT keeps the label independent of the device locale's
                // case rules.
                String saveLabel = brb.d(composerImpl, com.valvodor.loyalfanscreator.R.string.fans_creators_save).toUpperCase(Locale.ROOT);
                saveLabel.getClass();
                String renameCancelLabel = brb.d(composerImpl, com.valvodor.loyalfanscreator.R.string.fans_creators_cancel);
                boolean changedRenameConfirm = composerImpl.f(onAction) | composerImpl.h(state);
                Object confirmRename = composerImpl.O();
                if (changedRenameConfirm || confirmRename == empty) {
                    // The confirm callback captures onAction, state and the newName holder.
                    confirmRename = new FanStateCallback(onAction, state, newName, 1);
                    composerImpl.k0(confirmRename);
                }
                // Rename and delete pass false, null, 0L and false in the same four positions; the
                // password dialog below fills the first and last of these with passwordLongEnough
                // and submitting.
                ConfirmDialog.show(renameTitle, onRenameDismiss, saveLabel, renameCancelLabel, (Function0) confirmRename, false, null, 0L, false, i1c.d(-1492547953, new UserNameFieldContent(state, newName, 1), composerImpl), composerImpl, 805306368, 480);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-1051044982);
                composerImpl.p(false);
            }
            if (state.showRemoveUserDialog) {
                composerImpl.a0(-1050971140);
                String deleteTitle = brb.d(composerImpl, com.valvodor.loyalfanscreator.R.string.option_delete_user);
                boolean changedDeleteDismiss = composerImpl.f(onAction);
                Object dismissDelete = composerImpl.O();
                if (changedDeleteDismiss || dismissDelete == empty) {
                    dismissDelete = new ClickHandler(8, onAction);
                    composerImpl.k0(dismissDelete);
                }
                Function0 onDeleteDismiss = (Function0) dismissDelete;
                String deleteLabel = brb.d(composerImpl, com.valvodor.loyalfanscreator.R.string.fans_creators_delete).toUpperCase(Locale.ROOT);
                deleteLabel.getClass();
                String deleteCancelLabel = brb.d(composerImpl, com.valvodor.loyalfanscreator.R.string.fans_creators_cancel);
                boolean changedDeleteConfirm = composerImpl.f(onAction) | composerImpl.h(state);
                Object confirmDelete = composerImpl.O();
                if (changedDeleteConfirm || confirmDelete == empty) {
                    confirmDelete = new FanActionDispatcher(onAction, state, 24);
                    composerImpl.k0(confirmDelete);
                }
                // The delete dialog shows no body: NoOpContent fills the content slot.
                ConfirmDialog.show(deleteTitle, onDeleteDismiss, deleteLabel, deleteCancelLabel, (Function0) confirmDelete, false, null, 0L, false, NoOpContent.INSTANCE, composerImpl, 805306368, 480);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-1050158134);
                composerImpl.p(false);
            }
            if (state.showBlockUserDialog) {
                composerImpl.a0(-1050001739);
                composerImpl.b0(1890788296);
                // With no owner, StateChecks.error runs and invoke returns null at once, so the
                // discount and report sections are not reached on this call.
                ViewModelStoreOwner owner = zc5.a(composerImpl);
                if (owner == null) {
                    StateChecks.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                // Creation extras come from C() when the owner is an sa4, and from
                // CreationExtras.Empty.b otherwise.
                sc4 factory = xjb.a(owner, composerImpl);
                composerImpl.b0(1729797275);
                rea resolved = n4c.b(UserBlockDialogViewModel.class, owner, factory, owner instanceof sa4 ? ((sa4) owner).C() : CreationExtras.Empty.b, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                UserBlockDialogViewModel blockViewModel = (UserBlockDialogViewModel) resolved;
                boolean changedBlockLoad = composerImpl.h(blockViewModel) | composerImpl.h(state);
                Object loadBlock = composerImpl.O();
                if (changedBlockLoad || loadBlock == empty) {
                    // Loading effect keyed on fanId; it captures the view model and state and is
                    // rebuilt when either instance changes.
                    loadBlock = new UserBlockSuspendLambda(blockViewModel, state, null, 1);
                    composerImpl.k0(loadBlock);
                }
                kx2.d(composerImpl, fanId, (Function2) loadBlock);
                // tf3.a turns the view model's uiState into a holder, which is read through
                // getValue several times below.
                g76 blockUiState = tf3.a(blockViewModel.uiState, composerImpl);
                FanBlockedUiState blockValue = (FanBlockedUiState) blockUiState.getValue();
                boolean changedBlockEffect = composerImpl.f(onAction) | composerImpl.h(state) | composerImpl.f(blockUiState);
                Object blockEffect = composerImpl.O();
                if (changedBlockEffect || blockEffect == empty) {
                    FanStateEffect effect = new FanStateEffect(onAction, state, blockUiState, null, 1);
                    composerImpl.k0(effect);
                    blockEffect = effect;
                }
                // Keyed on the current FanBlockedUiState value; the effect captures onAction,
                // state and the holder.
                kx2.d(composerImpl, blockValue, (Function2) blockEffect);
                String blockTitle = brb.d(composerImpl, com.valvodor.loyalfanscreator.R.string.option_block_user);
                String blockUserName = state.userName;
                String blockUserSlug = state.userSlug;
                String blockAvatarUrl = state.avatarUrl;
                FanBlockedUiState blockDialogState = (FanBlockedUiState) blockUiState.getValue();
                boolean changedBlockHandler = composerImpl.h(blockViewModel);
                Object blockHandler = composerImpl.O();
                if (changedBlockHandler || blockHandler == empty) {
                    // Bound reference to blockViewModel.handleEvent, rebuilt only when the view
                    // model instance changes.
                    blockHandler = new HandleEventReference(1, blockViewModel, UserBlockDialogViewModel.class, "handleEvent", "handleEvent(Lcom/valvodor/loyalfanscreator/fans/ui/events/BlockUserEvent;)V", 0, 24);
                    composerImpl.k0(blockHandler);
                }
                Function1 onBlockEvent = (Function1) ((rt4) blockHandler);
                boolean changedBlockDismiss = composerImpl.f(onAction);
                Object dismissBlock = composerImpl.O();
                if (changedBlockDismiss || dismissBlock == empty) {
                    dismissBlock = new ClickHandler(5, onAction);
                    composerImpl.k0(dismissBlock);
                }
                // Dismiss goes through onAction, while block events go straight to the view model.
                BlockUserDialogs.show(blockTitle, blockUserName, blockUserSlug, blockAvatarUrl, blockDialogState, onBlockEvent, (Function0) dismissBlock, composerImpl, 0);
                // The password confirmation sits inside the block section and appears only while
                // the block UI state sets showSubscriberPasswordDialog.
                if (((FanBlockedUiState) blockUiState.getValue()).showSubscriberPasswordDialog) {
                    composerImpl.a0(-1048794041);
                    // The title is formatted with the row's userName as its single argument.
                    String confirmTitle = brb.c(com.valvodor.loyalfanscreator.R.string.user_block_subscriber_confirm_title, new Object[]{userName}, composerImpl);
                    String proceedLabel = brb.d(composerImpl, com.valvodor.loyalfanscreator.R.string.fans_creators_proceed);
                    Locale locale = Locale.ROOT;
                    String upperProceed = proceedLabel.toUpperCase(locale);
                    upperProceed.getClass();
                    String upperCancel = brb.d(composerImpl, com.valvodor.loyalfanscreator.R.string.fans_creators_cancel).toUpperCase(locale);
                    upperCancel.getClass();
                    // The threshold is inclusive: a four-character input gives false, five
                    // characters give true.
                    boolean passwordLongEnough = ((FanBlockedUiState) blockUiState.getValue()).passwordInput.length() >= 5;
                    boolean submitting = ((FanBlockedUiState) blockUiState.getValue()).submittingBlockRequest;
                    boolean changedPasswordDismiss = composerImpl.h(blockViewModel);
                    Object dismissPassword = composerImpl.O();
                    if (changedPasswordDismiss || dismissPassword == empty) {
                        // Both password buttons call the view model directly, through
                        // ModelCallback with 0 for dismiss and 1 for confirm.
                        dismissPassword = new ModelCallback(blockViewModel, 0);
                        composerImpl.k0(dismissPassword);
                    }
                    Function0 onPasswordDismiss = (Function0) dismissPassword;
                    boolean changedPasswordConfirm = composerImpl.h(blockViewModel);
                    Object confirmPassword = composerImpl.O();
                    if (changedPasswordConfirm || confirmPassword == empty) {
                        confirmPassword = new ModelCallback(blockViewModel, 1);
                        composerImpl.k0(confirmPassword);
                    }
                    // The content lambda gets state, the view model and the UI state holder.
                    ConfirmDialog.show(confirmTitle, onPasswordDismiss, upperProceed, upperCancel, (Function0) confirmPassword, passwordLongEnough, null, 0L, submitting, i1c.d(-1306616212, new FansGroupDialogLambda(state, blockViewModel, blockUiState, 2), composerImpl), composerImpl, 805306368, 192);
                    composerImpl.p(false);
                } else {
                    composerImpl.a0(-1046616694);
                    composerImpl.p(false);
                }
                composerImpl.p(false);
            } else {
                composerImpl.a0(-1046598838);
                composerImpl.p(false);
            }
            if (state.showSubscriptionDiscountDialog) {
                composerImpl.a0(-1046494585);
                composerImpl.b0(1890788296);
                // Same owner lookup and early null return as the block section, here resolving
                // UserSubscriptionDiscountOfferViewModel.
                ViewModelStoreOwner owner = zc5.a(composerImpl);
                if (owner == null) {
                    StateChecks.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                sc4 factory = xjb.a(owner, composerImpl);
                composerImpl.b0(1729797275);
                rea resolved = n4c.b(UserSubscriptionDiscountOfferViewModel.class, owner, factory, owner instanceof sa4 ? ((sa4) owner).C() : CreationExtras.Empty.b, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                UserSubscriptionDiscountOfferViewModel discountViewModel = (UserSubscriptionDiscountOfferViewModel) resolved;
                boolean changedDiscountLoad = composerImpl.h(discountViewModel) | composerImpl.h(state);
                Object loadDiscount = composerImpl.O();
                if (changedDiscountLoad || loadDiscount == empty) {
                    // Loading effect keyed on fanId, capturing the discount view model and state.
                    loadDiscount = new DiscountOfferLambda(discountViewModel, state, null);
                    composerImpl.k0(loadDiscount);
                }
                kx2.d(composerImpl, fanId, (Function2) loadDiscount);
                g76 discountUiState = tf3.a(discountViewModel.uiState, composerImpl);
                SubscriptionDiscountOffer newOffer = ((OfferSubscriptionDiscountUiState) discountUiState.getValue()).newSubscriptionDiscountOffer;
                // Keyed on newSubscriptionDiscountOffer, this effect is rebuilt when the holder,
                // onAction, state or view model changes; it reads this.onAction, the same value as
                // the local onAction.
                boolean changedOffer = composerImpl.f(discountUiState) | composerImpl.f(onAction) | composerImpl.h(state) | composerImpl.h(discountViewModel);
                Object offerEffect = composerImpl.O();
                if (changedOffer || offerEffect == empty) {
                    Function1 actionCallback = this.onAction;
                    DiscountOfferEffect effect = new DiscountOfferEffect(discountUiState, actionCallback, state, discountViewModel, null, 1);
                    composerImpl.k0(effect);
                    offerEffect = effect;
                }
                kx2.d(composerImpl, newOffer, (Function2) offerEffect);
                String discountUserName = state.userName;
                String discountUserSlug = state.userSlug;
                String discountAvatarUrl = state.avatarUrl;
                // Only FriendType.SUBSCRIBER counts; any other friendType, including null, gives
                // false.
                boolean isSubscriber = state.friendType == FriendType.SUBSCRIBER;
                boolean changedDiscountDismiss = composerImpl.h(discountViewModel) | composerImpl.f(onAction);
                Object dismissDiscount = composerImpl.O();
                if (changedDiscountDismiss || dismissDiscount == empty) {
                    // The dismiss callback captures both the discount view model and onAction.
                    dismissDiscount = new DiscountOfferAction(discountViewModel, onAction, 1);
                    composerImpl.k0(dismissDiscount);
                }
                Function0 onDiscountDismiss = (Function0) dismissDiscount;
                OfferSubscriptionDiscountUiState discountDialogState = (OfferSubscriptionDiscountUiState) discountUiState.getValue();
                boolean changedDiscountHandler = composerImpl.h(discountViewModel);
                Object discountHandler = composerImpl.O();
                if (changedDiscountHandler || discountHandler == empty) {
                    HandleEventReference handleEventReference = new HandleEventReference(1, discountViewModel, UserSubscriptionDiscountOfferViewModel.class, "handleEvent", "handleEvent(Lcom/valvodor/loyalfanscreator/fans/ui/events/SubscriptionDiscountOfferEvent;)V", 0, 25);
                    composerImpl.k0(handleEventReference);
                    discountHandler = handleEventReference;
                }
                // Argument order differs from BlockUserDialogs.show: the dismiss callback comes
                // before the dialog state here.
                SubscriptionDiscountDialogs.show(discountUserName, discountUserSlug, discountAvatarUrl, isSubscriber, onDiscountDismiss, discountDialogState, (Function1) ((rt4) discountHandler), composerImpl, 0);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-1045046358);
                composerImpl.p(false);
            }
            if (state.showReportUserDialog) {
                composerImpl.a0(-1044993689);
                // The report screen gets only fanId and a dismiss callback; its other three
                // parameters are null.
                String reportedFanId = state.fanId;
                boolean changedReportDismiss = composerImpl.f(onAction);
                Object dismissReport = composerImpl.O();
                if (changedReportDismiss || dismissReport == empty) {
                    dismissReport = new ClickHandler(6, onAction);
                    composerImpl.k0(dismissReport);
                }
                ReportScreensKt.showReportScreen(reportedFanId, null, null, null, (Function0) dismissReport, composerImpl, 0, 14);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-1044837046);
                composerImpl.p(false);
            }
            // Closes the a0 opened before the row layout.
            composerImpl.p(false);
        } else {
            // Reached when R returns false; nothing in the row is composed on this call.
            composerImpl.U();
        }
        return Unit.INSTANCE;
    }
}
