package unnamed

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Whether the open story may play: false while something covers it (a menu, the viewers list),
 * true again when it is uncovered. Shared by the stories gallery and its story pages.
 */
class PlayingStoryBehaviour {
    val isPlayingStoryObservable: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    /** The id of the story the gallery shows again once its menu closed with no action. */
    val currentStoryIdSubject: PublishSubject<String> = PublishSubject.create()
}
