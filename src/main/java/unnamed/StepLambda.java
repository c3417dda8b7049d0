/*
 * Composable restart lambda that re-invokes one of three screen functions with the stored content.
 * Kind 0 calls CommonScreen.ScreenContent, kind 1 calls ComposeHelpersKt.ScreenContent, and any
 * other kind calls DragHandle.dragHandle. The incoming changed argument is only cast and
 * discarded. Each call instead passes updateChangedFlags of a fixed constant, so a rerun always
 * gets the same flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepLambda implements Function2 {
    public final int kind;
    public final ComposableLambda content;

    // changedFlags is not used.
    public StepLambda(ComposableLambda content, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ComposableLambda content = this.content;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // A changedArg that is not a Number throws ClassCastException on the line above
                // before this call is reached.
                CommonScreen.ScreenContent(content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 1:
                ComposableLambda content2 = this.content;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ComposeHelpersKt.ScreenContent(content2, composer2, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                ComposableLambda content3 = this.content;
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // This branch uses a different constant, 55, from the other two branches, which
                // use 7.
                DragHandle.dragHandle(content3, composer3, RecomposeScopeImplKt.updateChangedFlags(55));
                return Unit.INSTANCE;
        }
    }
}
