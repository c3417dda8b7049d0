package unnamed

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The component's bus for the calendar's settings: a change of what the calendar shows is posted
 * to [subject], and the calendar screens reload their events.
 */
class AudioPlaybackHelper {
    @JvmField
    val subject: PublishSubject<CalendarRefreshEvent> = PublishSubject.create()
}
