package unnamed

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app's bus of block changes (ServiceFactory's block list provider; one instance for the app):
 * who was blocked or unblocked, one subject a channel (general, messages, live, social), for the
 * screens that show a fan (a general block is posted on every channel).
 */
class BlockUserNavigator {
    /** General blocks. */
    @JvmField val blockUpdates: PublishSubject<BlockedUser> = PublishSubject.create()

    /** Blocks on the messages. */
    @JvmField val blockStateUpdates: PublishSubject<BlockedUser> = PublishSubject.create()
    @JvmField val liveBlockUpdates: PublishSubject<BlockedUser> = PublishSubject.create()
    @JvmField val socialBlockUpdates: PublishSubject<BlockedUser> = PublishSubject.create()

    fun setLiveBlocked(userId: String, blocked: Boolean) {
        liveBlockUpdates.onNext(BlockedUser(userId, blocked))
    }

    fun setSocialBlocked(userId: String, blocked: Boolean) {
        socialBlockUpdates.onNext(BlockedUser(userId, blocked))
    }
}
