package unnamed

import com.valvodor.loyalfanscreator.viewmodel.fans.UserStatisticsViewModel
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Joins the user statistics' two answers for one date window, the income chart and the first page
 * of the user's transactions, and hands each to the view model's channel (chartEvents,
 * transactionsEvents). Kind 0 is the first load (UserStatisticsCallback), 1 a window the user
 * picked (loadTransactions); both do the same. The pair goes on downstream.
 */
class StatsResultCombiner(
    private val viewModel: UserStatisticsViewModel,
    @Suppress("unused") private val kind: Int,
) : BiFunction<Any, Any, Any> {

    override fun apply(chart: Any, transactions: Any): Any {
        viewModel.chartEventChannel.postValue(chart)
        viewModel.transactionsEventChannel.postValue(transactions)
        return Pair(chart, transactions)
    }
}
