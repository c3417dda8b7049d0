/*
 * Holds the income statistics screen state, which starts as an IncomeStatisticsViewState built
 * from zero; nothing else is added to the base view model.
 */
package com.valvodor.loyalfanscreator.incomestatistics.ui

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AppNavigator
import unnamed.IncomeStatisticsViewState

class IncomeStatisticsViewModel(val statisticsSource: AppNavigator)
   : BaseViewModel<IncomeStatisticsViewState>() {
  override fun createInitialState(): IncomeStatisticsViewState {
    return IncomeStatisticsViewState(0)
  }
}
