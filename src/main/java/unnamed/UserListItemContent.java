/*
 * Renders one row of a lazily composed fan list in Compose: invoke receives the item scope, the
 * row position, the Composer and change flags, and itemIndex picks one of four row renderers. Each
 * renderer reads the FanUiState at that position from items and skips its work when neither scope
 * nor position changed. It lays out a two-slot row and fires a one-time effect on the last
 * position of otherItems unless hideLastDivider is set. The fan and discount renderers also show
 * dialogs driven by FanUiState flags and by view-model state, and send user choices back through
 * onItemAction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserBlockDialogViewModel;
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserSubscriptionDiscountOfferViewModel;
import com.valvodor.loyalfanscreator.userlib.response.v2.FriendType;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class UserListItemContent implements Function4 {

    /**
     * Selects the renderer in invoke: 0 is the basic row, 1 the fan row, 2 the discount row, and
     * any other value the default row.
     */
    public final int itemIndex;

    // Capture variables
    public final List items;
    /**
     * Only its size is read, to decide whether a position is the last one. The row data itself
     * always comes from items, so "last" is judged against this list even though the data is taken
     * from the other.
     */
    public final List otherItems;
    /**
     * When true, the last-row effect is not launched, but an empty group is still emitted in its
     * place.
     */
    public final boolean hideLastDivider;
    /**
     * Receives every user action from the rows and dialogs. Each remembered callback that captures
     * it is rebuilt when this instance changes.
     */
    public final Function1 onItemAction;

    public UserListItemContent(List items, List otherItems, boolean hideLastDivider, Function1 onItemAction, int itemIndex) {
        this.itemIndex = itemIndex;
        this.items = items;
        this.otherItems = otherItems;
        this.hideLastDivider = hideLastDivider;
        this.onItemAction = onItemAction;
    }

    /**
     * Unboxes the position and the change flags from their Number arguments and casts the scope
     * and the Composer; a wrong argument type fails with ClassCastException before anything
     * renders. For example, itemIndex 1 with (scope, 3, composer, 0) renders the fan row for
     * items.get(3).
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (itemIndex) {
            case 0:
                return invokeBasicRow((ListItemScope) p0, ((Number) p1).intValue(), (Composer) p2, ((Number) p3).intValue());
            case 1:
                return invokeFanRow((ListItemScope) p0, ((Number) p1).intValue(), (Composer) p2, ((Number) p3).intValue());
            case 2:
                return invokeDiscountRow((ListItemScope) p0, ((Number) p1).intValue(), (Composer) p2, ((Number) p3).intValue());
            default:
                return invokeDefaultRow((ListItemScope) p0, ((Number) p1).intValue(), (Composer) p2, ((Number) p3).intValue());
        }
    }

    /**
     * Plain row with options in the first slot, details in the second, and the last-row effect; it
     * has no dialogs and always returns Unit when it runs or skips.
     */
    private Object invokeBasicRow(ListItemScope scope, int index, Composer p2, int p3) {
        EmptyMarker empty = ComposerDefaults.EMPTY;
        Composer composer = (Composer) p2;
        // Recompose only when the scope or the index changed
        int i2;
        // If the caller left the scope bits (mask 6) unset, the composer is asked: 4 means
        // changed, 2 means same. The index uses the bits under 0x30 in the same way, with 32 and
        // 16.
        if ((p3 & 6) == 0) {
            i2 = p3 | (composer.changed(scope) ? 4 : 2);
        } else {
            i2 = p3;
        }
        if ((p3 & 0x30) == 0) {
            i2 |= composer.changed(index) ? 32 : 16;
        }
        // Worked trace: with p3 = 0 and both inputs unchanged, i2 = 2|16 = 0x12, and 0x12 & 0x93
        // is not 0x92, so the first argument is true. It becomes false only when bit 0x80 is
        // already set in p3, both inputs report same, and bit 1 is clear. The low bit is passed
        // separately.
        if (composer.shouldExecute((i2 & 0x93) != 0x92, i2 & 1)) {
            // Throws IndexOutOfBoundsException if index is outside items.
            FanUiState fanUiState = (FanUiState) items.get(index);
            // Each startReplaceGroup is matched by an endGroup. This outer group closes just
            // before the return, and each branch of the ifs below opens a group with its own key.
            composer.startReplaceGroup(2138455443);
            ListItemLayout.TwoSlotColumn(
                    ComposableLambdas.composableLambda(953883190, new FanOptionsContent(fanUiState, onItemAction, 1), composer),
                    ComposableLambdas.composableLambda(1857099029, new FanDetailContent(fanUiState, 3), composer),
                    composer, 438);
            // The last-row test uses otherItems: with 5 entries only index 4 passes. The effect's
            // key is Unit.INSTANCE, which never changes, and its lambda is remembered until
            // onItemAction changes.
            if (index == otherItems.size() - 1 && !hideLastDivider) {
                composer.startReplaceGroup(-2145461315);
                Unit unit = Unit.INSTANCE;
                boolean changed = composer.changed(onItemAction);
                Object rememberValue4 = composer.rememberedValue();
                // rememberedValue reads the next slot in order, so remember calls must keep the
                // same order on every composition. EMPTY marks a slot that has never been written,
                // so the lambda is built on the first pass.
                if (changed || rememberValue4 == empty) {
                    rememberValue4 = new ItemEffectLambda(onItemAction, null, 0);
                    composer.updateRememberedValue(rememberValue4);
                }
                Effects.launchedEffect(composer, unit, (Function2) rememberValue4);
                composer.endGroup(false);
            } else {
                // The empty group keeps the group layout consistent when the last-row condition
                // flips between compositions.
                composer.startReplaceGroup(-2145319087);
                composer.endGroup(false);
            }
            composer.endGroup(false);
        } else {
            // Neither input changed, so the whole group is skipped and its previous output is
            // kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same layout and last-row effect as the basic row, followed by up to five dialogs, one per
     * FanUiState flag: more actions, rename, remove, block and report. Each flag is checked on its
     * own, so several dialogs can be emitted in one pass. Callbacks are remembered and rebuilt
     * when onItemAction or the fan state instance changes.
     */
    private Object invokeFanRow(ListItemScope $receiver, int position, Composer p2, int $changed) {
        EmptyMarker empty = ComposerDefaults.EMPTY;
        Composer composer = (Composer) p2;
        // Recompose only when the scope or the position changed
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changed($receiver) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(position) ? 32 : 16;
        }
        // Same skip test as the basic row, written in decimal: 147 is 0x93 and 146 is 0x92.
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            FanUiState fanUiState = (FanUiState) items.get(position);
            composer.startReplaceGroup(428268399);
            ListItemLayout.TwoSlotColumn(
                    ComposableLambdas.composableLambda(1107891818, new FanOptionsContent(fanUiState, onItemAction, 3), composer),
                    ComposableLambdas.composableLambda(-128966229, new FanDetailContent(fanUiState, 7), composer),
                    composer, 438);
            if (position == otherItems.size() - 1 && !hideLastDivider) {
                composer.startReplaceGroup(433622191);
                Unit unit = Unit.INSTANCE;
                boolean changed = composer.changed(onItemAction);
                Object rememberValue4 = composer.rememberedValue();
                if (changed || rememberValue4 == empty) {
                    rememberValue4 = new ItemEffectLambda(onItemAction, null, 1);
                    composer.updateRememberedValue(rememberValue4);
                }
                Effects.launchedEffect(composer, unit, (Function2) rememberValue4);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(433779795);
                composer.endGroup(false);
            }
            if (fanUiState.showMoreActionsDialog) {
                composer.startReplaceGroup(433920070);
                // Both the sheet's close callback and its content capture onItemAction and
                // fanUiState, so the callback is rebuilt when either changes.
                boolean changed = composer.changed(onItemAction) | composer.changedInstance(fanUiState);
                Object rememberValue = composer.rememberedValue();
                if (changed || rememberValue == empty) {
                    rememberValue = new FanActionCallback(onItemAction, fanUiState, 4);
                    composer.updateRememberedValue(rememberValue);
                }
                MoreActionsKt.FanMoreActionsBottomSheet(null, (Function0) rememberValue, 0L,
                        ComposableLambdas.composableLambda(-1403130337, new FanOptionsContent(onItemAction, fanUiState, 5), composer),
                        composer, 3072);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(436638739);
                composer.endGroup(false);
            }
            if (fanUiState.showRenameUserDialog) {
                composer.startReplaceGroup(436767079);
                Object obj6 = composer.rememberedValue();
                // The name field state is created from userName only when the slot is empty. It
                // keeps edited text across recompositions and is not reset when fanUiState changes
                // while the dialog stays shown.
                if (obj6 == empty) {
                    obj6 = FlowBuilder.createState(fanUiState.userName);
                    composer.updateRememberedValue(obj6);
                }
                ValueState nameState = (ValueState) obj6;
                String optionRenameUser = Strings.get(composer, com.valvodor.loyalfanscreator.R.string.option_rename_user);
                boolean changed = composer.changed(onItemAction);
                Object rememberValue5 = composer.rememberedValue();
                if (changed || rememberValue5 == empty) {
                    rememberValue5 = new UserActionLambda(2, onItemAction);
                    composer.updateRememberedValue(rememberValue5);
                }
                Function0 function0 = (Function0) rememberValue5;
                // Upper-casing with Locale.ROOT keeps the button label independent of the device
                // locale's casing rules.
                String fansCreatorsSave = Strings.get(composer, com.valvodor.loyalfanscreator.R.string.fans_creators_save)
                        .toUpperCase(Locale.ROOT);
                String fansCreatorsCancel = Strings.get(composer, com.valvodor.loyalfanscreator.R.string.fans_creators_cancel);
                boolean confirmChanged = composer.changed(onItemAction) | composer.changedInstance(fanUiState);
                Object rememberValue6 = composer.rememberedValue();
                if (confirmChanged || rememberValue6 == empty) {
                    // The confirm action receives nameState as well as the fan state and
                    // onItemAction, so it is built with the same state object the dialog content
                    // edits.
                    rememberValue6 = new RenameConfirmLambda(onItemAction, fanUiState, nameState, 0);
                    composer.updateRememberedValue(rememberValue6);
                }
                ConfirmDialog.show(optionRenameUser, function0, fansCreatorsSave, fansCreatorsCancel, (Function0) rememberValue6, false, null, 0L, false,
                        ComposableLambdas.composableLambda(559677208, new RenameDialogContent(fanUiState, nameState, 0), composer),
                        composer, 805306368, 480);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(439146515);
                composer.endGroup(false);
            }
            if (fanUiState.showRemoveUserDialog) {
                composer.startReplaceGroup(439226061);
                // Built like the rename dialog but without a text field; its body is the shared
                // RemoveUserDialogContent.CONTENT.
                String optionRemoveUser = Strings.get(composer, com.valvodor.loyalfanscreator.R.string.option_remove_user);
                boolean changed = composer.changed(onItemAction);
                Object rememberValue5 = composer.rememberedValue();
                if (changed || rememberValue5 == empty) {
                    rememberValue5 = new UserActionLambda(3, onItemAction);
                    composer.updateRememberedValue(rememberValue5);
                }
                Function0 function02 = (Function0) rememberValue5;
                String fansCreatorsRemove = Strings.get(composer, com.valvodor.loyalfanscreator.R.string.fans_creators_remove)
                        .toUpperCase(Locale.ROOT);
                String fansCreatorsCancel = Strings.get(composer, com.valvodor.loyalfanscreator.R.string.fans_creators_cancel);
                boolean confirmChanged = composer.changed(onItemAction) | composer.changedInstance(fanUiState);
                Object rememberValue7 = composer.rememberedValue();
                if (confirmChanged || rememberValue7 == empty) {
                    rememberValue7 = new FanActionCallback(onItemAction, fanUiState, 3);
                    composer.updateRememberedValue(rememberValue7);
                }
                ConfirmDialog.show(optionRemoveUser, function02, fansCreatorsRemove, fansCreatorsCancel, (Function0) rememberValue7, false, null, 0L, false,
                        RemoveUserDialogContent.CONTENT, composer, 805306368, 480);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(440092883);
                composer.endGroup(false);
            }
            if (fanUiState.showBlockUserDialog) {
                composer.startReplaceGroup(440182442);
                // The view-model lookup sits inside two replaceable groups, and both close at the
                // two endGroup calls after resolveViewModel.
                composer.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner = ViewModelOwners.current(composer);
                // Without a store owner, the error is logged and the renderer returns null instead
                // of Unit, so nothing after this point is emitted.
                if (localViewModelStoreOwner == null) {
                    ErrorReporter.logError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                CompositeViewModelFactory injectViewModelFactory = ViewModelFactories.injectViewModelFactory(localViewModelStoreOwner, composer);
                composer.startReplaceableGroup(1729797275);
                // An owner that implements DefaultExtrasOwner supplies its own creation extras;
                // any other owner uses CreationExtras.Empty.
                CreationExtras defaultExtras = localViewModelStoreOwner instanceof DefaultExtrasOwner
                        ? ((DefaultExtrasOwner) localViewModelStoreOwner).getDefaultExtras()
                        : CreationExtras.Empty.INSTANCE;
                BaseViewModel resolved = ViewModelResolver.resolveViewModel(UserBlockDialogViewModel.class, localViewModelStoreOwner,
                        injectViewModelFactory, defaultExtras, composer);
                composer.endGroup(false);
                composer.endGroup(false);
                UserBlockDialogViewModel val2 = (UserBlockDialogViewModel) resolved;
                String fanId = fanUiState.fanId;
                // The load effect is given fanId as its key, so a different fan gives it a new
                // key. Its lambda is rebuilt when the view model or the fan state instance
                // changes.
                boolean loadChanged = composer.changedInstance(val2) | composer.changedInstance(fanUiState);
                Object rememberValue7 = composer.rememberedValue();
                if (loadChanged || rememberValue7 == empty) {
                    rememberValue7 = new UserBlockSuspendLambda(val2, fanUiState, null, 0);
                    composer.updateRememberedValue(rememberValue7);
                }
                Effects.launchedEffect(composer, fanId, (Function2) rememberValue7);
                // collectAsState exposes the view model's uiState as composition state. The next
                // effect is keyed on the current FanBlockedUiState value, so each new value gives
                // it a new key.
                ValueState blockState = StateCollectors.collectAsState(val2.uiState, composer);
                FanBlockedUiState currentBlockState = (FanBlockedUiState) blockState.getValue();
                boolean emitChanged = composer.changed(onItemAction) | composer.changedInstance(fanUiState) | composer.changed(blockState);
                Object rememberValue9 = composer.rememberedValue();
                if (emitChanged || rememberValue9 == empty) {
                    rememberValue9 = new StateEmitLambda(onItemAction, fanUiState, blockState, null, 0);
                    composer.updateRememberedValue(rememberValue9);
                }
                Effects.launchedEffect(composer, currentBlockState, (Function2) rememberValue9);
                String userActionsBlockUserActionBlock = Strings.get(composer, com.valvodor.loyalfanscreator.R.string.option_block_user);
                String str = fanUiState.userName;
                String str2 = fanUiState.userSlug;
                String str3 = fanUiState.avatarUrl;
                FanBlockedUiState fanBlockedUiState = (FanBlockedUiState) blockState.getValue();
                boolean handlerChanged = composer.changedInstance(val2);
                Object rememberValue10 = composer.rememberedValue();
                if (handlerChanged || rememberValue10 == empty) {
                    // A bound reference to the view model's handleEvent, remembered per view-model
                    // instance so the dialog keeps the same handler across recompositions.
                    HandleEventReference handleEventReference = new HandleEventReference(1, val2, UserBlockDialogViewModel.class, "handleEvent",
                            "handleEvent(Lcom/valvodor/loyalfanscreator/fans/ui/events/BlockUserEvent;)V",
                            0, 16);
                    composer.updateRememberedValue(handleEventReference);
                    rememberValue10 = handleEventReference;
                }
                Function1 function1 = (Function1) rememberValue10;
                boolean dismissChanged = composer.changed(onItemAction);
                Object obj13 = composer.rememberedValue();
                if (dismissChanged || obj13 == empty) {
                    // UserActionLambda gets 0 here, 1 for report, 2 for rename, 3 for remove and 4
                    // for the discount confirm. Every variant wraps onItemAction.
                    obj13 = new UserActionLambda(0, onItemAction);
                    composer.updateRememberedValue(obj13);
                }
                BlockUserDialog.show(userActionsBlockUserActionBlock, str, str2, str3, fanBlockedUiState, function1, (Function0) obj13, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(441390419);
                composer.endGroup(false);
            }
            if (fanUiState.showReportUserDialog) {
                composer.startReplaceGroup(441447552);
                // The report screen receives only the fan id and a remembered dismiss callback
                // built from onItemAction.
                String str4 = fanUiState.fanId;
                boolean changed = composer.changed(onItemAction);
                Object rememberValue11 = composer.rememberedValue();
                if (changed || rememberValue11 == empty) {
                    rememberValue11 = new UserActionLambda(1, onItemAction);
                    composer.updateRememberedValue(rememberValue11);
                }
                ReportScreensKt.showReportScreen(str4, null, null, null, (Function0) rememberValue11, composer, 0, 14);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(441619571);
                composer.endGroup(false);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Details fill the first slot and options the second, the reverse of the other rows. The
     * last-row effect follows, then a more-actions sheet, a discount confirm dialog, and a
     * discount offer dialog backed by its own view model.
     */
    private Object invokeDiscountRow(ListItemScope scope, int index, Composer p2, int p3) {
        EmptyMarker empty = ComposerDefaults.EMPTY;
        Composer composer = (Composer) p2;
        // Recompose only when the scope or the index changed
        int i2;
        if ((p3 & 6) == 0) {
            i2 = p3 | (composer.changed(scope) ? 4 : 2);
        } else {
            i2 = p3;
        }
        if ((p3 & 0x30) == 0) {
            i2 |= composer.changed(index) ? 32 : 16;
        }
        if (composer.shouldExecute((i2 & 0x93) != 0x92, i2 & 1)) {
            FanUiState fanUiState = (FanUiState) items.get(index);
            composer.startReplaceGroup(632848119);
            ListItemLayout.TwoSlotColumn(
                    ComposableLambdas.composableLambda(76432710, new FanDetailContent(fanUiState, 16), composer),
                    ComposableLambdas.composableLambda(604673159, new FanOptionsContent(fanUiState, onItemAction, 11), composer),
                    composer, 438);
            if (index == otherItems.size() - 1 && !hideLastDivider) {
                composer.startReplaceGroup(643168483);
                Unit unit = Unit.INSTANCE;
                boolean changed = composer.changed(onItemAction);
                Object rememberValue4 = composer.rememberedValue();
                if (changed || rememberValue4 == empty) {
                    rememberValue4 = new ItemEffectLambda(onItemAction, null, 2);
                    composer.updateRememberedValue(rememberValue4);
                }
                Effects.launchedEffect(composer, unit, (Function2) rememberValue4);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(643310711);
                composer.endGroup(false);
            }
            if (fanUiState.showMoreActionsDialog) {
                composer.startReplaceGroup(643402533);
                boolean changed = composer.changed(onItemAction) | composer.changedInstance(fanUiState);
                Object rememberValue = composer.rememberedValue();
                if (changed || rememberValue == empty) {
                    rememberValue = new FanActionCallback(onItemAction, fanUiState, 14);
                    composer.updateRememberedValue(rememberValue);
                }
                MoreActionsKt.FanMoreActionsBottomSheet(null, (Function0) rememberValue, 0L,
                        ComposableLambdas.composableLambda(1271345403, new FanOptionsContent(onItemAction, fanUiState, 13), composer),
                        composer, 3072);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(644742167);
                composer.endGroup(false);
            }
            if (fanUiState.showDiscountConfirmDialog) {
                composer.startReplaceGroup(644883558);
                FanDiscount discount = fanUiState.discount;
                // A missing discount counts as inactive, so the confirm content receives false.
                boolean discountActive = discount != null ? discount.isActive : false;
                String confirmTitle = Strings.get(composer, com.valvodor.loyalfanscreator.R.string.groups_discount_confirm_title);
                boolean changed = composer.changed(onItemAction);
                Object rememberValue5 = composer.rememberedValue();
                if (changed || rememberValue5 == empty) {
                    rememberValue5 = new UserActionLambda(4, onItemAction);
                    composer.updateRememberedValue(rememberValue5);
                }
                Function0 function0 = (Function0) rememberValue5;
                // The confirm button text comes from groups_discount_cancel, upper-cased, while
                // the dismiss text is fans_creators_cancel.
                String discountCancel = Strings.get(composer, com.valvodor.loyalfanscreator.R.string.groups_discount_cancel)
                        .toUpperCase(Locale.ROOT);
                String fansCreatorsCancel = Strings.get(composer, com.valvodor.loyalfanscreator.R.string.fans_creators_cancel);
                boolean confirmChanged = composer.changed(onItemAction) | composer.changedInstance(fanUiState);
                Object rememberValue6 = composer.rememberedValue();
                if (confirmChanged || rememberValue6 == empty) {
                    rememberValue6 = new FanActionCallback(onItemAction, fanUiState, 17);
                    composer.updateRememberedValue(rememberValue6);
                }
                ConfirmDialog.show(confirmTitle, function0, discountCancel, fansCreatorsCancel, (Function0) rememberValue6, false, null, 0L, false,
                        ComposableLambdas.composableLambda(1740596724, new DiscountConfirmContent(fanUiState, discountActive, 1), composer),
                        composer, 805306368, 480);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(647298551);
                composer.endGroup(false);
            }
            if (fanUiState.showDiscountOfferDialog) {
                composer.startReplaceGroup(647443786);
                composer.startReplaceableGroup(1890788296);
                // Same owner lookup, null handling and extras choice as the block dialog,
                // resolving the discount offer view model instead.
                ViewModelStoreOwner localViewModelStoreOwner = ViewModelOwners.current(composer);
                if (localViewModelStoreOwner == null) {
                    ErrorReporter.logError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                CompositeViewModelFactory injectViewModelFactory = ViewModelFactories.injectViewModelFactory(localViewModelStoreOwner, composer);
                composer.startReplaceableGroup(1729797275);
                CreationExtras defaultExtras = localViewModelStoreOwner instanceof DefaultExtrasOwner
                        ? ((DefaultExtrasOwner) localViewModelStoreOwner).getDefaultExtras()
                        : CreationExtras.Empty.INSTANCE;
                BaseViewModel resolved = ViewModelResolver.resolveViewModel(UserSubscriptionDiscountOfferViewModel.class,
                        localViewModelStoreOwner, injectViewModelFactory, defaultExtras, composer);
                composer.endGroup(false);
                composer.endGroup(false);
                UserSubscriptionDiscountOfferViewModel offerModel = (UserSubscriptionDiscountOfferViewModel) resolved;
                String fanId = fanUiState.fanId;
                boolean loadChanged = composer.changedInstance(fanUiState) | composer.changedInstance(offerModel);
                Object rememberValue7 = composer.rememberedValue();
                if (loadChanged || rememberValue7 == empty) {
                    rememberValue7 = new DiscountOfferLoadEffect(fanUiState, offerModel, null);
                    composer.updateRememberedValue(rememberValue7);
                }
                // Loading is keyed on fanId. Results are handled by a second effect keyed on the
                // current result value taken from the collected offer state.
                Effects.launchedEffect(composer, fanId, (Function2) rememberValue7);
                ValueState offerState = StateCollectors.collectAsState(offerModel.uiState, composer);
                DiscountOfferResult result = ((DiscountOfferUiState) offerState.getValue()).result;
                // This handler depends on four inputs, so a change in any of them rebuilds it.
                boolean resultChanged = composer.changed(offerState) | composer.changed(onItemAction)
                        | composer.changedInstance(fanUiState) | composer.changedInstance(offerModel);
                Object rememberValue8 = composer.rememberedValue();
                if (resultChanged || rememberValue8 == empty) {
                    rememberValue8 = new DiscountOfferResultEffect(offerState, onItemAction, fanUiState, offerModel, null, 0);
                    composer.updateRememberedValue(rememberValue8);
                }
                Effects.launchedEffect(composer, result, (Function2) rememberValue8);
                // A nested confirm dialog appears while the offer state asks for it. Both of its
                // buttons go to the offer view model, with 0 and 1, not to onItemAction.
                if (((DiscountOfferUiState) offerState.getValue()).showConfirmDialog) {
                    composer.startReplaceGroup(648419728);
                    String confirmTitle = Strings.get(composer, com.valvodor.loyalfanscreator.R.string.groups_discount_confirm_title);
                    boolean dismissChanged = composer.changedInstance(offerModel);
                    Object rememberValue9 = composer.rememberedValue();
                    if (dismissChanged || rememberValue9 == empty) {
                        rememberValue9 = new DiscountOfferDialogAction(offerModel, 0);
                        composer.updateRememberedValue(rememberValue9);
                    }
                    Function0 function0 = (Function0) rememberValue9;
                    String continueText = Strings.get(composer, com.valvodor.loyalfanscreator.R.string.continue_text);
                    String fansCreatorsCancel = Strings.get(composer, com.valvodor.loyalfanscreator.R.string.fans_creators_cancel);
                    boolean confirmChanged = composer.changedInstance(offerModel);
                    Object rememberValue10 = composer.rememberedValue();
                    if (confirmChanged || rememberValue10 == empty) {
                        rememberValue10 = new DiscountOfferDialogAction(offerModel, 1);
                        composer.updateRememberedValue(rememberValue10);
                    }
                    ConfirmDialog.show(confirmTitle, function0, continueText, fansCreatorsCancel, (Function0) rememberValue10, false, null, 0L, false,
                            DiscountConfirmContents.CONTENT, composer, 805306368, 480);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(649502775);
                    composer.endGroup(false);
                }
                String str = fanUiState.userName;
                String str2 = fanUiState.userSlug;
                String str3 = fanUiState.avatarUrl;
                // isSubscriber is true only for FriendType.SUBSCRIBER; any other friend type,
                // including null, gives false.
                boolean isSubscriber = fanUiState.friendType == FriendType.SUBSCRIBER;
                boolean dismissChanged = composer.changedInstance(offerModel) | composer.changed(onItemAction);
                Object rememberValue11 = composer.rememberedValue();
                if (dismissChanged || rememberValue11 == empty) {
                    // Dismissing the offer dialog goes through a callback that holds both the
                    // offer view model and onItemAction.
                    rememberValue11 = new DiscountOfferDismissAction(offerModel, onItemAction, 0);
                    composer.updateRememberedValue(rememberValue11);
                }
                Function0 onDismiss = (Function0) rememberValue11;
                DiscountOfferUiState offerUiState = (DiscountOfferUiState) offerState.getValue();
                boolean handlerChanged = composer.changedInstance(offerModel);
                Object rememberValue12 = composer.rememberedValue();
                if (handlerChanged || rememberValue12 == empty) {
                    rememberValue12 = new HandleEventReference(1, offerModel, UserSubscriptionDiscountOfferViewModel.class, "handleEvent",
                            "handleEvent(Lcom/valvodor/loyalfanscreator/fans/ui/events/SubscriptionDiscountOfferEvent;)V",
                            0, 17);
                    composer.updateRememberedValue(rememberValue12);
                }
                // The offer dialog is emitted whenever its flag is set, after the nested confirm
                // dialog if that one is shown too.
                SubscriptionDiscountOfferDialog.show(str, str2, str3, isSubscriber, onDismiss, offerUiState, (Function1) rememberValue12, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(650162455);
                composer.endGroup(false);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles any itemIndex other than 0, 1 or 2 with the same layout, skip test and last-row
     * effect as the basic row, using its own group keys and lambda variants.
     */
    private Object invokeDefaultRow(ListItemScope scope, int index, Composer p2, int p3) {
        EmptyMarker empty = ComposerDefaults.EMPTY;
        Composer composer = (Composer) p2;
        // Recompose only when the scope or the index changed
        int i2;
        if ((p3 & 6) == 0) {
            i2 = p3 | (composer.changed(scope) ? 4 : 2);
        } else {
            i2 = p3;
        }
        if ((p3 & 0x30) == 0) {
            i2 |= composer.changed(index) ? 32 : 16;
        }
        if (composer.shouldExecute((i2 & 0x93) != 0x92, i2 & 1)) {
            FanUiState fanUiState = (FanUiState) items.get(index);
            composer.startReplaceGroup(1267579537);
            ListItemLayout.TwoSlotColumn(
                    ComposableLambdas.composableLambda(1138986638, new FanOptionsContent(fanUiState, onItemAction, 15), composer),
                    ComposableLambdas.composableLambda(1667227087, new FanDetailContent(fanUiState, 21), composer),
                    composer, 438);
            if (index == otherItems.size() - 1 && !hideLastDivider) {
                composer.startReplaceGroup(1273402235);
                Unit unit = Unit.INSTANCE;
                boolean changed = composer.changed(onItemAction);
                Object rememberValue4 = composer.rememberedValue();
                if (changed || rememberValue4 == empty) {
                    rememberValue4 = new ItemEffectLambda(onItemAction, null, 4);
                    composer.updateRememberedValue(rememberValue4);
                }
                Effects.launchedEffect(composer, unit, (Function2) rememberValue4);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1273544463);
                composer.endGroup(false);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
