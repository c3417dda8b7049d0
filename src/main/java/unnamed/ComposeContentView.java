/*
 * Hosts a composable that is kept in the snapshot state content, which starts as
 * DefaultTokens.defaultSpec. Content calls that function unless the composer reports that nothing
 * changed. The public flag decides whether a composition is created on attach.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class ComposeContentView extends ComposeViewBase {
    public boolean shouldCreateComposition;
    public final ParcelableMutableState content = SnapshotStates.mutableState(DefaultTokens.defaultSpec);

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    public ComposeContentView(Context context) {
        super(context, null);
    }

    @Override
    public final void Content(Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(576708319);
        // Adds 4 when this view changed and 2 when it did not, so the low two bits equal 2, and
        // the body is skipped, only for an unchanged view.
        int flags = i | (composerImpl.changed(this) ? 4 : 2);
        if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
            ((Function2) content.getValue()).invoke(composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaDispatcher2(this, i, 22);
        }
    }
}
