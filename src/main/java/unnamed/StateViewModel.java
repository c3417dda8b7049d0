/*
 * View model that creates two separate ObservableState instances at construction, one for UI state
 * and one for events.
 */
package unnamed;

public final class StateViewModel extends BaseViewModel2 {
    public final ObservableState eventState;
    public final ObservableState uiState;

    public StateViewModel() {
        this.uiState = new ObservableState();
        this.eventState = new ObservableState();
    }
}
