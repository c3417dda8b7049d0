/*
 * Builds the income history list state, which starts as an empty history. Each loadMore call takes
 * the payments-history stream from the wallet api, maps it through a shared payment-history mapper
 * and then through a TaskDispatcher bound to this model, and passes the result to the base class's
 * subscription helper.
 */
package com.valvodor.loyalfanscreator.incomehistory.ui

import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import unnamed.IIncomeRepository
import unnamed.IncomeHistoryViewState
import unnamed.MultiFunction
import unnamed.MultiValueFormatter
import unnamed.MultiWalletSource
import unnamed.TaskDispatcher
import unnamed.WalletComponent

class IncomeHistoryViewModel(val walletSource: MultiWalletSource,
                             val incomeRepository: IIncomeRepository,
                             val incomeFormatter: MultiValueFormatter)
   : BaseListViewModel<IncomeHistoryViewState>() {

  override var isIncomeHistory = true

  override fun createInitialState(): IncomeHistoryViewState {
    return IncomeHistoryViewState(incomeHistory = emptyList())
  }

  override fun loadMore() {
    // The cast throws ClassCastException unless the wallet source's source is a WalletComponent.
    subscribeWithCallbacks((walletSource.source as WalletComponent).api.fetchPaymentsHistory()
       .map(MultiFunction.PAYMENT_HISTORY_MAPPER)
       .map(TaskDispatcher(this, 27)))
  }

  override fun refresh() {
  }

}
