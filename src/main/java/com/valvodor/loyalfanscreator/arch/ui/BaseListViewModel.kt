package com.valvodor.loyalfanscreator.arch.ui

abstract class BaseListViewModel<ViewState : Any> : BaseViewModel<ViewState>() {

    @JvmField
    var pagingEnabled = false

    /** True for the income history list, whose view model sets it. */
    open var isIncomeHistory: Boolean = false

    open fun onRetry() { }


    abstract fun refresh()

    abstract fun loadMore()

}
