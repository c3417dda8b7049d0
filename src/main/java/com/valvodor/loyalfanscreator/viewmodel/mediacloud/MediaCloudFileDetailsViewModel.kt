package com.valvodor.loyalfanscreator.viewmodel.mediacloud

import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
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

}
