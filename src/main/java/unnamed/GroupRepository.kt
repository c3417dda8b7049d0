package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * The user actions the fans, block, report, user settings and go-live view models share (block
 * and unblock, the user's own settings, the groups ordering), over the user actions repository.
 * R8 merged the holders into one class; the variant only told their roles apart and is not kept.
 */
class GroupRepository(@JvmField val repository: UserActionsRepository, variant: Int) {

    /** The same repository under the name the user settings screen gives it. */
    val userActions: UserActionsRepository get() = repository

    /** The creator's ordering of the fan groups (GET v2/user-lists/ordering). */
    fun getOrdering(): Single<ConversationRecord> =
        repository.userApi.getUserListsOrdering().map { response ->
            ConversationRecord(
                customOrdering = response.configuration.customIdsList,
                sortBy = response.configuration.sortBy,
                sortDir = response.configuration.sortDir ?: com.valvodor.loyalfanscreator.userlib.model.v2.SortDir.ASC
            )
        }
}
