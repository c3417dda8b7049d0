package unnamed

import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy
import com.valvodor.loyalfanscreator.userlib.model.v2.SortDir

/**
 * How a group's fans are ordered and filtered, and whether the ordering dialog shows.
 */
data class GroupOrderingUiState(
    val isVisible: Boolean = false,
    val sortBy: SortBy = SortBy.RECENT,
    val sortDir: SortDir = SortDir.DESC,
    val filterBy: String? = null
)
