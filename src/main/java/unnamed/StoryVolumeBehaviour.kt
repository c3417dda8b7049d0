package unnamed

import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Whether the stories play muted; shared by the gallery and its story pages, unmuted at first.
 */
class StoryVolumeBehaviour {
    val isMutedObservable: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
}
