package unnamed

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.rx3.asObservable
import java.util.concurrent.TimeUnit

/**
 * Changes made to conversations on other screens (a message sent, a conversation read): the list
 * re-sorts on each ([events]) and reloads from the backend at most once a second ([throttled]).
 */
class ConversationEvents {
    @JvmField
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    @JvmField
    val throttled: Observable<Any> = events.asObservable().throttleLatest(1, TimeUnit.SECONDS)
}
