package com.valvodor.loyalfanscreator.viewmodel.fans

import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import unnamed.ChartRepository
import unnamed.EventChannel
import unnamed.FanGroupPageMeta
import unnamed.FanRepository
import unnamed.GroupSortField
import unnamed.GroupsCallback
import unnamed.ObservableValue
import unnamed.SortOrder
import unnamed.VideoStoreApi2

class GroupsViewModel(
    val fanRepository: FanRepository,
    val videoStoreApi: VideoStoreApi2,
    val videoStoreApi2: VideoStoreApi2,
    val chartRepository: ChartRepository,
    secondaryChartRepository: ChartRepository
) : BaseLFViewModel() {

    /**
     * Starts at 1 and nothing in this class changes it, so every loadGroups call sends the same
     * page.
     */
    var page = 1
    /**
     * Sort field and order are fixed vals, so groups are always requested A–Z ascending.
     */
    val sortField: GroupSortField = GroupSortField.AZ
    val sortOrder: SortOrder = SortOrder.ASCENDING

    val groupsState = ObservableValue(0)
    val groupsStateView = groupsState

    val eventChannel = EventChannel()
    val events = eventChannel

    init {
        // created but never kept
        EventChannel()
    }

    val updateEventChannel = EventChannel()
    val updateEvents = updateEventChannel

    val messageEventChannel = EventChannel()
    val messageEvents = messageEventChannel

    var groupItems = ArrayList<Any>()

    val listState = ObservableValue(0)
    val listStateView = listState

    fun loadGroups() {
        subscribeWithResult(fanRepository.fetchFanGroups(
            fanGroupMeta = FanGroupPageMeta(
                sortField.value,
                sortOrder.value,
                null,
                page
            )),
            GroupsCallback(
                this,
                0
            ),
            GroupsCallback(
                this,
                1
            )
        )
    }
}
