package com.valvodor.loyalfanscreator.arch.ui

import com.valvodor.loyalfanscreator.incomehistory.ui.IncomeHistoryViewModel

abstract class BaseListViewModel<ViewState : Any> : BaseViewModel<ViewState>() {

    var pagingEnabled = false

    protected open fun isIncomeHistory(): Boolean {
        // True only when the runtime type is IncomeHistoryViewModel or a subclass of it.
        return this is IncomeHistoryViewModel
    }

    open fun onRetry() { }


    abstract fun refresh()

    abstract fun loadMore()

}
