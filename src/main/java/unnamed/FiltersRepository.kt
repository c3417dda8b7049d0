package unnamed

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The video store's shared events holder, as the component hands it to the video store and to the
 * new video store discount screen (ServiceFactory names it VideoStoreEvents): [subject] gets true
 * when discounts were given to store videos.
 */
class FiltersRepository {
    @JvmField
    val subject: PublishSubject<Boolean> = PublishSubject.create()
}
