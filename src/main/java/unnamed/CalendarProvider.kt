package unnamed

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The component's calendar bus: a change to the scheduled posts and messages (one added, moved,
 * sent or deleted) is posted to [session], and the calendar screens reload what they show.
 */
class CalendarProvider {
    @JvmField
    val session: PublishSubject<CalendarRefreshEvent> = PublishSubject.create()
}
