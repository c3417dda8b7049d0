/*
 * Stores the arguments for one of three report-screen composables and replays that call when
 * invoked with a composer and an Integer. The Integer is unboxed only to check its type. The kind
 * decides how the four Object slots and the callback are cast, and how the two stored ints are
 * used, as changed flags or as a plain argument.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.valvodor.loyalfanscreator.userreport.ui.viewmodel.UserReportViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final BaseFunction callback;
    public final int firstInt;
    public final int secondInt;

    /**
     * Kind 0. Here i is a plain screen argument and i2 is the changed value; the callback slot
     * holds the composable content.
     */
    public RenderLambda(Modifier modifier2, FeedParams feedParams, FeedCallback feedCallback, int i, NavigationState navigationState, ComposableLambda composableContent, int i2) {
        this.kind = 0;
        this.first = modifier2;
        this.second = feedParams;
        this.third = feedCallback;
        this.firstInt = i;
        this.fourth = navigationState;
        this.callback = composableContent;
        this.secondInt = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts in each branch must match how the chosen constructor filled the slots, or they
        // throw ClassCastException.
        switch (this.kind) {
            case 0:
                Modifier modifier2 = (Modifier) this.first;
                FeedParams feedParams = (FeedParams) this.second;
                FeedCallback feedCallback = (FeedCallback) this.third;
                NavigationState navigationState = (NavigationState) this.fourth;
                ComposableLambda composableContent = (ComposableLambda) this.callback;
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                // Kind 0 passes firstInt as an ordinary argument and sets bit 0 of secondInt
                // before updateChangedFlags.
                UserReportScreen.reportScreen(modifier2, feedParams, feedCallback, this.firstInt, navigationState, composableContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            case 1:
                ImageVectorHolder imageVectorHolder = (ImageVectorHolder) this.first;
                String str = (String) this.second;
                ReportOptions reportOptions = (ReportOptions) this.third;
                ImageVectorHolder imageVectorHolder2 = (ImageVectorHolder) this.fourth;
                Function0 function0 = (Function0) this.callback;
                ComposeContext composer2 = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                // In kinds 1 and 2 the roles of the ints are swapped: firstInt with bit 0 set
                // becomes the changed flags, and secondInt is passed through unchanged after it;
                // for example, firstInt 4 is passed in as 5.
                ComposeTextWrapper.WeightedTextRow(imageVectorHolder, str, reportOptions, imageVectorHolder2, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            // Kind 2, and any kind other than 0 or 1, casts the slots to two Strings, a reason
            // type and the report view model.
            default:
                String str2 = (String) this.first;
                String str3 = (String) this.second;
                ReportReasonType reportReasonType = (ReportReasonType) this.third;
                UserReportViewModel userReportViewModel = (UserReportViewModel) this.fourth;
                Function0 function02 = (Function0) this.callback;
                ComposeContext composer3 = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                ReportScreensKt.showReportScreen(str2, str3, reportReasonType, userReportViewModel, function02, composer3, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
        }
    }

    /**
     * The caller chooses the kind; the slot order here suits kinds 1 and 2, and kind 0 is meant to
     * be built with the first constructor.
     */
    public RenderLambda(Object obj, String str, Object obj2, Object obj3, Function0 function0, int i, int i2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = str;
        this.third = obj2;
        this.fourth = obj3;
        this.callback = function0;
        this.firstInt = i;
        this.secondInt = i2;
    }
}
