/*
 * Loads pages of media cloud files with the current sort and type filters, keeps the shown list
 * and its selection state in observable values, and deletes files. Each request's success or
 * failure is handed to a MediaCloudCallback built with this view model and a number. deselectAll,
 * deleteFiles and toggleFileSelection all read the list from mutableMediaCloud, publish a rebuilt
 * DisplayableMediaCloud, and then update mutableSelectedActions so the action bar matches the
 * list. Only the first-page request from loadMediaCloud is held in requestDisposable, so that a
 * later loadMediaCloud or onStart can cancel it.
 */
package com.valvodor.loyalfanscreator.viewmodel.mediacloud

import android.os.Bundle
import io.reactivex.rxjava3.disposables.Disposable
import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.model.body.mediacloud.DeleteMediaCloudFileBody
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloud
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableSelectedFilesActions
import unnamed.ApiRepository
import unnamed.AppRepository
import unnamed.Config
import unnamed.EventChannel
import unnamed.MediaCloudCallback
import unnamed.MediaCloudFilters
import unnamed.MediaCloudRequest
import unnamed.MediaUploader
import unnamed.ObservableValue
import unnamed.NotificationPayloadHelper
import unnamed.PreferencesStore2
import unnamed.MediaCloudMappers
import unnamed.StreamHolder
import unnamed.VideoStoreApi2
import unnamed.observeOnMainThreadSingle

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
    val feedTracker: StreamHolder,
    val dispatcher: PreferencesStore2,
    val sharedPreferences: PreferencesStore2,
) : BaseLFViewModel() {

    /**
     * Cleared each time loadMediaCloud starts a fresh listing.
     */
    var searchTerm: String? = null
    /**
     * Holds only the latest loadMediaCloud subscription; requests from loadNextPage are not stored
     * here, so disposing this leaves them running.
     */
    var requestDisposable: Disposable? = null

    /** The next page's token of the listing; null before the first page and after the last. */
    var nextPageToken: String? = null
    var isRefreshing = false

    /**
     * Sorts by name ascending with every type filter unset; each request copies these values when
     * it is built.
     */
    var mediaCloudFilter: MediaCloudFilters = MediaCloudFilters("name", "asc", null, null, null, null, null)
    var currentFolderId: String = "0"

    val mutableMediaCloud = ObservableValue<DisplayableMediaCloud>(0)
    val mediaCloud = mutableMediaCloud

    /**
     * Starts from the stored preference and falls back to false when the key is absent.
     */
    val mutableViewState =
        ObservableValue<Boolean>(dispatcher.preferences.getBoolean("key.viewstate.mediacloud", false))
    val viewState = mutableViewState

    val mutableFileList = ObservableValue<List<Any>>(emptyList<Any>())
    val fileList = mutableFileList

    val mutableSelectedActions = ObservableValue<DisplayableSelectedFilesActions>(0)
    val selectedActions = mutableSelectedActions

    val mutableSnackbar = EventChannel<Any>()
    val snackbar = mutableSnackbar

    val mutableLoadingEvent = EventChannel<Any>()
    val loadingEvent = mutableLoadingEvent

    val mutableDeleteResult = EventChannel<Any>()
    val deleteResult = mutableDeleteResult

    val mutableErrorEvent = EventChannel<Any>()
    val errorEvent = mutableErrorEvent

    val mutableSelectedFolder = ObservableValue<Any?>(null)
    val selectedFolder = mutableSelectedFolder

    /**
     * The bundle is not read; each of the three feedTracker streams is collected into its own
     * MediaCloudCallback.
     */
    override fun restoreState(bundle: Bundle?) {
        val events = feedTracker
        val slotOne = events.slotOne
        collectFlow(slotOne) { MediaCloudCallback(this@MediaCloudViewModel, 0)(this) }
        val slotTwo = events.slotTwo
        collectFlow(slotTwo) { MediaCloudCallback(this@MediaCloudViewModel, 3)(this) }
        val slotThree = events.slotThree
        collectFlow(slotThree) { MediaCloudCallback(this@MediaCloudViewModel, 4)(this) }
    }

    /**
     * Disposing the pending first-page request means neither of its callbacks runs for a reply
     * that arrives afterwards.
     */
    override fun onStart() {
        requestDisposable?.dispose()
        requestDisposable = null
    }

    /**
     * Cancels any earlier first-page request before building the new one, so only the newest
     * listing can deliver its result.
     */
    fun loadMediaCloud(originalFilePath: String, mediaType: String?) {
        searchTerm = null
        setLoading(true)
        requestDisposable?.dispose()
        requestDisposable = null

        val filter = mediaCloudFilter
        val requestBody = MediaCloudRequest(
            originalFilePath,
            filter.mediaCloudSort,
            filter.mediaCloudSortDirection,
            24,
            null,
            mediaType,
            filter.mediaCloudFilterImage,
            filter.mediaCloudFilterVideo,
            filter.mediaCloudFilterAudio,
            filter.mediaCloudFilterGif,
            filter.mediaCloudFilterNotPosted
        )

        // Results are observed on the main thread, and success and failure go to different
        // MediaCloudCallback instances.
        val disposable = mediaCloudRepository.fetchVideos(requestBody).observeOnMainThreadSingle()
            .subscribe({ MediaCloudCallback(this, 9)(it) }, { MediaCloudCallback(this, 1)(it) })
        // Kept so that a newer request can cancel this one
        requestDisposable = disposable
        // Also added to the shared disposables of BaseLFViewModel, alongside the reference kept in
        // requestDisposable.
        disposables.add(disposable)
    }

    /**
     * A missing list counts as empty, and the selected actions are reset to no selection with a
     * count of zero.
     */
    fun deselectAll() {
        val mediaCloudList =
            (mutableMediaCloud.getValue() as DisplayableMediaCloud?)?.mediaCloudList ?: emptyList()

        val updatedSelection =
            mediaCloudList.map { file -> file.copy(isSelected = false, isAnySelected = false) }

        mutableMediaCloud.setValue(DisplayableMediaCloud(updatedSelection))
        mutableSelectedActions.setValue(DisplayableSelectedFilesActions(false, 0, emptyList()))
    }

    fun deleteFiles(preSelectedFileIds: List<String>?) {
        val mediaCloudList =
            (mutableMediaCloud.getValue() as DisplayableMediaCloud?)?.mediaCloudList ?: emptyList()
        // A non-null preSelectedFileIds is used as given, even when empty; otherwise the ids of
        // the selected files are used.
        val fileIdsToDelete = preSelectedFileIds ?: mediaCloudList
            .filter { it.isSelected }
            .map { it.file.id }

        // The delete response is mapped by deleteMapper and left to the base class's subscribeTo
        // handling.
        subscribeTo(
            cacheStore.api.deleteMediaCloudFiles(DeleteMediaCloudFileBody(fileIdsToDelete))
                .map(MediaCloudMappers.deleteMapper)
        )

        // The shown list is updated straight away, without waiting for the delete response. For
        // example, with files a, b and c where b is selected, the list becomes a and c, both
        // unselected.
        val remainingFiles = mediaCloudList.filter { it.file.id !in fileIdsToDelete }
        val updatedSelection =
            remainingFiles.map { file -> file.copy(isSelected = false, isAnySelected = false) }

        mutableMediaCloud.setValue(DisplayableMediaCloud(updatedSelection))
        mutableSelectedActions.setValue(DisplayableSelectedFilesActions(false, 0, emptyList()))
    }

    /**
     * Uses the same page size of 24 and null token as loadMediaCloud, but is not tracked in
     * requestDisposable and does not clear searchTerm.
     */
    fun loadNextPage(mediaCloudType: String?, originalFilePath: String?) {
        setLoading(true)

        val filter = mediaCloudFilter
        val requestBody = MediaCloudRequest(
            mediaCloudType,
            filter.mediaCloudSort,
            filter.mediaCloudSortDirection,
            24,
            null,
            originalFilePath,
            filter.mediaCloudFilterImage,
            filter.mediaCloudFilterVideo,
            filter.mediaCloudFilterAudio,
            filter.mediaCloudFilterGif,
            filter.mediaCloudFilterNotPosted
        )

        subscribeWithResult(
            mediaCloudRepository.fetchVideos(requestBody),
            MediaCloudCallback(this, 5),
            MediaCloudCallback(this, 6)
        )
    }

    /**
     * Example: with files A, B and C and none selected, tapping B selects B, marks every file
     * isAnySelected, and publishes a count of 1.
     */
    fun toggleFileSelection(file: MediaCloudFile, allowsMultipleSelection: Boolean) {
        val mediaCloudList =
            (mutableMediaCloud.getValue() as DisplayableMediaCloud?)?.mediaCloudList ?: emptyList()

        val updatedList = mediaCloudList.map { cloudFile ->
            if (cloudFile.id == file.id) {
                cloudFile.copy(isSelected = !cloudFile.isSelected)
            } else {
                cloudFile
            }
        }

        // Computed before the single-selection pass below, so it reflects the list before other
        // files are cleared.
        val hasSelection = updatedList.any { it.isSelected }
        val finalList = updatedList.map {
            it.copy(isAnySelected = hasSelection)
        }

        if (!allowsMultipleSelection) {
            // Single selection: every other file gets deselected
            finalList.forEach {
                if (it.id != file.id) {
                    it.isSelected = false
                }
            }
        }

        mutableMediaCloud.setValue(DisplayableMediaCloud(finalList))

        // mapNotNull drops files whose fileType is null, so the list of types can be shorter than
        // the count.
        val selectedCount = finalList.count { it.isSelected }
        val selectedTypes = finalList
            .filter { it.isSelected }
            .mapNotNull { it.file.fileType }

        mutableSelectedActions.setValue(
            DisplayableSelectedFilesActions(hasSelection, selectedCount, selectedTypes)
        )
    }
}
