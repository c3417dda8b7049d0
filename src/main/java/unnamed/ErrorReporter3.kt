package unnamed

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The create-post screen's label picks (ServiceFactory's post draft store, one app singleton): the
 * labels screen, opened for a post being created, announces each label added to or removed from it.
 */
class ErrorReporter3 {

    @JvmField
    val addedSubject: PublishSubject<CreatePostLabelAdded> = PublishSubject.create()

    @JvmField
    val removedSubject: PublishSubject<CreatePostLabelRemoved> = PublishSubject.create()
}
