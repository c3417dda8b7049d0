package unnamed

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The posts list source the video store and the post details screens are given (ServiceFactory's
 * ListQuery): post details announce a deleted post on [subject] (VideoStoreDataChanged) for the
 * video store's list.
 */
class PostsRepository {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()
}
