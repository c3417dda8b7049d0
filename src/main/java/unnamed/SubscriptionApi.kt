package unnamed

import com.valvodor.loyalfanscreator.userlib.model.User
import io.reactivex.rxjava3.core.Observable

/** The signed-in creator's own profile, as the app stores it: screens follow its changes. */
class SubscriptionApi(@JvmField val users: UserActionsRepository) {
    fun observeProfile(): Observable<User> = users.observer
}
