package unnamed

import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy
import com.valvodor.loyalfanscreator.userlib.model.v2.SortDir
import kotlinx.coroutines.flow.Flow

/**
 * The fans screen's reading side of its group sorting (ServiceFactory builds it for several roles
 * of the screen): each new choice made through Preferences is emitted again.
 */
class UseCase(@JvmField val repository: UserActionsRepository, variant: Int) {

    fun getFansGroupSortBy(): Flow<SortBy> = Preferences.groupSortBy

    fun getFansGroupSortDir(): Flow<SortDir> = Preferences.groupSortDir
}
