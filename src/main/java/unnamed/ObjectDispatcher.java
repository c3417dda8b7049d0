/*
 * Callback with no arguments that sends one fixed UI event to a stored action, with kind choosing
 * which event. Each call invokes the action exactly once and returns Unit. Both fields are final
 * and nothing changes between calls, so one instance can be invoked repeatedly with the same
 * result. Most kinds send a shared singleton event; kinds 20, 23, 26, 27 and the default build a
 * new event object carrying an argument on every call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ObjectDispatcher implements Function0 {
    /**
     * Receives the event. Its return value is ignored, and invoke returns Unit instead.
     */
    public final Function1 action;
    /**
     * Fixed at construction. Values 0 to 28 select a specific event; any other value, including
     * negatives, sends a DurationEvent.
     */
    public final int kind;

    /**
     * Kind is not range-checked, so an unknown value is not rejected and lands in the default
     * branch.
     */
    public ObjectDispatcher(int kind, Function1 action) {
        super();
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        DismissEvent dismissEvent;
        switch (this.kind) {
            // Kinds 0 and 1 both send DismissEvent.INSTANCE, so the action receives the identical
            // object for either kind.
            case 0: {
                dismissEvent = DismissEvent.INSTANCE;
                this.action.invoke(dismissEvent);
                return Unit.INSTANCE;
            }
            case 1: {
                dismissEvent = DismissEvent.INSTANCE;
                this.action.invoke(dismissEvent);
                return Unit.INSTANCE;
            }
            // Kinds 2 to 19 each pass their event's shared INSTANCE, so the action receives the
            // same object on every call for that kind.
            case 2: {
                PreviewEvent previewEvent = PreviewEvent.INSTANCE;
                this.action.invoke(previewEvent);
                return Unit.INSTANCE;
            }
            case 3: {
                SelectEvent selectEvent = SelectEvent.INSTANCE;
                this.action.invoke(selectEvent);
                return Unit.INSTANCE;
            }
            case 4: {
                DeleteEvent deleteEvent = DeleteEvent.INSTANCE;
                this.action.invoke(deleteEvent);
                return Unit.INSTANCE;
            }
            case 5: {
                ShareEvent shareEvent = ShareEvent.INSTANCE;
                this.action.invoke(shareEvent);
                return Unit.INSTANCE;
            }
            case 6: {
                OpenEvent openEvent = OpenEvent.INSTANCE;
                this.action.invoke(openEvent);
                return Unit.INSTANCE;
            }
            case 7: {
                AppEvent2 appEvent2 = AppEvent2.INSTANCE;
                this.action.invoke(appEvent2);
                return Unit.INSTANCE;
            }
            case 8: {
                EditEvent editEvent = EditEvent.INSTANCE;
                this.action.invoke(editEvent);
                return Unit.INSTANCE;
            }
            case 9: {
                CloseEvent closeEvent = CloseEvent.INSTANCE;
                this.action.invoke(closeEvent);
                return Unit.INSTANCE;
            }
            case 10: {
                SaveEvent saveEvent = SaveEvent.INSTANCE;
                this.action.invoke(saveEvent);
                return Unit.INSTANCE;
            }
            case 11: {
                ReleaseFormsEvent releaseFormsEvent = ReleaseFormsEvent.INSTANCE;
                this.action.invoke(releaseFormsEvent);
                return Unit.INSTANCE;
            }
            case 12: {
                SubmitBundleEvent submitBundleEvent = SubmitBundleEvent.INSTANCE;
                this.action.invoke(submitBundleEvent);
                return Unit.INSTANCE;
            }
            case 13: {
                ClearAlertEvent clearAlertEvent = ClearAlertEvent.INSTANCE;
                this.action.invoke(clearAlertEvent);
                return Unit.INSTANCE;
            }
            case 14: {
                PreviewEvent2 previewEvent2 = PreviewEvent2.INSTANCE;
                this.action.invoke(previewEvent2);
                return Unit.INSTANCE;
            }
            case 15: {
                HideEvent hideEvent = HideEvent.INSTANCE;
                this.action.invoke(hideEvent);
                return Unit.INSTANCE;
            }
            case 16: {
                ShowFormEvent showFormEvent = ShowFormEvent.INSTANCE;
                this.action.invoke(showFormEvent);
                return Unit.INSTANCE;
            }
            case 17: {
                ClearCopyrightEvent clearCopyrightEvent = ClearCopyrightEvent.INSTANCE;
                this.action.invoke(clearCopyrightEvent);
                return Unit.INSTANCE;
            }
            case 18: {
                ResetEvent resetEvent = ResetEvent.INSTANCE;
                this.action.invoke(resetEvent);
                return Unit.INSTANCE;
            }
            case 19: {
                ToggleEvent toggleEvent = ToggleEvent.INSTANCE;
                this.action.invoke(toggleEvent);
                return Unit.INSTANCE;
            }
            // Kind 20 builds a new SetCaptionEvent with MediaPickerType.IMAGES on each call. Kind
            // 23 sends the same event type with THUMBNAIL, so only the picker type tells the two
            // apart.
            case 20: {
                SetCaptionEvent setCaptionEvent = new SetCaptionEvent(MediaPickerType.IMAGES);
                this.action.invoke(setCaptionEvent);
                return Unit.INSTANCE;
            }
            // Kinds 21, 22, 24, 25 and 28 go back to shared singletons.
            case 21: {
                SaveBundleEvent saveBundleEvent = SaveBundleEvent.INSTANCE;
                this.action.invoke(saveBundleEvent);
                return Unit.INSTANCE;
            }
            case 22: {
                PickVideoEvent pickVideoEvent = PickVideoEvent.INSTANCE;
                this.action.invoke(pickVideoEvent);
                return Unit.INSTANCE;
            }
            case 23: {
                SetCaptionEvent setCaptionEvent2 = new SetCaptionEvent(MediaPickerType.THUMBNAIL);
                this.action.invoke(setCaptionEvent2);
                return Unit.INSTANCE;
            }
            case 24: {
                PickFileEvent pickFileEvent = PickFileEvent.INSTANCE;
                this.action.invoke(pickFileEvent);
                return Unit.INSTANCE;
            }
            case 25: {
                ClearImagesEvent clearImagesEvent = ClearImagesEvent.INSTANCE;
                this.action.invoke(clearImagesEvent);
                return Unit.INSTANCE;
            }
            // Kinds 26 and 27 each build a new event with false, as the default DurationEvent
            // does. No kind here passes true.
            case 26: {
                CoverDialogVisibilityEvent coverDialogVisibilityEvent = new CoverDialogVisibilityEvent(false);
                this.action.invoke(coverDialogVisibilityEvent);
                return Unit.INSTANCE;
            }
            case 27: {
                OnToggleDiscardPostDialogVisibilityEvent onToggleDiscardPostDialogVisibilityEvent = new OnToggleDiscardPostDialogVisibilityEvent(false);
                this.action.invoke(onToggleDiscardPostDialogVisibilityEvent);
                return Unit.INSTANCE;
            }
            case 28: {
                RefreshDataEvent refreshDataEvent = RefreshDataEvent.INSTANCE;
                this.action.invoke(refreshDataEvent);
                return Unit.INSTANCE;
            }
            // Catches every value outside 0 to 28; for example, kind 30 and kind -1 both end here.
            default: {
                DurationEvent durationEvent = new DurationEvent(false);
                this.action.invoke(durationEvent);
                return Unit.INSTANCE;
            }
        }
    }
}
