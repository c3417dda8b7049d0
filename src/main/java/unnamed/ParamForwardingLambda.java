/*
 * Captures every argument of PostComposables.postActionsBar and replays the call when invoked with
 * a Composer and an Integer. The first changed-flags word has its lowest bit set before it goes
 * through updateChangedFlags. The second goes through updateChangedFlags unchanged, and
 * defaultFlags is passed as is. The incoming Integer is only cast and null-checked; its value
 * never reaches the call, so the recorded flags decide what postActionsBar sees.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamForwardingLambda
    implements Function2
{
    public final Modifier owner;
    public final List items;
    public final int index;
    public final String label;
    public final int size;
    public final Function0 content0;
    public final Function0 content1;
    public final Function0 content2;
    public final Function0 content3;
    public final Function0 content4;
    public final Function0 content5;
    public final boolean enabled;
    public final String tagName;
    public final Function0 content6;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Composer composer = (Composer)obj;
        ((Integer)obj1).getClass();
        // Here the bit is set before updateChangedFlags, whereas BoundCallInvoker sets it after.
        int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int j = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // The argument order must match postActionsBar exactly. A swap between two Function0 slots
        // would still compile but would wire the wrong actions.
        PostComposables.postActionsBar(owner, items, index, label, size, content0, content1, content2, content3, content4, content5, enabled, tagName, content6, composer, i, j, defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * The parameters follow postActionsBar's order, so each field maps onto one of its parameters.
     */
    public ParamForwardingLambda(Modifier owner, List items, int index, String label, int size, Function0 content0, Function0 content1, 
            Function0 content2, Function0 content3, Function0 content4, Function0 content5, boolean enabled, String tagName, Function0 content6, 
            int changedFlags, int changedFlags2, int defaultFlags)
    {
        this.owner = owner;
        this.items = items;
        this.index = index;
        this.label = label;
        this.size = size;
        this.content0 = content0;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.content5 = content5;
        this.enabled = enabled;
        this.tagName = tagName;
        this.content6 = content6;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }
}
