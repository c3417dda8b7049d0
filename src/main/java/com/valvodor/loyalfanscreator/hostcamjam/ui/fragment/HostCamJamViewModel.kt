package com.valvodor.loyalfanscreator.hostcamjam.ui.fragment

import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel

import javax.inject.Inject

import unnamed.ActionEvent
import unnamed.HostCamJamViewState
import unnamed.ObservableValue

/**
 * Refresh and loadMore do nothing, so state stays at its initial value. What the host picks in the
 * list that the screen doesn't handle itself (a creator's id, a tag, an event) lands in [selection].
 */
class HostCamJamViewModel @Inject constructor(): BaseListViewModel<HostCamJamViewState>() {
    val selection = ObservableValue<Any>()

    override fun createInitialState() = HostCamJamViewState()
    override fun refresh() {}
    override fun loadMore() {}

    fun select(id: String) = selection.postValue(id)

    fun notifyTagClicked(tag: String) = selection.postValue(tag)

    fun notifyEventFired(event: ActionEvent) = selection.postValue(event)
}
