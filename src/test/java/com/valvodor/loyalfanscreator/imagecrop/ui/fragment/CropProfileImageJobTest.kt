package com.valvodor.loyalfanscreator.imagecrop.ui.fragment

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import com.valvodor.loyalfanscreator.usersettingslib.model.UpdateProfileImageResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AppNavigator
import unnamed.ChatSession
import unnamed.UserDataSource
import unnamed.UserSettingsApi

/**
 * Profile picture crop: the cropped picture goes to the backend stand-in as the new profile photo,
 * and the screen's view model hands on the stand-in's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropProfileImageJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theCroppedPictureIsSentAsTheNewProfilePhoto() {
        val viewModel = CropProfileImageViewModel(
            UserDataSource(backend.api(UserSettingsApi::class.java)),
            AppNavigator(ChatSession()),
        )
        viewModel.reload()
        val cropped = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

        viewModel.prepareImageForUpdate(cropped)
        settle { viewModel.uploadState.value != null }

        // The stand-in takes only a JPEG; what it answers is the photo held for review.
        val answer = viewModel.uploadState.value as UpdateProfileImageResponse
        assertTrue(answer.in_review)
        assertEquals("Your new profile photo is in review.", answer.message)
    }
}
