/*
 * Holds one page of a user's transaction history: the page metadata and the displayable
 * transactions.
 */
package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.response.NoTokenPageMeta
import com.valvodor.loyalfanscreator.model.view.fans.DisplayableUserTransaction

data class UserTransactionsHistoryResult(
    val pageMeta: NoTokenPageMeta,
    val transactions: ArrayList<DisplayableUserTransaction>
)
