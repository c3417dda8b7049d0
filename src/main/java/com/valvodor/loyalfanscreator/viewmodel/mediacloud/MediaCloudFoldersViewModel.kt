package com.valvodor.loyalfanscreator.viewmodel.mediacloud

import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.model.body.mediacloud.MoveMediaCloudFileBody
import unnamed.ChartRepository
import unnamed.EventChannel
import unnamed.MediaCloudMappers
import unnamed.MoveFilesCallback
import unnamed.ObservableValue
import unnamed.StreamHolder
import unnamed.VideoStoreApi2

class MediaCloudFoldersViewModel(
    val folderApi: VideoStoreApi2,
    val fileRepo: ChartRepository,
    val folderStore: StreamHolder,
    val moveRepo: ChartRepository
) : BaseLFViewModel() {

    /**
     * Starts null.
     */
    var currentFolderId: String? = null

    val foldersLiveData = ObservableValue<List<MediaCloudFile>>(0)
    val foldersLiveDataView = foldersLiveData

    val moveEvents = EventChannel<Any>()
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
        subscribeWithValue(moveSingle, MoveFilesCallback(this, fileId, files))
    }
}
