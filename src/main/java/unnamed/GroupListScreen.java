/*
 * Renders a list of groups as a restartable composable. It compares each argument with the
 * previous composition and skips the body when nothing changed. Otherwise it collects the view
 * model's UI state and hands a remembered select callback plus a GroupListBody lambda to
 * EnumEntriesFactory.render. When the Composer returns a restart scope, the same arguments are
 * captured in GroupListRestart so the function can be re-run on its own.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel;
import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class GroupListScreen {
    /**
     * composer and changed are supplied by the caller. changed packs three bits per argument
     * starting at bit 1, and bit 0 is passed through to shouldExecute.
     */
    public static final void GroupListContent(Modifier modifier, List groups, boolean selectionEnabled, boolean editingEnabled, FansGroupType groupType, Integer selection, Function1 onSelect, UsersCustomGroupsViewModel viewModel, Composer composer, int changed) {
        Composer composerImpl = (Composer)composer;
        // The constant key identifies this restart group; both branches below reach
        // endRestartGroup, so start and end stay paired.
        composerImpl.startRestartGroup((int)866942545);
        int dirty = changed;
        int bits;
        // A zero slot means the caller did not know. The Composer is asked, and the slot becomes 4
        // for changed or 2 for the same, shifted to each argument's position, for example 32 or 16
        // for groups.
        if ((changed & 6) == 0) {
            if (composerImpl.changed((Object)modifier)) {
                bits = 4;
            } else {
                bits = 2;
            }

            dirty = changed | bits;
        }

        if ((changed & 48) == 0) {
            if (composerImpl.changedInstance((Object)groups)) {
                bits = 32;
            } else {
                bits = 16;
            }

            dirty |= bits;
        }

        if ((changed & 384) == 0) {
            if (composerImpl.changed(selectionEnabled)) {
                bits = 256;
            } else {
                bits = 128;
            }

            dirty |= bits;
        }

        if ((changed & 3072) == 0) {
            if (composerImpl.changed(editingEnabled)) {
                bits = 2048;
            } else {
                bits = 1024;
            }

            dirty |= bits;
        }

        if ((changed & 24576) == 0) {
            // groupType is compared by ordinal, so two values count as the same exactly when their
            // ordinals match.
            if (composerImpl.changed(groupType.ordinal())) {
                bits = 16384;
            } else {
                bits = 8192;
            }

            dirty |= bits;
        }

        if ((196608 & changed) == 0) {
            if (composerImpl.changed((Object)selection)) {
                bits = 131072;
            } else {
                bits = 65536;
            }

            dirty |= bits;
        }

        if ((1572864 & changed) == 0) {
            if (composerImpl.changedInstance((Object)onSelect)) {
                bits = 1048576;
            } else {
                bits = 524288;
            }

            dirty |= bits;
        }

        if ((12582912 & changed) == 0) {
            if (composerImpl.changedInstance((Object)viewModel)) {
                bits = 8388608;
            } else {
                bits = 4194304;
            }

            dirty |= bits;
        }

        // 4793490 is the sum of every slot's "same" bit (2, 16, 128 through 4194304). The body is
        // skipped only when every argument reported the same value and bit 0 is clear.
        if (composerImpl.shouldExecute((dirty & 4793491) != 4793490, dirty & 1)) {
            State state = StateCollector2.collect(viewModel.uiState, composerImpl);
            // 3670016 masks the onSelect slot (bits 19 to 21); a value equal to 1048576 means
            // onSelect was reported changed.
            if ((3670016 & dirty) == 1048576) {
                bits = 1;
            } else {
                bits = 0;
            }

            Object callback = composerImpl.rememberedValue();
            // The adapter is rebuilt when onSelect changed or nothing has been remembered yet.
            // Otherwise the earlier instance is reused, so render receives a stable callback.
            if (bits != 0 || callback == ScopeExitObserver.EMPTY) {
                callback = new FunctionAdapter(17, onSelect);
                composerImpl.updateRememberedValue(callback);
            }

            // dirty & 14 forwards the modifier slot. 3120 sets the slots of the second and fourth
            // arguments, the false literal and the lambda, to 3, which Compose treats as static.
            EnumEntriesFactory.render(modifier, false, (Function0)callback, ComposableLambdaKt.rememberComposableLambda(1754384235, true, new GroupListBody(groups, editingEnabled, onSelect, state, viewModel, selection, selectionEnabled, groupType), composerImpl, 54), composerImpl, dirty & 14 | 3120);
        } else {
            composerImpl.skipToGroupEnd();
        }

        Subscription scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps the original changed mask, not dirty, so a re-run works out
            // again which arguments differ.
            scope.block = new GroupListRestart(modifier, groups, selectionEnabled, editingEnabled, groupType, selection, onSelect, viewModel, changed);
        }

    }
}
