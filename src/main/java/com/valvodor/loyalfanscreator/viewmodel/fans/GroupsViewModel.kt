/*
 * Holds the fan-group screen's state and loads pages of groups from FanRepository. loadGroups
 * sends the fixed sort field and order with nextPage, and GroupsCallback handles the outcome and
 * moves nextPage on. The observable values and event channels are exposed for the screen, several
 * also under a second name that refers to the same object.
 */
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
     * The page loadGroups asks for next; GroupsCallback moves it on after each page, -1 after the
     * last.
     */
    @JvmField var nextPage = 1
    /**
     * The sort is fixed to A to Z ascending, and the value fields of both go into every
     * FanGroupPageMeta request.
     */
    val sortField: GroupSortField = GroupSortField.AZ
    val sortOrder: SortOrder = SortOrder.ASCENDING

    val groupsState = ObservableValue<Any>(0)
    val groupsStateView = groupsState

    val eventChannel = EventChannel<Any>()
    val events = eventChannel

    init {
        // created but never kept
        EventChannel<Any>()
    }

    val updateEventChannel = EventChannel<Any>()
    val updateEvents = updateEventChannel

    val messageEventChannel = EventChannel<Any>()
    val messageEvents = messageEventChannel

    @JvmField val groupItems = ObservableValue<List<Any>>(0)

    @JvmField val refreshing = ObservableValue<Boolean>(0)

    val listState = ObservableValue<Any>(0)
    val listStateView = listState

    /**
     * The third FanGroupPageMeta argument is always null here. GroupsCallback instances 0 and 1
     * receive the two outcomes that subscribeWithResult passes on.
     */
    fun loadGroups() {
        subscribeWithResult(fanRepository.fetchFanGroups(
            FanGroupPageMeta(
                sortField.value,
                sortOrder.value,
                null,
                nextPage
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
