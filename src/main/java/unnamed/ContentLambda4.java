/*
 * Stores the arguments for one of four composable calls and replays that call when invoked with a
 * composer and an Integer. The kind, set by the chosen constructor, decides how the four Object
 * slots are cast and which target is called. The Integer is unboxed only so that a wrong type
 * fails fast; its value is not used. Each target gets changed flags derived from the stored
 * changed value.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.valvodor.loyalfanscreator.postlib.model.CrawlData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda4 implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 1. The defaults argument is not stored in any field.
     */
    public ContentLambda4(int changed, int defaults, Modifier modifier2, List list, Function1 function1, Function1 function12) {
        this.kind = 1;
        this.first = modifier2;
        this.second = list;
        this.changed = changed;
        this.third = function1;
        this.fourth = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch must cast the slots in the same order that its constructor filled them, or
        // invoke throws ClassCastException.
        switch (this.kind) {
            case 0:
                LayoutState layoutState = (LayoutState) this.first;
                ComposableLambda composableContent = (ComposableLambda) this.second;
                LaunchParams launchParams = (LaunchParams) this.fourth;
                ComposableLambda composableContent2 = (ComposableLambda) this.third;
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                // Kind 0 reads the launch params from fourth and the second content from third,
                // matching the swapped order in its constructor. Bit 0 is set before
                // updateChangedFlags; for example, changed 6 is passed in as 7.
                LayoutFunctions.layout(layoutState, composableContent, launchParams, composableContent2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.first;
                List list = (List) this.second;
                Function1 function1 = (Function1) this.third;
                Function1 function12 = (Function1) this.fourth;
                ComposeContext composer2 = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                // Unlike the other kinds, the stored changed value is passed through unchanged as
                // the first argument, and only the constant 1 goes through updateChangedFlags.
                ScreenLayout.screen(this.changed, RecomposeScopeImplKt.updateChangedFlags(1), composer2, modifier2, list, function1, function12);
                return Unit.INSTANCE;
            case 2:
                ComposableLambda composableContent3 = (ComposableLambda) this.second;
                ComposeContext composer3 = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                // Here bit 0 is ORed in after updateChangedFlags rather than before.
                composableContent3.render(this.first, this.third, this.fourth, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1);
                return Unit.INSTANCE;
            // Kind 3, and any other value, takes this branch and casts first to CrawlData and the
            // other slots to Function0.
            default:
                CrawlData crawlData = (CrawlData) this.first;
                Function0 function02 = (Function0) this.second;
                Function0 function03 = (Function0) this.third;
                Function0 function04 = (Function0) this.fourth;
                ComposeContext composer4 = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                PostPreviews.preview(crawlData, function02, function03, function04, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 2. The content goes into second and the three render arguments into first, third and
     * fourth, in the order render takes them.
     */
    public ContentLambda4(ComposableLambda content, Object obj, Object obj2, Object obj3, int changed) {
        this.kind = 2;
        this.second = content;
        this.first = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.changed = changed;
    }

    /**
     * Kind 0. The launch params are deliberately stored in fourth and the second content in third,
     * which is the order invoke reads them back.
     */
    public ContentLambda4(LayoutState layoutState, ComposableLambda content, LaunchParams launchParams, ComposableLambda content2, int changed) {
        this.kind = 0;
        this.first = layoutState;
        this.second = content;
        this.fourth = launchParams;
        this.third = content2;
        this.changed = changed;
    }

    public ContentLambda4(CrawlData crawlData, Function0 function0, Function0 function02, Function0 function03, int changed) {
        this.kind = 3;
        this.first = crawlData;
        this.second = function0;
        this.third = function02;
        this.fourth = function03;
        this.changed = changed;
    }
}
