package unnamed

import io.reactivex.rxjava3.subjects.PublishSubject

/** A message screen's view-model channel of files to attach (Dispatcher kinds 10 and 27 post to it). */
class PendingItemsChannel {
    @JvmField
    val subject: PublishSubject<PendingItemsEvent> = PublishSubject.create()
}
