/*
 * Loads the current day's net income for the summary screen, starting from an empty, loading list.
 * loadMore asks the wallet api for net income over a one-day range and maps the reply. It then
 * wraps the result in an AccountSession tagged SUMMARY, maps it again with a StringResolver2 bound
 * to this model, and subscribes through the base class. A retry simply runs loadMore again.
 */
package com.valvodor.loyalfanscreator.incomesummary.ui

import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import com.valvodor.loyalfanscreator.fundslib.model.body.LoadIncomeBody
import unnamed.AccountSession
import unnamed.IIncomeSummarySource
import unnamed.ListUiState
import unnamed.MultiColorResolver
import unnamed.MultiValueResolver
import unnamed.ResponseMapper3
import unnamed.StringResolver2
import unnamed.SwitchingAdapter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class IncomeSummaryViewModel(val summarySource: IIncomeSummarySource,
                             val summaryRepository: MultiValueResolver,
                             val summaryFormatter: MultiColorResolver)
   : BaseListViewModel<ListUiState>() {

  override fun createInitialState(): ListUiState {
    return ListUiState(items = emptyList(), isLoading = true)
  }

  override var isIncomeHistory = true

  override fun loadMore() {
    val walletComponent = summarySource.walletComponent
    // Both ends of the range are the same yyyy-MM-dd string, taken from the system clock in the
    // default zone, so the request covers one day.
    val startAndEndDate =
       DateTimeFormatter.ofPattern("yyyy-MM-dd")
          .format(LocalDateTime.now())
    val netIncome = walletComponent.api.getNetIncome(LoadIncomeBody(startAndEndDate, startAndEndDate))
       .map(ResponseMapper3.INCOME_NET_MAPPER)
    subscribeWithCallbacks(AccountSession(netIncome, SwitchingAdapter.SUMMARY, 0)
       .map(StringResolver2(this, 22)))
  }

  override fun refresh() {
  }

  override fun onRetry() {
    loadMore()
  }
}
