/*
 * Compose screens for fan groups. GroupFansContent starts loading through its view model, collects
 * that view model's state, and passes the state and a handler reference to CustomGroupsContent,
 * which wraps the content in a scaffold. FansTypeContent picks which list screen to draw from a
 * FansGroupType. Each function opens a restartable group under a constant key and builds a bit
 * mask of which arguments changed. It then either runs its body or skips to the group end, and
 * finally gives the restart scope a block built from its arguments and the caller's $changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.GroupFansListViewModel;
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel;
import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class FansGroupsScreens {
    /**
     * The three arguments take three-bit slots in one mask. The "unchanged" bits are 2, 16 and
     * 128, and the "changed" bits are 4, 32 and 256.
     */
    public static final void CustomGroupsContent(final GroupFansUiState uiState, final UsersCustomGroupsViewModel usersCustomGroupsVM, final Function1 onEvent, ComposerHandle $composer, final int $changed) {
        ComposerHandleImpl composer = (ComposerHandleImpl) $composer;
        composer.startRestartGroup(-1615728193);
        // When the composer reports a change, the higher bit of the pair is set, otherwise the
        // lower one. Caller-supplied bits in $changed are ORed in so they are kept.
        int $dirty = (composer.changedInstance(uiState) ? 4 : 2) | $changed | (composer.changedInstance(usersCustomGroupsVM) ? 32 : 16) | (composer.changedInstance(onEvent) ? 256 : 128);
        // Mask 147 keeps bits 1, 2, 16 and 128. It equals 146 only when bit 1 is clear and all
        // three unchanged bits are set, and that case is handed to shouldExecute as skippable.
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            ScaffoldHelper.Scaffold(false, ComposableLambdas.rememberLambda(1851441545, new UsersCustomGroupsContent(uiState, usersCustomGroupsVM, onEvent), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        RestartableScope endRestartGroup = composer.endRestartGroup();
        // A null scope means nothing can ask for this call to run again, so no restart block is
        // stored.
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new UsersCustomGroupsContent(uiState, usersCustomGroupsVM, onEvent, $changed);
    }

    /**
     * Ten arguments fill $dirty in three-bit slots: bit 0, then a pair per slot, each slot three
     * bits above the previous one. The remaining four (dateTimeDelay, unblockDialogData, onEvent,
     * usersCustomGroupsVM) go in $dirty2.
     */
    public static final void FansTypeContent(final Modifier modifier, final List fans, final List retrievedFans, final List receivedFans, final int selectedTab, final boolean retrievedPaginationError, final boolean receivedPaginationError, final String searchText, final boolean isSearchBarVisible, final FansGroupType fanGroupType, final Integer dateTimeDelay, final UnblockDialogData unblockDialogData, final Function1 onEvent, final UsersCustomGroupsViewModel usersCustomGroupsVM, ComposerHandle $composer, final int $changed) {
        // The getClass() calls are null checks on the list and type parameters and run before any
        // composer work.
        fans.getClass();
        retrievedFans.getClass();
        receivedFans.getClass();
        fanGroupType.getClass();
        ComposerHandleImpl composer = (ComposerHandleImpl) $composer;
        composer.startRestartGroup(1632421553);
        int $dirty = $changed | (composer.changed(modifier) ? 4 : 2) | (composer.changedInstance(fans) ? 32 : 16);
        // fanGroupType is compared through its ordinal, so the composer tracks an int rather than
        // the enum object.
        $dirty = $dirty | (composer.changedInstance(retrievedFans) ? 256 : 128) | (composer.changedInstance(receivedFans) ? 2048 : 1024)
                | (composer.changed(selectedTab) ? 16384 : 8192)
                | (composer.changedBoolean(retrievedPaginationError) ? 131072 : 65536)
                | (composer.changedBoolean(receivedPaginationError) ? 1048576 : 524288)
                | (composer.changed(searchText) ? 8388608 : 4194304)
                | (composer.changedBoolean(isSearchBarVisible) ? 67108864 : 33554432)
                | (composer.changed(fanGroupType.ordinal()) ? 536870912 : 268435456);
        // $dirty2 repeats the slot pattern from the start: 2 and 4 for dateTimeDelay, up to 1024
        // and 2048 for usersCustomGroupsVM.
        int $dirty2 = (composer.changed(dateTimeDelay) ? 4 : 2) | (composer.changed(unblockDialogData) ? 32 : 16)
                | (composer.changedInstance(onEvent) ? 256 : 128) | (composer.changedInstance(usersCustomGroupsVM) ? 2048 : 1024);
        // 306783378 is the sum of the ten unchanged bits 2, 16, 128, …, 268435456, and 1170 is the
        // sum of the four in $dirty2. The body can be skipped only when every argument reported
        // unchanged and bit 1 is clear.
        if (composer.shouldExecute(($dirty & 306783379) != 306783378 || ($dirty2 & 1171) != 1170, $dirty & 1)) {
            // Each branch opens its own replace group with a distinct key and closes it after the
            // call, so different group types never share group slots.
            switch (fanGroupType) {
                case SUBSCRIBERS:
                case FOLLOWERS:
                    composer.startReplaceGroup(1094068859);
                    // The callee's mask is assembled by moving slots into its parameter positions.
                    // For example, ($dirty >> 12) & 896 moves receivedPaginationError's slot from
                    // bits 19–21 down to bits 7–9, the callee's third slot.
                    GroupListScreen.GroupListContent(modifier, fans, receivedPaginationError, false, fanGroupType, dateTimeDelay, onEvent, usersCustomGroupsVM, composer, ($dirty & 14) | 3072 | ($dirty & 112) | (($dirty >> 12) & 896) | (($dirty >> 15) & 57344) | (($dirty2 << 15) & 458752) | (($dirty2 << 12) & 3670016) | (($dirty2 << 12) & 29360128));
                    composer.endGroup(false);
                    break;
                case REFERRALS:
                    composer.startReplaceGroup(1094082033);
                    LogHelper.ComposeListContent(modifier, fans, receivedPaginationError, onEvent, composer, ($dirty & 126) | (($dirty >> 12) & 896) | (($dirty2 << 3) & 7168));
                    composer.endGroup(false);
                    break;
                case BLOCKED_USERS:
                    composer.startReplaceGroup(1094091307);
                    BlockedUsersScreens.BlockedUsersContent(modifier, fans, receivedPaginationError, unblockDialogData, onEvent, composer, ($dirty & 126) | (($dirty >> 12) & 896) | (($dirty2 << 6) & 7168) | (($dirty2 << 6) & 57344));
                    composer.endGroup(false);
                    break;
                case DISCOUNTS:
                    composer.startReplaceGroup(1094095313);
                    DiscountsScreens.DiscountsContent(modifier, fans, receivedPaginationError, onEvent, composer, ($dirty & 126) | (($dirty >> 12) & 896) | (($dirty2 << 3) & 7168));
                    composer.endGroup(false);
                    break;
                case CREATORS:
                    composer.startReplaceGroup(1094085287);
                    // 268435454 keeps bits 1–27, which are the first nine slots unchanged, and
                    // drops bit 0 and the fanGroupType slot. onEvent's $dirty2 slot (bits 7–9) is
                    // shifted up 21 to bits 28–30, the callee's tenth position.
                    FansGroupSections.FansTabbedContent(modifier, fans, retrievedFans, receivedFans, selectedTab, retrievedPaginationError, receivedPaginationError, searchText, isSearchBarVisible, onEvent, composer, ($dirty & 268435454) | (($dirty2 << 21) & 1879048192));
                    composer.endGroup(false);
                    break;
                case CUSTOM_GROUPS:
                    composer.startReplaceGroup(1094075578);
                    // Same call as the SUBSCRIBERS/FOLLOWERS branch, except the fourth argument is
                    // true instead of false.
                    GroupListScreen.GroupListContent(modifier, fans, receivedPaginationError, true, fanGroupType, dateTimeDelay, onEvent, usersCustomGroupsVM, composer, ($dirty & 14) | 3072 | ($dirty & 112) | (($dirty >> 12) & 896) | (($dirty >> 15) & 57344) | (($dirty2 << 15) & 458752) | (($dirty2 << 12) & 3670016) | (($dirty2 << 12) & 29360128));
                    composer.endGroup(false);
                    break;
                default:
                    // Reached only by a FansGroupType constant that no case above handles; it
                    // throws instead of drawing nothing.
                    throw ComposeErrors.noWhenBranch(composer, 1094066768, false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartableScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The restart block captures every argument and the caller's $changed, not the computed
        // masks.
        endRestartGroup.block = new FansTypeContentBlock(modifier, fans, retrievedFans, receivedFans, selectedTab, retrievedPaginationError, receivedPaginationError, searchText, isSearchBarVisible, fanGroupType, dateTimeDelay, unblockDialogData, onEvent, usersCustomGroupsVM, $changed);
    }

    /**
     * Ties the list view model to the screen. It remembers and launches a loader, reads the
     * collected state, and passes a stable event handler down.
     */
    public static final void GroupFansContent(final GroupFansListViewModel groupFansListVM, final UsersCustomGroupsViewModel usersCustomGroupsVM, ComposerHandle $composer, final int $changed) {
        ComposerHandleImpl composer = (ComposerHandleImpl) $composer;
        composer.startRestartGroup(246586092);
        int $dirty = (composer.changedInstance(groupFansListVM) ? 4 : 2) | $changed | (composer.changedInstance(usersCustomGroupsVM) ? 32 : 16);
        if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            Unit valueOf = Unit.INSTANCE;
            boolean invalid$iv = composer.changedInstance(groupFansListVM);
            Object it$iv$iv = composer.rememberedValue();
            SlotMarker empty = Composer.Companion.getEmpty();
            // The loader is rebuilt only when the composer reports groupFansListVM changed or no
            // value has been stored yet. Otherwise the stored loader is reused.
            if (invalid$iv || it$iv$iv == empty) {
                it$iv$iv = new GroupFansListLoader(groupFansListVM, null, 0);
                composer.updateRememberedValue(it$iv$iv);
            }
            // Unit serves as the constant key for rememberKeyedSuspend1, so only a new loader
            // object changes what is passed.
            RememberHelpers.rememberKeyedSuspend1(composer, valueOf, (Function2) it$iv$iv);
            // Each recomposition reads the latest collected value of publicState and passes it as
            // the uiState below.
            GroupFansUiState $this$getValue$iv = (GroupFansUiState) StateCollector2.collectAsState(groupFansListVM.publicState, composer).getValue();
            boolean invalid$iv2 = composer.changedInstance(groupFansListVM);
            Object it$iv$iv2 = composer.rememberedValue();
            if (invalid$iv2 || it$iv$iv2 == empty) {
                // A reference to handleEvent is remembered under the same condition as the loader.
                // This lets onEvent stay the same object across recompositions while the view
                // model stays the same.
                HandleEventReference function = new HandleEventReference(1, groupFansListVM, GroupFansListViewModel.class, "handleEvent", "handleEvent(Lcom/valvodor/loyalfanscreator/fans/ui/events/GroupFansEvent;)V", 0, 20);
                composer.updateRememberedValue(function);
                it$iv$iv2 = function;
            }
            // $dirty & 112 forwards only usersCustomGroupsVM's slot (bits 4–6), which is the
            // second slot in both functions. The other two slots are zero because those values are
            // produced here.
            CustomGroupsContent($this$getValue$iv, usersCustomGroupsVM, (Function1) (FunctionRef) it$iv$iv2, composer, $dirty & 112);
        } else {
            composer.skipToGroupEnd();
        }
        RestartableScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new DispatchLambda(groupFansListVM, usersCustomGroupsVM, $changed, 15);
    }
}
