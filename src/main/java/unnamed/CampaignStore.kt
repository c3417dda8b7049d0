package unnamed

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The promotional campaigns' change signal, one for the app: a campaign created or stopped sends a
 * value, and the campaigns list reloads on it.
 */
class CampaignStore {

    @JvmField
    val updates: PublishSubject<Boolean> = PublishSubject.create()
}
