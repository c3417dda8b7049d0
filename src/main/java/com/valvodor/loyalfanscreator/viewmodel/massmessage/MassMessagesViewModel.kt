/*
 * Keeps the mass-message composer's state: the filter options with the chosen filter, the
 * scheduled date, the recipient list, and events for errors and sent messages. On restore it asks
 * the API for the system status, collects the filter flow, and forwards any media cloud files
 * found in the saved state after a short timer. The maintenance notification topic is subscribed
 * on first load and on each start. Choosing another filter empties the recipient selection, so
 * recipients picked under one filter do not remain under another.
 */
package com.valvodor.loyalfanscreator.viewmodel.massmessage

import android.os.Bundle
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.data.model.response.ScheduledMassMessageResponse
import com.valvodor.loyalfanscreator.massmessagelib.model.MmFilterOption
import com.valvodor.loyalfanscreator.model.view.DisplayableMaintenance
import com.valvodor.loyalfanscreator.model.view.massmessage.DisplayableMassMessageOptions
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import unnamed.Dispatcher
import unnamed.AppNavigator
// DummyDrmHelper (library copies under one name, out of the build): its STATUS_MAPPER case is the lambda below
import unnamed.EventBusRegistry
import unnamed.EventChannel
import unnamed.MassMessagesConsumer
import unnamed.MediaUploader
import unnamed.MembersSelectionSubject
import unnamed.ObservableValue
import androidx.lifecycle.SavedStateHandle
import unnamed.VideoStoreApi2
import unnamed.ViewModelEventHandler

class MassMessagesViewModel(
    val messageRepo: VideoStoreApi2,
    val listRepo: VideoStoreApi2,
    val filterRepo: MembersSelectionSubject,
    val eventBus: EventBusRegistry,
    val sendUseCase: AppNavigator,
    val draftStore: MediaUploader,
    val navigator: SavedStateHandle,
    gson: Gson
) : BaseLFViewModel() {

    /** The scheduled message being edited (its id and the audience answer's copy of it), which the composer takes as its draft. */
    val composerState = ObservableValue<Pair<String, ScheduledMassMessageResponse?>?>(0)

    val optionsLiveData = ObservableValue<DisplayableMassMessageOptions>(0)
    val optionsLiveDataView = optionsLiveData

    /** The date the mass message is scheduled for; null sends it now. */
    val maintenanceLiveData = ObservableValue<LocalDateTime?>(0)
    val maintenanceLiveDataView = maintenanceLiveData

    val recipientsLiveData = ObservableValue<List<Any?>>(0)
    val recipientsLiveDataView = recipientsLiveData

    /**
     * A copy made once, at construction, of whatever recipientsLiveData holds then, or an empty
     * list; later changes to either list are not seen in the other.
     */
    val selectedRecipients: ArrayList<Any?> =
        recipientsLiveDataView.value?.let {
            ArrayList(it)
        } ?: ArrayList()

    val errorEvents = EventChannel<Any>()
    val errorEventsView = errorEvents

    val sentEvents = EventChannel<DisplayableMaintenance>()
    val sentEventsView = sentEvents

    val maintenanceListener = ViewModelEventHandler(gson, this)

    override fun onFirstLoad() {
        eventBus.subscribe("notifications_system_maintenance", maintenanceListener)
    }

    override fun restoreState(savedStateHandle: Bundle?) {
        subscribeWithValue(
            listRepo.api.getSystemStatus().map { it.status },
            MassMessagesConsumer(this, 1)
        )
        collectFlow(filterRepo.filters, MassMessagesConsumer(this, 0))
        val selectedFiles = navigator.get<ArrayList<*>>(".mediaCloudFilesSelected.key")
        if (selectedFiles != null) {
            // Files picked in the media cloud are handed to the screen after a short delay
            val delay = Single.timer(100L, TimeUnit.MILLISECONDS)
            val task = Dispatcher(this, false, selectedFiles, 27)
            subscribeTo(delay.doOnSuccess(task))
        }
    }

    override fun onStart() {
        // onFirstLoad registers this same listener on this same topic.
        eventBus.subscribe("notifications_system_maintenance", maintenanceListener)
    }

    fun setFilter(filter: MmFilterOption) {
        // Example: with filter "a" selected, choosing "b" clears the selection and publishes an
        // empty list, while choosing "a" again keeps both. With nothing selected yet the id is
        // null, so any filter with a non-null id clears them.
        if (getSelectedFilterId() != filter.id) {
            selectedRecipients.clear()
            recipientsLiveData.value = emptyList()
        }
        val options = optionsLiveData.value
        // The existing filter list is kept and only the selected filter is replaced; with no
        // options yet, the new options hold an empty list.
        val filters = options?.filters ?: emptyList()
        optionsLiveData.value = DisplayableMassMessageOptions(filters, filter)
    }

    fun getMaintenance(): DisplayableMaintenance {
        // Falls back to a new DisplayableMaintenance when sentEvents holds no value.
        return sentEvents.value ?: DisplayableMaintenance()
    }

    fun getSelectedFilterId(): String? {
        // Null when no options are set or they have no selected filter.
        return optionsLiveData.value?.selectedFilter?.id
    }

}
