package com.valvodor.loyalfanscreator.imagecrop.ui.fragment

import android.graphics.Bitmap
import android.util.Base64
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateProfileImageBody
import java.io.ByteArrayOutputStream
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

    /**
     * Sends the cropped picture (JPEG, base64) as the new profile picture; the outcome goes out on
     * uploadState (the response, or the error), and a successful upload closes the crop screen.
     */
    fun prepareImageForUpdate(bitmap: Bitmap) {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
        val image = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
        subscribeWithCallbacks(
            imageProcessor.api.updateProfileImage(UpdateProfileImageBody(image)),
            { response ->
                mutableUploadState.send(response)
                navigator.goBack()
            },
            { error -> mutableUploadState.send(error) },
        )
    }
}
