/*
 * Carries the paging, sorting, filtering and search inputs for one fan group query, with
 * data-class equality over all seven fields.
 */
package unnamed

import com.valvodor.loyalfanscreator.userlib.model.v2.FilterBy
import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy
import com.valvodor.loyalfanscreator.userlib.model.v2.SortDir
import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType

data class GroupSearchParams(
    val groupId: Int,
    val pageIndex: Int,
    val sortBy: SortBy,
    val sortDir: SortDir,
    val filterBy: FilterBy,
    val searchInput: String,
    val fanGroupType: FansGroupType
) {
    override fun toString(): String {
        // The string form is labelled "Param" and prints sortDir under the name "order".
        return "Param(groupId=$groupId, pageIndex=$pageIndex, sortBy=$sortBy, order=$sortDir, filterBy=$filterBy, searchInput=$searchInput, fanGroupType=$fanGroupType)"
    }
}
