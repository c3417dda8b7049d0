package com.valvodor.loyalfanscreator.viewmodel.mediacloud

import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.model.body.mediacloud.DeleteMediaCloudFileBody
import unnamed.FilesChangedEvent
import unnamed.MediaCloudMappers
import unnamed.AppNavigator
import unnamed.EventChannel
import unnamed.StreamHolder
import unnamed.VideoStoreApi2

class MediaCloudFileDetailsViewModel(
    val fileRepo: VideoStoreApi2,
    val shareRepo: VideoStoreApi2,
    val fileStore: StreamHolder,
    val folderRepo: VideoStoreApi2,
    val eventBus: AppNavigator
) : BaseLFViewModel() {

    /**
     * Each *View field refers to the same channel instance as its backing field.
     */
    val detailsEvents = EventChannel<Any>()
    val detailsEventsView = detailsEvents

    val nameEvents = EventChannel<Any>()
    val nameEventsView = nameEvents

    val deleteEvents = EventChannel<Any>()
    val deleteEventsView = deleteEvents

    /** Set by the screen's delete button (ClickDispatcher5 kind 12); the screen asks before deleting. */
    val deleteMediaFileEvent = EventChannel<Boolean>()

    /**
     * Removes the file (POST v2/fs/remove). On success the media cloud's list drops it (the third
     * slot of the cloud's events) and deleteEvents carries true; a failure carries false.
     */
    fun deleteFile(fileId: String) {
        setLoading(true)
        subscribeWithResult(
            fileRepo.api.deleteMediaCloudFiles(DeleteMediaCloudFileBody(listOf(fileId))).map(MediaCloudMappers.deleteMapper),
            { deleted ->
                setLoading(false)
                if (deleted) fileStore.slotThree.onNext(FilesChangedEvent(listOf(fileId)))
                deleteEvents.send(deleted)
            },
            {
                setLoading(false)
                deleteEvents.send(false)
            }
        )
    }
}
