/*
 * Holds one user's statistics as a single value: total spending, online-hour pairs, membership
 * dates, chart series, a paged transaction history and per-category breakdowns.
 */
package com.valvodor.loyalfanscreator.model.view.fans

import com.valvodor.loyalfanscreator.data.model.response.FriendGroup
import java.time.LocalDate
import java.time.LocalDateTime
import unnamed.AmountsByCategory
import unnamed.ChartTransactionValue
import unnamed.PercentagesByCategory

/**
 * Only the total spent and the two online-hour lists are required; every other field defaults to
 * null, an empty list, zero, a fresh default object or a 100F chart maximum. The var fields can be
 * reassigned after construction, while copy() and equals() cover all parameters.
 */
data class DisplayableUserStats(
    val totalSpent: Double,
    val usuallyOnlineAMValues: List<Pair<Int, Int>>,
    val usuallyOnlinePMValues: List<Pair<Int, Int>>,
    val joinedSinceDate: LocalDateTime? = null,
    val followingSinceDate: LocalDateTime? = null,
    val subscribedSinceDate: LocalDateTime? = null,
    val subscribedUntilDate: LocalDate? = null,
    val subscriptionPrice: Double? = null,
    var groupsIncludedIn: List<FriendGroup>? = null,
    var chartTransactionsDates: List<String> = listOf(),
    val chartTransactionsValues: List<ChartTransactionValue> = listOf(),
    var chartTransactionsMaxValue: Float = 100F,
    var transactionsDateInterval: TransactionsDateInterval = TransactionsDateInterval(),
    var transactionsHistoryList: List<DisplayableUserTransaction> = listOf(),
    var transactionsHistoryCurrentPage: Int? = null,
    var transactionsHistoryLastPage: Int? = null,
    var transactionsAmountByCategory: AmountsByCategory = AmountsByCategory(),
    var transactionsPercentagesByCategory: PercentagesByCategory = PercentagesByCategory(),
    var numberOfTransactions: Int = 0,
    var transactionsTotalAmount: Double = 0.0,
    var friendType: String? = null
)
