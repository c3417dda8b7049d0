/*
 * One composable callback class serves two roles, chosen by mode. Mode 0 wraps its content in
 * AppTheme, and that content is another BundleDetailsLambda with mode 1, which renders
 * BundleDetailsRoute with the fragment's view model. Both roles run the same Compose skip check on
 * the changed bits before doing any work.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;

import com.valvodor.loyalfanscreator.imagebundledetails.details.ui.viewmodel.BundleDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BundleDetailsLambda implements Function2 {
    /**
     * 0 selects the theme wrapper; any other value selects the screen body.
     */
    public final int mode;
    public final BundleDetailsFragment owner;
    public BundleDetailsLambda(BundleDetailsFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        BundleDetailsFragment owner = this.owner;
        switch (mode) {
            case 0: {
                // When the low two bits of changed equal 2, the parameters are known to be
                // unchanged. For example, changed 2 gives dirty false, so skipToGroupEnd runs
                // unless the composer says the group must execute anyway.
                boolean dirty = (changed & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(dirty, changed & 1)) {
                    // rememberComposableLambda keeps the same inner lambda across recompositions
                    // under this key. The inner instance uses mode 1, so it draws the screen
                    // instead of wrapping the theme again.
                    AppThemeKt.AppTheme(false, ComposableLambdaKt.rememberComposableLambda(1419740988, true, new BundleDetailsLambda(owner, 1), composerImpl, 54), composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean dirty = (changed & 3) != 2;
                Composer composerImpl2 = (Composer) composer;
                if (composerImpl2.shouldExecute(dirty, changed & 1)) {
                    // The provider result is cast to BundleDetailsViewModel, so any other type
                    // throws ClassCastException here.
                    BundleDetailsScreen.BundleDetailsRoute((BundleDetailsViewModel) owner.getViewModelProvider(),
                            composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
