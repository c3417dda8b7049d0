/*
 * Robolectric test of ChangeThemeDialogViewModel reading stored theme choices through Scheduler2
 * over a preferences file. Stored values are keyed by the logged-in user's uuid and hold JSON
 * lists of conversationId and value pairs. The view model must pick the entry for its PartnerId,
 * and only from the current user's keys. Io work runs inline and the main looper is idled, so
 * results are in place before the assertions.
 */
package com.valvodor.loyalfanscreator.conversationsettings.ui.dialog

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.Scheduler2

/**
 * The conversation theme dialog opens on the colour and background the creator chose before for
 * that partner, as stored under the creator's own keys.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeThemeJobTest {

    @Before
    fun runBackgroundWorkInline() {
        // Trampoline runs Rx io work on the calling thread, so loading needs no background thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Resets every Rx hook so later tests get the normal schedulers.
        RxJavaPlugins.reset()
    }

    @Test
    fun storedChoicesOfThePartnerAreSelected() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test_prefs", Context.MODE_PRIVATE)
        // Another user's key also holds an entry for ann with a different value, so reading color5
        // proves only the logged-in user's keys are used.
        prefs.edit()
            .putString(".loggedInUserUuid.key", "creator-1")
            .putString(".themeColor.key_creator-1", """[{"conversationId":"ann","value":"color5"},{"conversationId":"bob","value":"color2"}]""")
            .putString(".themeBackgroundColor.key_creator-1", """[{"conversationId":"ann","value":"background3"}]""")
            .putString(".themeColor.key_someone-else", """[{"conversationId":"ann","value":"color9"}]""")
            .commit()
        val themes = Scheduler2(prefs, Gson())

        val viewModel = ChangeThemeDialogViewModel(themes, SavedStateHandle(mapOf("PartnerId.key" to "ann")))
        viewModel.reload()
        viewModel.onStart()
        // Delivers results posted to the main thread before the selections are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("color5", viewModel.selectedTheme)
        assertEquals("background3", viewModel.selectedBackground)

        // A partner without a stored choice opens with none selected.
        val other = ChangeThemeDialogViewModel(themes, SavedStateHandle(mapOf("PartnerId.key" to "cid")))
        other.reload()
        other.onStart()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", other.selectedTheme)
    }
}
