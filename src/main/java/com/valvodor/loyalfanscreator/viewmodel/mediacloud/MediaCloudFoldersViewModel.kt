package com.valvodor.loyalfanscreator.viewmodel.mediacloud

import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.model.body.mediacloud.MoveMediaCloudFileBody
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableFolder
import unnamed.ChartRepository
import unnamed.EventChannel
import unnamed.FolderResult
import unnamed.FoldersUpdateHandler
import unnamed.MediaCloudMappers
import unnamed.MediaCloudFolderAction
import unnamed.ObservableValue
import unnamed.StreamHolder
import unnamed.VideoStoreApi2

class MediaCloudFoldersViewModel(
    @JvmField val folderApi: VideoStoreApi2,
    @JvmField val fileRepo: ChartRepository,
    @JvmField val folderStore: StreamHolder,
    @JvmField val moveRepo: ChartRepository
) : BaseLFViewModel() {

    /**
     * Starts null.
     */
    @JvmField var currentFolderId: String? = null

    /** The next page's token of the folder list; null before the first page and after the last. */
    @JvmField var nextPageToken: String? = null

    @JvmField val foldersLiveData = ObservableValue<List<DisplayableFolder>>(0)
    val foldersLiveDataView = foldersLiveData

    @JvmField val moveEvents = EventChannel<Any>()
    val moveEventsView = moveEvents

    /**
     * The callback gets fileId and the same files list the request was built from.
     */
    fun moveFiles(fileId: String?, files: List<MediaCloudFile>) {
        // An empty files list gives an empty id list, and the request is still sent. A null folder
        // id moves the files to the root ("0").
        val fileIds = files.map(MediaCloudFile::id)
        val moveSingle = fileRepo.api
            .moveMediaCloudFile(MoveMediaCloudFileBody(fileId ?: "0", fileIds))
            .map(MediaCloudMappers.moveMapper)
        subscribeWithValue(moveSingle, MediaCloudFolderAction(this, fileId, files))
    }

    /** A folder's first page of sub-folders (MoveFilesFragment): those among [excluded], the files being moved, are left out. */
    fun onFoldersLoaded(result: FolderResult, excluded: List<MediaCloudFile>) {
        nextPageToken = result.nextPageToken
        setLoading(false)
        foldersLiveData.value = result.files.filter { !excluded.contains(it) }.map { DisplayableFolder(it.id, it.name) }
    }

    fun onFoldersLoadError(error: Throwable) {
        FoldersUpdateHandler(this, 3).invoke(error)
    }
}
