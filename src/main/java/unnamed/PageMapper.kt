package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.response.NoTokenPageMeta
import com.valvodor.loyalfanscreator.usersettingslib.model.GroupsResult
import com.valvodor.loyalfanscreator.usersettingslib.response.GetAllFanGroupsResponse
import com.valvodor.loyalfanscreator.usersettingslib.response.GetAllFansResponse

/**
 * Turns one page of the fans (kind 9) or fan-groups (kind 8) list into the result the screens
 * page through: the items and the next page, or -1 after the last page.
 */
class PageMapper(val searchParam: Any, val kind: Int) : Consumer2 {

    override fun apply(t: Any): Any = when (kind) {
        8 -> {
            val response = t as GetAllFanGroupsResponse
            GroupsResult(
                response.groups.orEmpty().map { ClickedGroup(it.id, it.groupName, it.totalMembers) },
                nextPage(response.pageMeta)
            )
        }
        else -> {
            val response = t as GetAllFansResponse
            FansResult(ArrayList<Any?>(response.fans.orEmpty()), nextPage(response.pageMeta))
        }
    }

    private fun nextPage(meta: NoTokenPageMeta): Int =
        if (meta.currentPage < meta.lastPage) meta.currentPage + 1 else -1
}
