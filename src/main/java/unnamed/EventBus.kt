package unnamed

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app's bus of comment events (ServiceFactory's CommentEvents), held by the post details and
 * label screens; the label timeline announces a deleted post on it.
 */
class EventBus {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()
}
