package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * What a repository does with a failed call; kind 10: a failed login, which leaves the stored
 * token as it was and is logged.
 */
class RepositoryErrorCallback(val repository: DataRepository, val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        when (kind) {
            10 -> AppLogger.warn("login failed: $error")
            else -> throw IllegalArgumentException("RepositoryErrorCallback kind $kind")
        }
    }
}
