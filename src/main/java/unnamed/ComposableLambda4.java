/*
 * Adapts a three-argument content lambda to a four-argument Compose content call: the scope, an
 * index that is read and then ignored, the Composer and changed flags. Both selectors compute the
 * scope's changed bits, skip when the composer allows it, and otherwise pass the scope with flags
 * masked by 14 (bits 1 to 3) to content. Selector 0 expects an ItemState scope and calls content
 * as a ComposableLambda; every other selector expects ColumnScopeImpl and calls the Function3
 * directly.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ComposableLambda4 implements Function4 {

    public final int selector;
    public final Function3 content;

    public ComposableLambda4(Function3 content, int selector) {
        this.selector = selector;
        this.content = content;
    }

    @Override
    public final Object invoke(Object receiver1, Object receiver2, Object param3, Object param4) {
        int which = this.selector;
        Function3 content = this.content;
        boolean shouldExecute = false;
        int constant2 = 2;
        switch (which) {
            case 0: {
                ItemState itemScope = (ItemState) receiver1;
                ((Number) receiver2).intValue();
                Composer composer = (Composer) param3;
                int changedFlags = ((Number) param4).intValue();
                // Bits 1 and 2 are filled only when they are still 0: 4 if the scope changed, 2 if
                // not.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((Composer) composer).changed(itemScope) ? 4 : constant2;
                }
                // (flags & 131) equals 130 only when bits 1 and 7 are set and bit 0 is clear; e.g.
                // flags 130 skip, while flags 132 (scope changed) run.
                if ((changedFlags & 131) != 130) {
                    shouldExecute = true;
                }
                Composer composerImpl = (Composer) composer;
                // Bit 0 goes to the composer, which makes the final run-or-skip decision.
                shouldExecute = composerImpl.shouldExecute(shouldExecute, changedFlags & 1);
                if (shouldExecute) {
                    ((ComposableLambda) content).invoke(itemScope, composerImpl, Integer.valueOf(changedFlags & 14));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScopeImpl columnScopeImpl = (ColumnScopeImpl) receiver1;
                ((Number) receiver2).intValue();
                Composer composer = (Composer) param3;
                int changedFlags = ((Number) param4).intValue();
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((Composer) composer).changed(columnScopeImpl) ? 4 : constant2;
                }
                // Uses the same flag rules as the first branch, but calls content through
                // Function3 without the ComposableLambda cast.
                if ((changedFlags & 131) != 130) {
                    shouldExecute = true;
                }
                Composer composerImpl = (Composer) composer;
                shouldExecute = composerImpl.shouldExecute(shouldExecute, changedFlags & 1);
                if (shouldExecute) {
                    content.invoke(columnScopeImpl, composerImpl, changedFlags & 14);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
