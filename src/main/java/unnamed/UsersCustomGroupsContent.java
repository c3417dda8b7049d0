/*
 * Function2 with two modes fixed by its constructors, both sharing the same UI state, view model
 * and onSelect callback. The three-argument constructor sets kind 0, which renders through
 * GetRectJob.render with two composable-lambda slots: a KeyedLambda and a CustomGroupsBody. The
 * four-argument constructor sets kind 1, which calls FansGroupsScreens.CustomGroupsContent
 * directly.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UsersCustomGroupsContent implements Function2 {
    /**
     * invoke treats 0 as the render branch and every other value, here only 1, as the direct-call
     * branch.
     */
    public final int kind;
    public final Function1 onSelect;
    public final GroupFansUiState state;
    public final UsersCustomGroupsViewModel viewModel;

    public UsersCustomGroupsContent(GroupFansUiState groupFansUiState, UsersCustomGroupsViewModel usersCustomGroupsViewModel, Function1 function1) {
        this.kind = 0;
        this.onSelect = function1;
        this.state = groupFansUiState;
        this.viewModel = usersCustomGroupsViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer invoke = (Composer) p0;
                int i = (Integer) p1;
                // Passes (i & 3) != 2 and the low bit of i to ub.R; a false result skips rendering
                // and calls ub.U instead.
                boolean changed = (i & 3) != 2;
                int flag = 1 & i;
                Composer ub = (Composer) invoke;
                if (ub.R(flag, changed)) {
                    // Both lambdas are wrapped by ConfigHolder2.composableLambda under fixed
                    // integer keys, and the two trailing constants are passed to render unchanged.
                    GetRectJob.render(null, ConfigHolder2.composableLambda(-2139330491, new KeyedLambda(16, this.onSelect, this.state), ub), null, null, null, 0, 0L, 0L, null,
                            ConfigHolder2.composableLambda(-1765198054, new CustomGroupsBody(this.state, this.viewModel, this.onSelect), ub), ub, 805306416, 509);
                } else {
                    ub.U();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                // Ignores p1 and passes updateChangedFlags(1) rather than the incoming flags.
                FansGroupsScreens.CustomGroupsContent(this.state, this.viewModel, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Same three values as the primary constructor; the extra int selects kind 1.
     */
    public UsersCustomGroupsContent(GroupFansUiState groupFansUiState, UsersCustomGroupsViewModel usersCustomGroupsViewModel, Function1 function1, int i) {
        this.kind = 1;
        this.state = groupFansUiState;
        this.viewModel = usersCustomGroupsViewModel;
        this.onSelect = function1;
    }
}
