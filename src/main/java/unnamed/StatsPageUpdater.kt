/*
 * Receives a page of transactions and publishes a copy of the captured stats to viewModel.stats.
 * The copy replaces coins with the page items and the page numbers with the values from its meta.
 * The copy starts from the stats given at construction, so anything set in viewModel.stats since
 * then is replaced.
 */
package unnamed

import com.valvodor.loyalfanscreator.model.view.fans.DisplayableUserStats
import com.valvodor.loyalfanscreator.viewmodel.fans.UserStatisticsViewModel

class StatsPageUpdater(
    val viewModel: UserStatisticsViewModel,
    val stats: DisplayableUserStats,
    val kind: Int,
) : Function1<PagedResult, Unit> {
    override fun invoke(p1: PagedResult) {
        when (kind) {
            0 -> {
                val transactions = p1.items
                val m = p1.meta
                viewModel.stats.setValue(
                    stats.copy(
                        coins =
                            transactions,
                        coinsCurrentPage = m.currentPage,
                        coinsLastPage = m.lastPage,
                    ),
                )
            }
            else -> {
                val transactions = p1.items
                val m = p1.meta
                viewModel.stats.setValue(
                    stats.copy(
                        coins =
                            transactions,
                        coinsCurrentPage = m.currentPage,
                        coinsLastPage = m.lastPage,
                    ),
                )
            }
        }
    }
}
