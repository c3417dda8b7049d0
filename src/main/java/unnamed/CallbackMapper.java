/*
 * Adapts one downstream callback to many call sites, chosen by caseIndex. Each invoke casts the
 * incoming value to the type its case expects, usually wraps it in an event object, passes that to
 * the callback and returns Unit. A few cases differ: some pass the value through unwrapped, some
 * skip null input, case 23 filters by length, case 24 returns the callback's own result, and case
 * 20 also updates pu8.d under a lock. Any index outside 0 to 27 takes the ApplySearchAction
 * branch.
 */
package unnamed;

import android.net.Uri;

import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy;
import com.valvodor.loyalfanscreator.userlib.model.v2.SortDir;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class CallbackMapper implements Function1 {
    public final Function1 callback;
    public final int caseIndex;

    /**
     * caseIndex is fixed per instance, so one instance always maps values the same way and a wrong
     * index silently routes values to another event type.
     */
    public CallbackMapper(int caseIndex, Function1 callback) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {

        // The cast in each case throws ClassCastException if the caller passes a value of another
        // type, so the index must match what the call site emits.
        switch (caseIndex) {
            case 0: {
                Function1 cb = this.callback;
                String str = (String) value;
                // getClass() on a null value throws NullPointerException, so null text fails here
                // before any event is built; most String cases use this check.
                str.getClass();

                cb.invoke(new SetLinkEvent(str));

                return Unit.INSTANCE;
            }
            case 1:
                Function1 function1 = this.callback;
                String it = (String) value;
                it.getClass();
                function1.invoke(new OnUpdatePostTitleEvent(it));
                return Unit.INSTANCE;
            case 2:
                Function1 function12 = this.callback;
                String it2 = (String) value;
                it2.getClass();
                function12.invoke(new TextChangedEvent(it2));
                return Unit.INSTANCE;
            case 3:
                Function1 function13 = this.callback;
                String it3 = (String) value;
                it3.getClass();
                function13.invoke(new TagAddedEvent(it3));
                return Unit.INSTANCE;
            case 4: {
                Boolean bool = (Boolean) value;
                // booleanValue() throws on a null Boolean; the boxed value itself, not an event,
                // is then passed on.
                bool.booleanValue();
                this.callback.invoke(bool);
                return Unit.INSTANCE;
            }
            case 5: {
                Function1 cb = this.callback;

                Uri uri = (Uri) value;

                // A null Uri is ignored and Unit is still returned; cases 16 and 25 follow the
                // same rule.
                if (uri != null) {
                    cb.invoke(new MediaAttachEvent(uri));
                }


                return Unit.INSTANCE;
            }
            case 6:
                // Errors are not wrapped in an event; the result of ExceptionsConstructorKt.b with
                // the callback and the Throwable is returned directly.
                return ExceptionsConstructorKt.b(this.callback, (Throwable) value);
            case 7:
                Function1 function14 = this.callback;
                String it4 = (String) value;
                it4.getClass();
                function14.invoke(new CreateGroupEvent(it4));
                return Unit.INSTANCE;
            case 8:
                Function1 function15 = this.callback;
                SortBy it5 = (SortBy) value;
                it5.getClass();
                function15.invoke(new SortByEvent(it5));
                return Unit.INSTANCE;
            case 9:
                Function1 function16 = this.callback;
                SortDir it6 = (SortDir) value;
                it6.getClass();
                function16.invoke(new SortDirEvent(it6));
                return Unit.INSTANCE;
            case 10:
                Function1 function17 = this.callback;
                String it7 = (String) value;
                it7.getClass();
                function17.invoke(new SearchInputChanged(it7));
                return Unit.INSTANCE;
            case 11:
                Function1 function18 = this.callback;
                String it8 = (String) value;
                it8.getClass();
                function18.invoke(it8);
                return Unit.INSTANCE;
            case 12:
                Function1 function19 = this.callback;
                String it9 = (String) value;
                it9.getClass();
                function19.invoke(new GroupRenameRequest(true, it9));
                return Unit.INSTANCE;
            case 13:
                Function1 function110 = this.callback;
                SortDir it10 = (SortDir) value;
                it10.getClass();
                function110.invoke(new DirectionChangedEvent(it10));
                return Unit.INSTANCE;
            case 14:
                Function1 function111 = this.callback;
                String it11 = (String) value;
                it11.getClass();
                function111.invoke(new OnFanSearchInputChanged(it11));
                return Unit.INSTANCE;
            case 15:
                // This case never calls the callback; it always ends by throwing what
                // HashCombiner.j builds from the value.
                throw HashCombiner.j(value);
            case 16:
                Function1 function112 = this.callback;
                Uri it12 = (Uri) value;
                if (it12 != null) {
                    function112.invoke(new UploadCustomPreviewEvent(it12));
                }
                return Unit.INSTANCE;
            case 17:
                Function1 function113 = this.callback;
                String it13 = (String) value;
                // Unlike the other String cases there is no null check, so a null message reaches
                // ErrorMessageEvent unchanged.
                function113.invoke(new ErrorMessageEvent(it13));
                return Unit.INSTANCE;
            case 18:
                Function1 function114 = this.callback;
                String it14 = (String) value;
                it14.getClass();
                function114.invoke(it14);
                return Unit.INSTANCE;
            case 19:
                Function1 function115 = this.callback;
                // Unboxing throws NullPointerException on a null Boolean before the event is
                // created.
                boolean it15 = ((Boolean) value).booleanValue();
                function115.invoke(new OnToggleShareOnXEvent(it15));
                return Unit.INSTANCE;
            case 20:
                // The callback's result is kept as the snapshot and returned, rather than Unit.
                ju8 snapshot = (ju8) this.callback.invoke((nu8) value);
                // pu8.d is read and replaced while holding pu8.c, so a read-modify-write done
                // elsewhere under the same lock cannot interleave with this one.
                synchronized (pu8.c) {
                    pu8.d = pu8.d.j(snapshot.g());
                    Unit unit = Unit.INSTANCE;
                }
                return snapshot;
            case 21:
                Function1 function116 = this.callback;
                SortBy it16 = (SortBy) value;
                it16.getClass();
                function116.invoke(it16);
                return Unit.INSTANCE;
            case 22:
                Function1 function117 = this.callback;
                SortDir it17 = (SortDir) value;
                it17.getClass();
                function117.invoke(it17);
                return Unit.INSTANCE;
            case 23:
                Function1 function118 = this.callback;
                String it18 = (String) value;
                it18.getClass();
                int length = it18.length();

                // Text over 160 characters is dropped without notice: 160 characters are passed
                // on, 161 are ignored, and Unit is returned either way.
                if (length <= 160) {

                    function118.invoke(new DiscountMessageEvent(it18));
                }
                return Unit.INSTANCE;
            case 24:
                Function1 function119 = this.callback;
                Long it19 = (Long) value;
                it19.getClass();
                // The callback's own return value is handed back to the caller, not Unit.
                return function119.invoke(it19);
            case 25:
                Function1 function120 = this.callback;
                Uri it20 = (Uri) value;
                if (it20 != null) {
                    function120.invoke(new OnUploadAudioCustomCoverEvent(it20));
                }
                return Unit.INSTANCE;
            case 26:
                Function1 function121 = this.callback;
                List it21 = (List) value;
                it21.getClass();
                function121.invoke(new AddSelectedFileEvent(it21));
                return Unit.INSTANCE;
            case 27:
                Function1 function122 = this.callback;
                String it22 = (String) value;
                it22.getClass();
                function122.invoke(new ReportReasonExplanationEvent(it22));
                return Unit.INSTANCE;
            // Reached for any caseIndex other than 0 to 27, including 28 and negative values.
            default:
                Function1 function123 = this.callback;
                String it23 = (String) value;
                it23.getClass();
                function123.invoke(new ApplySearchAction(it23));
                return Unit.INSTANCE;
        }
    }

}
