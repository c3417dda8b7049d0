package unnamed

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app's bus of post label changes (ServiceFactory's PostEvents): a post's labels changed
 * ([PostForLabelChanged]), a label cleared from its posts ([updates]), renamed, deleted, and posts taken
 * out of or put into a label, for the timeline and label screens.
 */
class LabelFlows {

    @JvmField
    val subject: PublishSubject<PostForLabelChanged> = PublishSubject.create()

    @JvmField
    val updates: PublishSubject<Any> = PublishSubject.create()

    /** A label renamed. */
    @JvmField
    val renamedEvents: PublishSubject<PostLabelRenamed> = PublishSubject.create()

    /** The id of a label deleted on its timeline. */
    @JvmField
    val selections: PublishSubject<Int> = PublishSubject.create()

    /** A post taken out of a label. */
    @JvmField
    val labelRemovedEvents: PublishSubject<PostFromLabelRemoved> = PublishSubject.create()

    /** Posts put into a label. */
    @JvmField
    val labelAddedEvents: PublishSubject<PostAddedToLabel> = PublishSubject.create()
}
