package unnamed

import com.valvodor.loyalfanscreator.model.view.fans.DisplayableUserStats
import com.valvodor.loyalfanscreator.viewmodel.fans.UserStatisticsViewModel

/**
 * A page of the fan's transactions that the statistics screen's pagination asked for
 * (PageClickListener: kind 0 the next page, 1 the previous one; both do the same): the shown
 * statistics keep their figures and take that page's transactions and page numbers, and the list
 * shows again (listUpdateState).
 */
class TransactionsHistoryResultHandler(
    private val viewModel: UserStatisticsViewModel,
    private val userStats: DisplayableUserStats,
    @Suppress("unused") private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(result: Any) {
        val page = result as UserTransactionsHistoryResult
        viewModel.userStatsState.value = userStats.copy(
            transactionsHistoryList = page.transactions,
            transactionsHistoryCurrentPage = page.pageMeta.currentPage,
            transactionsHistoryLastPage = page.pageMeta.lastPage
        )
        viewModel.listUpdateState.value = LFState.Loaded
    }
}
