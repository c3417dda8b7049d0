package unnamed

import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Whether the open story may play: false while something covers it (a menu, the viewers list),
 * true again when it is uncovered. Shared by the stories gallery and its story pages.
 */
class PlayingStoryBehaviour {
    val isPlayingStoryObservable: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
}
