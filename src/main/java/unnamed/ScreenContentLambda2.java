/*
 * One composable lambda class serves three column sections, chosen by screenIndex: 0 shows the
 * comments count, 1 shows the scheduled date row, and any other value shows the content section
 * built from the owner, dates, title, text and hashtags in the stored state. Each branch reads the
 * composer and flags from the invoke arguments, then either emits its section or skips the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda2 implements Function3 {
    public final int screenIndex;
    public final BundleDetailsUiState state;

    public ScreenContentLambda2(BundleDetailsUiState bundleDetailsUiState, int i) {
        this.screenIndex = i;
        this.state = bundleDetailsUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.screenIndex;
        boolean z = false;
        BundleDetailsUiState bundleDetailsUiState = this.state;
        switch (i) {
            case 0: {
                ColumnScopeImpl columnScopeImpl = (ColumnScopeImpl) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                columnScopeImpl.getClass();
                Composer composerImpl = (Composer) composer;
                // The section is emitted unless the flags report the scope unchanged (flags & 17
                // equal to 16), so flags 16 skip while 17 or 0 run; the low bit is passed so the
                // composer can still force execution.
                if (composerImpl.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    BundleDetailsScreen.CommentsCount(bundleDetailsUiState.commentsCount, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                ColumnScopeImpl columnScopeImpl2 = (ColumnScopeImpl) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                columnScopeImpl2.getClass();
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    BundleDetailsScreen.ScheduledDateRow(bundleDetailsUiState.scheduledDate, composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                break;
            }
            default: {
                ColumnScopeImpl columnScopeImpl3 = (ColumnScopeImpl) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                columnScopeImpl3.getClass();
                // Same test as in the other branches, routed through z, which stays false.
                boolean shouldRun = (intValue3 & 17) != 16 ? true : z;
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute(shouldRun, intValue3 & 1)) {
                    // The first argument is always null; the other arguments come from the state
                    // captured at construction.
                    BundleContentSection.Content(null, bundleDetailsUiState.ownerAvatar, bundleDetailsUiState.ownerName, bundleDetailsUiState.ownerSlug, bundleDetailsUiState.createdAt, bundleDetailsUiState.title, bundleDetailsUiState.content, bundleDetailsUiState.originalContent, bundleDetailsUiState.hashtags, composerImpl3, 0);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                break;
            }
        }
        // Returns Unit because the Kotlin function type expects a value.
        return Unit.INSTANCE;
    }
}
