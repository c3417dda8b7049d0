/*
 * Restart lambda for the ScrollableContainer composable. It captures the ten arguments of one
 * call, and when invoked with a Composer it repeats that exact call, so the composable can be run
 * again with the same inputs. It returns Unit because it is used as a Function2 whose result
 * carries nothing.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda2 implements Function2 {
    public final AnchorNode anchorNode;
    public final FeedCallback feedCallback;
    public final ContentPadding contentPadding;
    public final Function1 onAction;
    public final Modifier modifier;
    public final ScopeOwner2 scopeOwner;
    public final AudioStoreItem item;
    public final FeedParams feedParams;
    public final boolean flag;
    public final ColumnContentScope columnScope;

    /**
     * Stores every argument ScrollableContainer needs except the Composer and the changed mask,
     * which are supplied when the lambda runs.
     */
    public ComposeActionLambda2(ScopeOwner2 scopeOwner2, Modifier modifier2, AudioStoreItem audioStoreItem, ColumnContentScope columnScope, FeedCallback feedCallback, FeedParams feedParams, ContentPadding contentPadding, boolean z, AnchorNode anchorNode, Function1 function1, int i) {
        this.scopeOwner = scopeOwner2;
        this.modifier = modifier2;
        this.item = audioStoreItem;
        this.columnScope = columnScope;
        this.feedCallback = feedCallback;
        this.feedParams = feedParams;
        this.contentPadding = contentPadding;
        this.flag = z;
        this.anchorNode = anchorNode;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // The first argument is the Composer for this run. The second, the int that Compose passes
        // in, is not read here.
        Composer uiComposer = (Composer) composer;
        // The changed mask always comes from the constant 49 passed through updateChangedFlags, so
        // every repeated call carries the same change bits whatever the caller passes.
        int iFlagsFor = RecomposeScopeImplKt.updateChangedFlags(49);
        AudioStoreComposables.ScrollableContainer(this.scopeOwner, this.modifier, this.item, this.columnScope, this.feedCallback, this.feedParams, this.contentPadding, this.flag, this.anchorNode, this.onAction, uiComposer, iFlagsFor);
        return Unit.INSTANCE;
    }
}
