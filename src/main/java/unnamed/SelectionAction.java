package unnamed;

import com.valvodor.loyalfanscreator.userlib.model.v2.FilterBy;
import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy;
import com.valvodor.loyalfanscreator.userlib.model.v2.SortDir;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument action that sends one fixed event to callback. The event is chosen by kind, which
 * is set at construction and never changes. Each invoke builds the event fresh or passes a shared
 * singleton, then returns Unit. The callback receives many unrelated types: request and event
 * objects, and raw SortBy and SortDir values. It must therefore accept any of them.
 */
public final class SelectionAction implements Function0 {
    public final Function1 callback;
    public final int kind;

    public SelectionAction(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public final Object invoke() {
        // kinds 0 through 28 each have their own case, and every other value, including negatives,
        // falls to default.
        switch (this.kind) {
            case 0:
                this.callback.invoke(new GroupRenameRequest());
                return Unit.INSTANCE;
            // kinds 1 through 7 send closing or hiding signals: toggle, sheet, menu and visibility
            // events built with false, or the DismissEvent and CloseEvent singletons.
            case 1:
                this.callback.invoke(new ToggleDialogEvent(false));
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(new ToggleSheetEvent(false));
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(new ToggleDialogEvent(false));
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(DismissEvent.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(new ToggleMenuEvent(false));
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(new VisibilityChangeEvent(false));
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(CloseEvent.INSTANCE);
                return Unit.INSTANCE;
            // kinds 8 through 10 send an expand event built with true, then the ConfirmEvent and
            // RefreshEvent singletons.
            case 8:
                this.callback.invoke(new ExpandChangeEvent(true));
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(ConfirmEvent.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(RefreshEvent.INSTANCE);
                return Unit.INSTANCE;
            // kinds 11 through 13 differ only in the CaptureMode wrapped in ScheduleChangedEvent:
            // PREVIEW, SINGLE_FRAME and LOCKED in that order.
            case 11:
                this.callback.invoke(new ScheduleChangedEvent(CaptureMode.PREVIEW));
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(new ScheduleChangedEvent(CaptureMode.SINGLE_FRAME));
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(new ScheduleChangedEvent(CaptureMode.LOCKED));
                return Unit.INSTANCE;
            // kinds 14 through 18 send the pick-video, cover-dialog, open-sort, open-filter and
            // button events; the last two are built with true.
            case 14:
                this.callback.invoke(PickVideoEvent2.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(new CoverDialogVisibilityEvent(true));
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(OpenSortEvent.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(OpenFilterEvent.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(new ButtonEvent(true));
                return Unit.INSTANCE;
            // kinds 19 through 22 pass a SortBy constant itself, not wrapped in an event, so the
            // callback sees a bare enum value.
            case 19:
                this.callback.invoke(SortBy.RECENT);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(SortBy.NAME);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(SortBy.PEOPLE);
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(SortBy.CUSTOM);
                return Unit.INSTANCE;
            // kinds 23 and 24 pass a bare SortDir, ASC or DESC.
            case 23:
                this.callback.invoke(SortDir.ASC);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(SortDir.DESC);
                return Unit.INSTANCE;
            // kinds 25 through 28 wrap a SortBy in SortByChangeEvent: NAME for 25 and 26, DATE for
            // 27 and INCOME for 28.
            case 25:
                this.callback.invoke(new SortByChangeEvent(SortBy.NAME));
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke(new SortByChangeEvent(SortBy.NAME));
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke(new SortByChangeEvent(SortBy.DATE));
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(new SortByChangeEvent(SortBy.INCOME));
                return Unit.INSTANCE;
            // Any kind outside 0 to 28 sends a filter change to ALL.
            default:
                this.callback.invoke(new FilterByChangeEvent(FilterBy.ALL));
                return Unit.INSTANCE;
        }
    }
}
