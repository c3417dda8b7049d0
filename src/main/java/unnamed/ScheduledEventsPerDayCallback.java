/*
 * Updates a ScheduledEventsPerDayViewModel from the values of one event stream. The caller fixes
 * the branch with caseIndex at construction. The refresh branches reload the selected date if
 * there is one. The page branches convert ScheduledEventsData items into DisplayableScheduledEvent
 * entries, update the page counter and clear the loading flag. The error branch logs and resets
 * paging.
 */
package unnamed;

import com.valvodor.loyalfanscreator.data.model.response.ScheduledEventsData;
import com.valvodor.loyalfanscreator.model.view.calendar.DisplayableScheduledEvent;
import com.valvodor.loyalfanscreator.postlib.model.PostModel;
import com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledEventsPerDayViewModel;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 whose behaviour is picked by caseIndex: 0–4 reload the selected day, 5 appends a
 * loaded page, 6 replaces the list, and any other index handles a load error.
 */
public final class ScheduledEventsPerDayCallback implements Function1<Object, Unit> {
    public final int caseIndex;
    public final ScheduledEventsPerDayViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(final Object input) {
        int nextPage = -1;
        ScheduledEventsPerDayViewModel viewModel = this.viewModel;
        switch (caseIndex) {
            case 0: {
                ((CalendarRefreshEvent) input).getClass();
                LocalDateTime selectedDate = viewModel.getSelectedDate();
                // With no selected date, nothing is reloaded.
                if (selectedDate != null) {
                    viewModel.loadEventsForDate(selectedDate);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ((CalendarRefreshEvent) input).getClass();
                LocalDateTime selectedDate = viewModel.getSelectedDate();
                if (selectedDate != null) {
                    viewModel.loadEventsForDate(selectedDate);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ((PostLabelAddedEvent) input).getClass();
                LocalDateTime selectedDate = viewModel.getSelectedDate();
                if (selectedDate != null) {
                    viewModel.loadEventsForDate(selectedDate);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ((LabelRemoveEvent) input).getClass();
                LocalDateTime selectedDate = viewModel.getSelectedDate();
                if (selectedDate != null) {
                    viewModel.loadEventsForDate(selectedDate);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ((PostModel) input).getClass();
                LocalDateTime selectedDate = viewModel.getSelectedDate();
                if (selectedDate != null) {
                    viewModel.loadEventsForDate(selectedDate);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Appends the loaded page to the events already shown
                ScheduledEventsPage page = (ScheduledEventsPage) input;
                page.getClass();
                List items = page.items;
                if (!items.isEmpty()) {
                    // The page counter moves only forward. With current page 2, a loaded page 3
                    // with items sets it to 3; an empty page, or one not above 2, sets -1.
                    int pageNumber = page.page;
                    if (pageNumber > viewModel.getPage()) {
                        nextPage = pageNumber;
                    }
                }
                viewModel.setPage(nextPage);
                // The loaded page ends the loading state, so the list may ask for the page after it.
                viewModel.setLoading(false);
                ObservableValue<List<DisplayableScheduledEvent>> scheduledEvents = viewModel.getEventsList();
                // Every item is wrapped with its own id, keeping the page's order.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (ScheduledEventsData data : (List<ScheduledEventsData>) items) {
                    list.add(new DisplayableScheduledEvent(data.getId(), data));
                }
                List currentEvents = (List) scheduledEvents.getValue();
                // A null current list counts as empty, so the first page becomes the whole list.
                scheduledEvents.setValue(CollectionsKt.plus(currentEvents == null ? CollectionsKt.emptyList() : currentEvents, list));
                return Unit.INSTANCE;
            }
            case 6: {
                // Replaces the shown events with the loaded page
                ScheduledEventsPage page = (ScheduledEventsPage) input;
                page.getClass();
                List items = page.items;
                if (!items.isEmpty()) {
                    int pageNumber = page.page;
                    if (pageNumber > viewModel.getPage()) {
                        nextPage = pageNumber;
                    }
                }
                // The same forward-only page rule as the append branch applies here.
                viewModel.setPage(nextPage);
                viewModel.setLoading(false);
                ObservableValue<List<DisplayableScheduledEvent>> scheduledEvents = viewModel.getEventsList();
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (ScheduledEventsData data : (List<ScheduledEventsData>) items) {
                    String id = data.getId();
                    list.add(new DisplayableScheduledEvent(id, data));
                }
                // Earlier entries are discarded; an empty page leaves an empty list.
                scheduledEvents.setValue(list);
                return Unit.INSTANCE;
            }
            default: {
                // Any caseIndex not in 0 to 6 lands here, and the input must be a Throwable.
                Throwable error = (Throwable) input;
                error.getClass();
                AppLogger.instance.error(error);
                viewModel.setLoading(false);
                // Page -1 is what the page branches also set when no further page applies.
                viewModel.setPage(-1);
                return Unit.INSTANCE;
            }
        }
    }

    public ScheduledEventsPerDayCallback(ScheduledEventsPerDayViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }
}
