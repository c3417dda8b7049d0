package com.valvodor.loyalfanscreator.viewmodel.mediacloud

import android.os.Bundle
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.model.body.mediacloud.DeleteMediaCloudFileBody
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloud
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableSelectedFilesActions
import unnamed.ApiRepository
import unnamed.AppRepository
import unnamed.BoundConsumer
import unnamed.CallbackSubscription
import unnamed.Config
import unnamed.EventChannel
import unnamed.MediaCloudCallback
import unnamed.MediaCloudFilters
import unnamed.MediaCloudRequest
import unnamed.MediaUploader
import unnamed.MultiHandler
import unnamed.MutableObservableValue
import unnamed.NotificationPayloadHelper
import unnamed.PostTaskHandler
import unnamed.PreferencesStore2
import unnamed.ResponseMappers
import unnamed.RxUtils
import unnamed.StreamHolder
import unnamed.StreamUtils
import unnamed.SubscriptionUtils
import unnamed.VideoStoreApi2
import unnamed.ViewModelCallback

class MediaCloudViewModel(
    val resourceProvider: ApiRepository,
    val mutableFilters: AppRepository,
    val mediaCloudConfig: MediaUploader,
    val mediaCloudEvents: StreamHolder,
    val configManager: Config,
    val networkHelper: NotificationPayloadHelper,
    val mediaCloudRepository: VideoStoreApi2,
    val cacheStore: ApiRepository,
    val errorHelper: ApiRepository,
    val feedTracker: MultiHandler,
    val dispatcher: PostTaskHandler,
    val sharedPreferences: PreferencesStore2,
) : BaseLFViewModel() {

    var searchTerm: String? = null
    var requestDisposable: CallbackSubscription? = null
    var isRefreshing = false

    /**
     * The default sort is by name, ascending, with no type restriction.
     */
    var mediaCloudFilter: MediaCloudFilters = MediaCloudFilters("name", "asc", null, null, null, null, null)
    var currentFolderId: String = "0"

    val mutableMediaCloud = MutableObservableValue(0)
    val mediaCloud = mutableMediaCloud

    /**
     * The list/grid choice is restored from preferences and defaults to false when it was never
     * saved.
     */
    val mutableViewState =
        MutableObservableValue(dispatcher.preferences.getBoolean("key.viewstate.mediacloud", false))
    val viewState = mutableViewState

    val mutableFileList = MutableObservableValue(emptyList<Any>())
    val fileList = mutableFileList

    val mutableSelectedActions = MutableObservableValue(0)
    val selectedActions = mutableSelectedActions

    val mutableSnackbar = EventChannel()
    val snackbar = mutableSnackbar

    val mutableLoadingEvent = EventChannel()
    val loadingEvent = mutableLoadingEvent

    val mutableDeleteResult = EventChannel()
    val deleteResult = mutableDeleteResult

    val mutableErrorEvent = EventChannel()
    val errorEvent = mutableErrorEvent

    val mutableSelectedFolder = MutableObservableValue(null)
    val selectedFolder = mutableSelectedFolder

    override fun onRestart(bundle: Bundle?) {
        val events = feedTracker
        val slotOne = events.slotOne
        subscribeTo(StreamUtils.asObservable(slotOne, slotOne), MediaCloudCallback(this, 0))
        val slotTwo = events.slotTwo
        subscribeTo(StreamUtils.asObservable(slotTwo, slotTwo), MediaCloudCallback(this, 3))
        val slotThree = events.slotThree
        subscribeTo(StreamUtils.asObservable(slotThree, slotThree), MediaCloudCallback(this, 4))
    }

    /**
     * Cancels a pending listing request when the screen starts again.
     */
    override fun onStart() {
        requestDisposable?.let { SubscriptionUtils.dispose(it) }
        requestDisposable = null
    }

    /**
     * Starts a fresh listing: the search term is cleared, and any earlier request from this method
     * is cancelled first so its late result cannot overwrite this one.
     */
    fun loadMediaCloud(originalFilePath: String, mediaType: String?) {
        searchTerm = null
        setLoading(true)
        requestDisposable?.let { SubscriptionUtils.dispose(it) }
        requestDisposable = null

        val filter = mediaCloudFilter
        // Requests a first page of 24 items using the current sort and type filters.
        val requestBody = MediaCloudRequest(
            originalFilePath,
            filter.sortBy,
            filter.sortOrder,
            24,
            null,
            mediaType,
            filter.includePhotos,
            filter.includeVideos,
            filter.includeAudio,
            filter.includeGifs,
            filter.includeOthers
        )

        // The path is bound into the success callback so results can be matched to the folder that
        // was requested.
        val disposable = RxUtils.observeOnMainThread(resourceProvider.getMediaCloudFiles(requestBody))
            .subscribe(BoundConsumer(28, this, originalFilePath), ViewModelCallback(this, 10))
        // Kept so that a newer request can cancel this one
        requestDisposable = disposable as CallbackSubscription
        compositeDisposable.add(disposable)
    }

    fun deselectAll() {
        // A missing value is treated as an empty list, so nothing is deselected.
        val mediaCloudList =
            (mutableMediaCloud.getValue() as DisplayableMediaCloud?)?.mediaCloudList ?: emptyList()

        val updatedSelection =
            mediaCloudList.map { file -> file.copy(isSelected = false, isCheckboxVisible = false) }

        mutableMediaCloud.setValue(DisplayableMediaCloud(updatedSelection))
        mutableSelectedActions.setValue(DisplayableSelectedFilesActions(false, 0, emptyList()))
    }

    fun deleteFiles(preSelectedFileIds: List<String>?) {
        val mediaCloudList =
            (mutableMediaCloud.getValue() as DisplayableMediaCloud?)?.mediaCloudList ?: emptyList()
        // Explicit ids take precedence over the selection. When null, the currently selected files
        // are deleted instead.
        val fileIdsToDelete = preSelectedFileIds ?: mediaCloudList
            .filter { it.isSelected }
            .map { it.file.id }

        disposeOnDestroy(
            cacheStore.api.deleteMediaCloudFiles(DeleteMediaCloudFileBody(fileIdsToDelete))
                .map(ResponseMappers.deleteFiles)
        )

        // The list is pruned right away, without waiting for the delete response; a failed delete
        // is not reflected back into this list.
        val remainingFiles = mediaCloudList.filter { it.file.id !in fileIdsToDelete }
        val updatedSelection =
            remainingFiles.map { file -> file.copy(isSelected = false, isCheckboxVisible = false) }

        mutableMediaCloud.setValue(DisplayableMediaCloud(updatedSelection))
        mutableSelectedActions.setValue(DisplayableSelectedFilesActions(false, 0, emptyList()))
    }

    fun loadNextPage(mediaCloudType: String?, originalFilePath: String?) {
        setLoading(true)

        val filter = mediaCloudFilter
        // Uses the same 24-item page and filters as loadMediaCloud. Unlike that method, it does
        // not cancel earlier requests or clear the search term.
        val requestBody = MediaCloudRequest(
            mediaCloudType,
            filter.sortBy,
            filter.sortOrder,
            24,
            null,
            originalFilePath,
            filter.includePhotos,
            filter.includeVideos,
            filter.includeAudio,
            filter.includeGifs,
            filter.includeOthers
        )

        subscribeWithResult(
            resourceProvider.getMediaCloudFiles(requestBody),
            MediaCloudCallback(this, 5),
            MediaCloudCallback(this, 6)
        )
    }

    fun toggleFileSelection(file: MediaCloudFile, allowsMultipleSelection: Boolean) {
        val mediaCloudList =
            (mutableMediaCloud.getValue() as DisplayableMediaCloud?)?.mediaCloudList ?: emptyList()

        // Files are matched by id, and only the matching file flips its selection.
        val updatedList = mediaCloudList.map { cloudFile ->
            if (cloudFile.id == file.id) {
                cloudFile.copy(isSelected = !cloudFile.isSelected)
            } else {
                cloudFile
            }
        }

        val hasSelection = updatedList.any { it.isSelected }
        // Checkboxes are shown on every file as soon as any file is selected, and hidden on all
        // files once none is.
        val finalList = updatedList.map {
            it.copy(isCheckboxVisible = hasSelection)
        }

        // This pass flips isSelected on the copies already in finalList. hasSelection and checkbox
        // visibility were computed before it, so they reflect the state right after the toggle.
        if (!allowsMultipleSelection) {
            // Single selection: every other file gets deselected
            finalList.forEach {
                if (it.id != file.id) {
                    it.isSelected = false
                }
            }
        }

        mutableMediaCloud.setValue(DisplayableMediaCloud(finalList))

        // Counted after the single-selection pass, so without multiple selection at most the
        // toggled file remains.
        val selectedCount = finalList.count { it.isSelected }
        val selectedTypes = finalList
            .filter { it.isSelected }
            .map { it.file.fileType }

        mutableSelectedActions.setValue(
            DisplayableSelectedFilesActions(hasSelection, selectedCount, selectedTypes)
        )
    }
}
