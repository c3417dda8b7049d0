package unnamed

import com.valvodor.loyalfanscreator.viewmodel.fans.UserStatisticsViewModel
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Joins the user statistics' two answers for one date window, the income chart and the first page
 * of the user's transactions, hands each to the view model's channel (chartEvents,
 * transactionsEvents), puts both into the shown statistics (userStatsState) and tells the screen they
 * loaded (infiniteScrollingState). Kind 0 is the first
 * load (UserStatisticsCallback), 1 a window the user picked (loadTransactions); both do the same.
 * The pair goes on downstream.
 */
class StatsResultCombiner(
    private val viewModel: UserStatisticsViewModel,
    @Suppress("unused") private val kind: Int,
) : BiFunction<Any, Any, Any> {

    override fun apply(chart: Any, transactions: Any): Any {
        viewModel.chartEventChannel.postValue(chart)
        viewModel.transactionsEventChannel.postValue(transactions)
        val stats = viewModel.userStatsState.value
        if (stats != null) {
            chart as IncomeChartData
            transactions as UserTransactionsHistoryResult
            val totals = chart.totals
            val shares = chart.shares
            // One letter per category row of the statistics screen.
            viewModel.userStatsState.postValue(
                stats.copy(
                    chartTransactionsDates = chart.labels,
                    chartTransactionsMaxValue = chart.maxValue,
                    transactionsHistoryList = transactions.transactions,
                    transactionsHistoryCurrentPage = transactions.pageMeta.currentPage,
                    transactionsHistoryLastPage = transactions.pageMeta.lastPage,
                    transactionsAmountByCategory = AmountsByCategory(
                        totals.tip.toFloat(), totals.offlineTip.toFloat(), totals.vibrationTip.toFloat(),
                        totals.premiumContent.toFloat(), totals.message.toFloat(), totals.subscription.toFloat(),
                        totals.videoCall.toFloat(), totals.shoutout.toFloat(), totals.clipStore.toFloat(),
                        totals.audioStore.toFloat(), totals.privateSession.toFloat(), totals.lcm.toFloat(),
                        totals.lcmAudio.toFloat(), totals.lcmGif.toFloat(), totals.lcmVideo.toFloat(),
                        totals.lcmImage.toFloat(), totals.lcmText.toFloat()
                    ),
                    transactionsPercentagesByCategory = PercentagesByCategory(
                        shares.tip, shares.offlineTip, shares.vibrationTip, shares.premiumContent, shares.message,
                        shares.subscription, shares.videoCall, shares.shoutout, shares.clipStore, shares.audioStore,
                        shares.privateSession, shares.lcm, shares.lcmAudio, shares.lcmGif, shares.lcmVideo,
                        shares.lcmImage, shares.lcmText
                    ),
                    numberOfTransactions = chart.numberOfTransactions,
                    transactionsTotalAmount = chart.total
                )
            )
        }
        viewModel.infiniteScrollingState.postValue(LFState.Loaded)
        return Pair(chart, transactions)
    }
}
