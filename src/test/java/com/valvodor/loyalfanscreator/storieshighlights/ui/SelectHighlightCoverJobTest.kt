/*
 * Checks that SelectHighlightCoverViewModel shows as covers exactly the list given under
 * highlightList.key, and an empty list when the handle has no such key. The StoriesApi behind the
 * holder is a dynamic proxy that fails on any call. Rx io work runs inline on the trampoline
 * scheduler, and the main looper is idled after loading so posted state updates land before the
 * assertions.
 */
package com.valvodor.loyalfanscreator.storieshighlights.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import android.os.Looper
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
import unnamed.AppPrefsCameraHelper
import unnamed.HighlightCoverItem
import unnamed.HighlightRepositoryHolder
import unnamed.SharedStateHolder
import unnamed.StoriesApi
import unnamed.StoriesDataSource
import java.lang.reflect.Proxy

/**
 * The highlight cover picker offers the stories it was opened with, and nothing when it was
 * opened without any.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectHighlightCoverJobTest {

    /**
     * One holder shared by both view models in the test; a call to any API method throws an
     * AssertionError.
     */
    private val stories = HighlightRepositoryHolder(
        StoriesDataSource(
            // The picker reads its covers from the screen arguments only; no call reaches the API.
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StoriesApi::class.java)) { _, method, _ ->
                throw AssertionError("unexpected call " + method.name)
            } as StoriesApi,
            AppPrefsCameraHelper(
                RuntimeEnvironment.getApplication().getSharedPreferences("test_prefs", Context.MODE_PRIVATE), Gson()
            )
        )
    )

    /**
     * Runs before each test, so the override is in place before any view model subscribes.
     */
    @Before
    fun runBackgroundWorkInline() {
        // With io mapped to trampoline, work scheduled on Schedulers.io() runs on the calling
        // thread instead of a pool thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // reset() restores the default scheduler handlers, so the override doesn't leak into other
        // tests in the same JVM.
        RxJavaPlugins.reset()
    }

    @Test
    fun coversComeFromTheStoriesTheScreenWasOpenedWith() {
        // One cover is selected and one is not, so the equality check below also covers the
        // selection flags coming through unchanged.
        val covers = listOf(
            HighlightCoverItem("s1", "https://media.example/s1.jpg", false, null),
            HighlightCoverItem("s2", "https://media.example/s2.jpg", true, null),
        )
        val viewModel = SelectHighlightCoverViewModel(
            SavedStateHandle(mapOf("highlightList.key" to covers)), stories, SharedStateHolder()
        )
        viewModel.reload()
        viewModel.loadMore()
        // idle() runs everything already posted to the main looper; without it, posted view-state
        // updates may not have run yet.
        shadowOf(Looper.getMainLooper()).idle()
        // Compared by equals, so the items must match field for field and in the same order.
        assertEquals(covers, viewModel.viewState.covers)

        // A handle with no entries at all, so the view model has to handle the missing key and
        // show no covers.
        val empty = SelectHighlightCoverViewModel(SavedStateHandle(), stories, SharedStateHolder())
        empty.reload()
        empty.loadMore()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<HighlightCoverItem>(), empty.viewState.covers)
    }
}
