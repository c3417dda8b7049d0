/*
 * Adapts a one-argument callback into a no-argument function: each invoke sends the one fixed
 * value selected by type to the callback and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueEmitter implements Function0 {
    /**
     * Set once at construction, so repeated invokes of one instance always send the same kind of
     * event; constructed events are new objects each time.
     */
    public final int type;
    public final Function1 callback;

    public ValueEmitter(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Every case returns right after its callback call, so cases never fall through; types 0
        // to 28 each map to one value passed to the callback.
        switch (type) {
            case 0:
                this.callback.invoke(CancelClickEvent.a);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(ConfirmClickEvent.a);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(PickImageEvent2.a);
                return Unit.INSTANCE;
            case 3:
                // Type 3 passes a boxed Boolean false instead of an event object, so the callback
                // must accept that value too.
                this.callback.invoke(false);
                return Unit.INSTANCE;
            case 4:
                // Several events come in true/false pairs across types: picker 9/4, dialog 13/5,
                // sheet 8/11, menu 10/12, enabled 28/25.
                this.callback.invoke(new ShowPickerEvent(false));
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(new ShowDialogEvent(false));
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(RetryClickEvent.a);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(BackClickEvent.a);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(new ShowSheetEvent(true));
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(new ShowPickerEvent(true));
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(new ShowMenuEvent(true));
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(new ShowSheetEvent(false));
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(new ShowMenuEvent(false));
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(new ShowDialogEvent(true));
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(CloseClickEvent.a);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(ResetClickEvent.a);
                return Unit.INSTANCE;
            case 16:
                // Types 16, 18 and 20 all send SetLoadingEvent(false), each as a new object.
                this.callback.invoke(new SetLoadingEvent(false));
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(new SetExpandedEvent(true));
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(new SetLoadingEvent(false));
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(new SetSelectedEvent(true));
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(new SetLoadingEvent(false));
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(SaveClickEvent.a);
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(new SetVisibleEvent(false));
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke(DoneClickEvent.a);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(DeleteClickEvent.a);
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke(new SetEnabledEvent(false));
                return Unit.INSTANCE;
            case 26:
                // A new GroupRenameRequest with no arguments is built on each call.
                this.callback.invoke(new GroupRenameRequest());
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke(new SetCheckedEvent(true));
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(new SetEnabledEvent(true));
                return Unit.INSTANCE;
        }
        // Any type outside 0 to 28, negative ones included, reaches this default and sends
        // SetVisibleEvent(true); type 22 sends the false form.
        this.callback.invoke(new SetVisibleEvent(true));
        return Unit.INSTANCE;
    }
}
