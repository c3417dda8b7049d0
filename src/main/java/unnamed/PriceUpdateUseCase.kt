package unnamed

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Saves a conversation's message prices; [events] tells the open conversation that its partner's
 * prices changed.
 */
class PriceUpdateUseCase {
    @JvmField val events: PublishSubject<Any> = PublishSubject.create()
}
