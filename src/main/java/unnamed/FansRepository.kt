package unnamed

import com.valvodor.loyalfanscreator.userlib.model.body.CreateNewGroupBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.GetUserListsBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.UpdateUserListsOrderingBody
import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy
import com.valvodor.loyalfanscreator.userlib.model.v2.UserLists
import io.reactivex.rxjava3.core.Single
import java.util.Locale

/**
 * The fans screen's groups on the backend (ServiceFactory calls it FanFormatter): pages of 25
 * groups, creating one, and keeping a custom order.
 */
class FansRepository(@JvmField val repository: UserActionsRepository) {

    /** The groups of page [pageIndex], counted from 0. */
    fun getGroupUsers(pageIndex: Int): Single<List<UserLists>> =
        repository.userApi.getUserLists(GetUserListsBody(PAGE_SIZE, pageIndex + 1)).map { it.userLists }

    fun createUserList(name: String): Single<*> = repository.userApi.createGroup(CreateNewGroupBody(name))

    /** Keeps the groups in the order of [ids]. */
    fun setFansGroupsOrder(ids: List<Int>): Single<*> = repository.userApi.updateUserListsOrdering(
        UpdateUserListsOrderingBody(SortBy.CUSTOM.sortType.uppercase(Locale.ROOT), null, ids)
    )

    companion object {
        const val PAGE_SIZE = 25
    }
}
