/*
 * Zero-argument handler that maps an id from 0 to 28 to one fixed event and sends it to a single
 * callback, so many controls can share this class with different ids. The event depends only on
 * switchId and nothing changes between calls, so invoking it twice sends an equal event twice.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Passes a fixed event, chosen by switchId, to the callback. */
public final class SwitchingActionCallback implements Function0 {
    /**
     * Ids 0 to 28 select specific events; any other id sends NoOpEvent.
     */
    public final int switchId;
    public final Function1 callback;

    public SwitchingActionCallback(int i, Function1 function1) {
        this.switchId = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Read once up front, because ids 17 and 27 both send this same event.
        LoadDraftEvent loadDraftEvent = LoadDraftEvent.INSTANCE;
        Function1 function1 = this.callback;
        switch (this.switchId) {
            case 0:
                // Events with a payload are built fresh on each call, while payload-free ones are
                // shared INSTANCE objects. Id 26 sends this event with true.
                function1.invoke(new DiscountEnabledEvent(false));
                // Every case returns on its own, so no case falls through into the next.
                return Unit.INSTANCE;
            case 1:
                function1.invoke(new ResetStateEvent());
                return Unit.INSTANCE;
            case 2:
                function1.invoke(ClearDiscountEvent.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Id 3 sends false, while ids 16 and 23 both send this event with true.
                function1.invoke(new AudienceChangedEvent(false));
                return Unit.INSTANCE;
            case 4:
                function1.invoke(new ButtonEvent(false));
                return Unit.INSTANCE;
            case 5:
                function1.invoke(PublishEvent.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                function1.invoke(PreviewEvent.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                function1.invoke(InitEvent.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                // ToggleEvent2 is sent with false here and with true for id 12.
                function1.invoke(new ToggleEvent2(false));
                return Unit.INSTANCE;
            case 9:
                function1.invoke(FinishEvent.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                function1.invoke(CancelEvent.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                // Ids 11 and 25 send identical DurationEvent(true) events.
                function1.invoke(new DurationEvent(true));
                return Unit.INSTANCE;
            case 12:
                function1.invoke(new ToggleEvent2(true));
                return Unit.INSTANCE;
            case 13:
                function1.invoke(SaveEvent.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                // Id 14 sends false and id 20 sends true.
                function1.invoke(new SetLoadingEvent(false));
                return Unit.INSTANCE;
            case 15:
                // The non-subscriber price is sent as an empty string.
                function1.invoke(new SaveNonSubscribersPriceEvent(""));
                return Unit.INSTANCE;
            case 16:
                function1.invoke(new AudienceChangedEvent(true));
                return Unit.INSTANCE;
            case 17:
                function1.invoke(loadDraftEvent);
                return Unit.INSTANCE;
            case 18:
                function1.invoke(ClearSelectionEvent.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                function1.invoke(ClearFiltersEvent.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                function1.invoke(new SetLoadingEvent(true));
                return Unit.INSTANCE;
            case 21:
                // Only the false form of ShowVideoEvent is sent from here.
                function1.invoke(new ShowVideoEvent(false));
                return Unit.INSTANCE;
            case 22:
                function1.invoke(ClearStateEvent.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                function1.invoke(new AudienceChangedEvent(true));
                return Unit.INSTANCE;
            case 24:
                function1.invoke(new PollOptionsEvent());
                return Unit.INSTANCE;
            case 25:
                function1.invoke(new DurationEvent(true));
                return Unit.INSTANCE;
            case 26:
                function1.invoke(new DiscountEnabledEvent(true));
                return Unit.INSTANCE;
            case 27:
                function1.invoke(loadDraftEvent);
                return Unit.INSTANCE;
            case 28:
                // Only the true form of DisableCommentsEvent is sent from here.
                function1.invoke(new DisableCommentsEvent(true));
                return Unit.INSTANCE;
            default:
                // Unknown ids still reach the callback with NoOpEvent rather than being dropped.
                function1.invoke(NoOpEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
