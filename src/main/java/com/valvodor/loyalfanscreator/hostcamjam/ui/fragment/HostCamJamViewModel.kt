package com.valvodor.loyalfanscreator.hostcamjam.ui.fragment

import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel

import javax.inject.Inject

import unnamed.HostCamJamViewState

/**
 * Refresh and loadMore do nothing, so state stays at its initial value.
 */
class HostCamJamViewModel @Inject constructor(): BaseListViewModel<HostCamJamViewState>() {
    override fun createInitialState() = HostCamJamViewState()
    override fun refresh() {}
    override fun loadMore() {}
}
