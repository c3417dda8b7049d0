package unnamed

import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy
import com.valvodor.loyalfanscreator.userlib.model.v2.SortDir
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx3.await
import java.util.Locale

/**
 * How the fans screen sorts the groups (by name, people, recent ...; ascending or descending). A
 * choice is kept for the running app (UseCase reads it) and sent as the groups' ordering.
 */
class Preferences(@JvmField val repository: UserActionsRepository, variant: Int) {

    suspend fun setGroupSortBy(sortBy: SortBy) {
        groupSortBy.value = sortBy
        save()
    }

    suspend fun setGroupSortDir(sortDir: SortDir) {
        groupSortDir.value = sortDir
        save()
    }

    private suspend fun save() {
        try {
            repository.userApi.updateUserListsOrdering(
                com.valvodor.loyalfanscreator.userlib.model.body.v2.UpdateUserListsOrderingBody(
                    groupSortBy.value.sortType.uppercase(Locale.ROOT),
                    groupSortDir.value.sortDir.uppercase(Locale.ROOT),
                    null
                )
            ).await()
        } catch (e: Exception) {
            AppLogger.instance.error(e)
        }
    }

    companion object {
        /** The app-wide choice, shared by every Preferences and UseCase. */
        @JvmField
        val groupSortBy = MutableStateFlow(SortBy.RECENT)

        @JvmField
        val groupSortDir = MutableStateFlow(SortDir.ASC)
    }
}
