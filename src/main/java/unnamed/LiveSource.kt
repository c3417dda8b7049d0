package unnamed

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app's story upload and live-stream events (ServiceFactory's story upload events, one for the
 * app; the stories gallery holds the same object as its StoriesNavigator): an event of the
 * creator's live stream or story upload ([liveStreamEventFlow]) and a live action the screens ask
 * for ([uiLiveActionFlow]), as the timeline follows them.
 */
open class LiveSource {

    @JvmField
    val liveStreamEventFlow: PublishSubject<Any> = PublishSubject.create()

    @JvmField
    val uiLiveActionFlow: PublishSubject<Any> = PublishSubject.create()
}
