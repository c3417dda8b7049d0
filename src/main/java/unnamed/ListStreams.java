/*
 * Keeps the latest media list in a behavior subject that starts with an empty list. Each published
 * list goes there and also as a queue-changed event on a separate subject, both exposed through
 * wrappers.
 */
package unnamed;

import java.util.ArrayList;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import kotlin.collections.CollectionsKt;

public final class ListStreams {
    public final EventSubject eventSubject = new EventSubject();
    public final BehaviorSubject<Object> listSubject;
    public final ApiService listObservable;
    public final ApiService eventObservable;

    public ListStreams() {
        // createDefault gives a subscriber that arrives before any publish the empty list.
        BehaviorSubject<Object> create = BehaviorSubject.createDefault(CollectionsKt.emptyList());
        this.listSubject = create;
        this.listObservable = new ApiService(create, 2);
        this.eventObservable = new ApiService(eventSubject, 2);
    }

    public final void publishList(ArrayList list) {
        listSubject.onNext(list);
        eventSubject.onNext(new MediaDownloadQueueChanged(list));
    }
}
