package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ListStreams {
    public final EventSubject eventSubject = new EventSubject();
    public final ListSubject listSubject;
    public final ApiService listObservable;
    public final ApiService eventObservable;

    public ListStreams() {
        // The list subject is seeded with an empty list.
        ListSubject create = ListSubject.create(CollectionsKt.emptyList());
        this.listSubject = create;
        this.listObservable = new ApiService(create, 2);
        this.eventObservable = new ApiService(eventSubject, 2);
    }

    /**
     * The list subject gets the new list before the change event is emitted.
     */
    public final void publishList(ArrayList list) {
        listSubject.onNext(list);
        eventSubject.onNext(new MediaDownloadQueueChanged(list));
    }
}
