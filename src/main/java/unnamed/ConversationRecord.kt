package unnamed

import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy
import com.valvodor.loyalfanscreator.userlib.model.v2.SortDir

/**
 * How the fan groups (user lists) are ordered on the messages and fans screens: the creator's own
 * order of group ids, the sort key and direction (GET/POST v2/user-lists/ordering), and whether
 * the ordering dialog is shown and a search is active.
 */
data class ConversationRecord(
    val customOrdering: List<Int> = emptyList(),
    val sortBy: SortBy = SortBy.RECENT,
    val sortDir: SortDir = SortDir.ASC,
    val isSearchActive: Boolean = false,
    val isVisible: Boolean = false
)
