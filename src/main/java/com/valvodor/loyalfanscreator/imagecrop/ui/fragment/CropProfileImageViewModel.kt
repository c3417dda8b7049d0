package com.valvodor.loyalfanscreator.imagecrop.ui.fragment

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AppNavigator
import unnamed.CropProfileImageState
import unnamed.EventChannel
import unnamed.UserDataSource

class CropProfileImageViewModel(
    private val imageProcessor: UserDataSource,
    private val navigator: AppNavigator
) : BaseViewModel<CropProfileImageState>() {

    /**
     * Supplies the default CropProfileImageState as the starting state.
     */
    override fun createInitialState() = CropProfileImageState()

    /**
     * Crop and upload outcomes go out as one-off events on separate channels, not as part of the
     * state.
     */
    private val mutableCropResult = EventChannel<Any>()
    val cropResult = mutableCropResult

    private val mutableUploadState = EventChannel<Any>()
    val uploadState = mutableUploadState
}
