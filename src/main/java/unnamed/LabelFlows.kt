package unnamed

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app's bus of post label changes (ServiceFactory's PostEvents): a post's labels changed
 * ([PostForLabelChanged]) and a label cleared from its posts, for the timeline and label screens.
 */
class LabelFlows {

    @JvmField
    val subject: PublishSubject<PostForLabelChanged> = PublishSubject.create()

    @JvmField
    val updates: PublishSubject<Any> = PublishSubject.create()
}
