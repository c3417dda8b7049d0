/*
 * Composable body for scrollable spatial player content. It remembers a coroutine scope, then a
 * SpatialScrollHandler built from that scope and the scroll state, then a SpatialContentLambda
 * built from the size, the three content lambdas, the handler and flags. It passes that lambda,
 * with a clipped, clickable scroll modifier, to ScopedContent. Remembered slots are read in call
 * order, so the three remember steps must keep their sequence.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SpatialPlayerContent implements Function2 {
    public final ScrollStateHolder scrollState;
    public final float size;
    public final ComposableLambda firstContent;
    public final ComposableLambda secondContent;
    public final ComposableLambda thirdContent;
    public final int flags;

    public SpatialPlayerContent(ScrollStateHolder scrollState, float f, ComposableLambda composableContent, ComposableLambda composableContent2, ComposableLambda composableContent3, int i) {
        this.scrollState = scrollState;
        this.size = f;
        this.firstContent = composableContent;
        this.secondContent = composableContent2;
        this.thirdContent = composableContent3;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low two bits equal to 2 mean the caller reports no parameter change. For example, 6
        // gives 2, which sets shouldRun false and normally leads to skipToGroupEnd.
        boolean shouldRun = (intValue & 3) != 2;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(shouldRun, intValue & 1)) {
            Object l = composerImpl.rememberedValue();
            EmptyMarker empty = Composer.Companion.getEmpty();
            // The scope is created on first composition and reused afterwards, since the check
            // compares only against the empty marker and has no keys.
            if (l == empty) {
                l = RememberHelpers.rememberScopeWithContext(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(l);
            }
            CoroutineScope coroutineScope = (CoroutineScope) l;
            MotionSpec rememberSpec = AnimationSpecHelper.rememberSpec(MotionKeys.DefaultSpatial, composerImpl);
            ScrollStateHolder scrollState = this.scrollState;
            // Bitwise | instead of || makes both changed calls run every time, which keeps the
            // composer's slot reads aligned between compositions; a new scroll state or scope
            // rebuilds the handler.
            boolean changed = composerImpl.changed(scrollState) | composerImpl.changed(coroutineScope);
            Object rememberedValue = composerImpl.rememberedValue();
            if (changed || rememberedValue == empty) {
                rememberedValue = new SpatialScrollHandler(scrollState, coroutineScope, rememberSpec);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            SpatialScrollHandler spatialScrollHandler = (SpatialScrollHandler) rememberedValue;
            // The modifier is rebuilt on every execution rather than remembered, with
            // ClickHandler(27) installed as the click action.
            Modifier modifier = ClipModifier.clip(ClickableHelper.clickable(ScrollModifierHelper.scrollModifierWith(androidx.compose.foundation.layout.c.q(androidx.compose.foundation.layout.c.d(EmptyModifier.INSTANCE, 1.0f), AlignmentValues.CENTER, 2), scrollState, false), false, new ClickHandler(27)));
            // A change in size, in any of the three contents, in the handler instance or in flags
            // recreates the content lambda; otherwise the previous one is reused.
            boolean changed2 = composerImpl.changedFloat(this.size) | composerImpl.changed(this.firstContent) | composerImpl.changed(this.secondContent) | composerImpl.changed(this.thirdContent) | composerImpl.changedInstance(spatialScrollHandler) | composerImpl.changed(this.flags);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new SpatialContentLambda(this.size, this.firstContent, this.secondContent, spatialScrollHandler, this.flags, this.thirdContent);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            ScopedContentKt.ScopedContent(modifier, (Function2) rememberedValue2, composerImpl, 0, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
