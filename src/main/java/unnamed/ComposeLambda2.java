/*
 * Supplies the content shown when an audio store list has nothing to display. If the owner's
 * search text is non-empty it shows the no-search-results composable, otherwise the plain empty
 * state. Both get the Companion modifier passed through c.d with 1.0f. The two kinds run the same
 * logic and differ only in the scope type the first argument is cast to and in the constants
 * passed to a0. When R returns false, only U is called and neither composable runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda2 implements Function3
{
    /**
     * 0 casts the first argument to ez4; every other value takes the default branch and casts to
     * hy4.
     */
    public final int kind;
    public final AudioStoreUiState owner;

    public ComposeLambda2(AudioStoreUiState audioStoreUiState, final int kind) {
        this.kind = kind;
        this.owner = audioStoreUiState;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final int kind = this.kind;
        final AudioStoreUiState owner = this.owner;
        final Modifier.Companion modifier = Modifier.Companion;
        switch (kind) {
            default: {
                final hy4 scope = (hy4)o;
                final Composer composer = (Composer)o2;
                // The third argument is unboxed to the int flags. R receives bit 0 and whether
                // (flags & 0x11) differs from 0x10: flags 0x10 give false, while 0x11 or 0x00 give
                // true.
                final int intValue = (int)o3;
                scope.getClass();
                if (((Composer)composer).R(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    // Only the length is tested, so a search string of only spaces still selects
                    // the no-results view.
                    if (owner.searchInput.length() > 0) {
                        ((Composer)composer).a0(-895513180);
                        // The trailing 6 is the changed-flags argument; every branch in both kinds
                        // passes it unchanged.
                        EmptyStateComposables.noSearchResults(androidx.compose.foundation.layout.c.d(modifier, 1.0f), (Composer)composer, 6);
                        ((Composer)composer).p(false);
                    }
                    else {
                        ((Composer)composer).a0(-895374486);
                        EmptyStateComposables.emptyState(androidx.compose.foundation.layout.c.d(modifier, 1.0f), (Composer)composer, 6);
                        ((Composer)composer).p(false);
                    }
                }
                else {
                    ((Composer)composer).U();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final ez4 scope = (ez4)o;
                final Composer composer2 = (Composer)o2;
                final int intValue2 = (int)o3;
                scope.getClass();
                // Same test as in the default branch, applied to this kind's flags.
                if (((Composer)composer2).R(intValue2 & 0x1, (intValue2 & 0x11) != 0x10)) {
                    if (owner.searchInput.length() > 0) {
                        ((Composer)composer2).a0(-271085186);
                        EmptyStateComposables.noSearchResults(androidx.compose.foundation.layout.c.d(modifier, 1.0f), (Composer)composer2, 6);
                        ((Composer)composer2).p(false);
                    }
                    else {
                        ((Composer)composer2).a0(-270946492);
                        EmptyStateComposables.emptyState(androidx.compose.foundation.layout.c.d(modifier, 1.0f), (Composer)composer2, 6);
                        ((Composer)composer2).p(false);
                    }
                }
                else {
                    ((Composer)composer2).U();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
