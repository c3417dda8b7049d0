package unnamed

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Tells the message prices screen that a price rule was saved: the add-rule screen emits on [subject],
 * the prices screen reloads its rules when it hears it. One instance is shared by both screens.
 */
class PriceRuleRepository {
    @JvmField
    val subject: PublishSubject<Boolean> = PublishSubject.create()
}
