package unnamed

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** A use case over the creator's profile ([api]); the conversations screen runs its list loads on [scheduler]. */
class SubscriptionRepository(@JvmField val api: SubscriptionApi, @JvmField val kind: Int) {
    fun scheduler(): Scheduler = Schedulers.io()
}
