package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The component's bus of post changes: a post saved or changed on one screen ([subject]) and the
 * labels added to or removed from a post, for the screens that show the post.
 */
class AudioPurchaseManager {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    @JvmField
    val labelAddEvents: PublishSubject<PostLabelAddedEvent> = PublishSubject.create()

    @JvmField
    val labelRemoveEvents: PublishSubject<LabelRemoveEvent> = PublishSubject.create()

    /** A post pinned or unpinned on one screen, for the others that show it. */
    fun postPinned(postId: String, pinned: Boolean) = subject.onNext(PostPinnedChanged(postId, pinned))

    fun getEventsFlow(): Observable<PostLabelAddedEvent> = labelAddEvents

    fun getEventChangesFlow(): Observable<LabelRemoveEvent> = labelRemoveEvents
}
