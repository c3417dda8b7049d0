/*
 * Builds the emoji view model from its repository and mapper over the test application, starts it,
 * and reads its view state after main-looper work has drained. Before each test, RxJava's io
 * scheduler is replaced with the trampoline, so background loading runs inline on the calling
 * thread. The plugins are reset afterwards so other tests get the normal schedulers.
 */
package com.valvodor.loyalfanscreator.emojilib.ui

import android.app.Application
import android.content.Context
import android.os.Looper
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
import com.valvodor.loyalfanscreator.emojilib.model.DisplayableEmojiData
import unnamed.EmojiMapper
import unnamed.EmojiRepository

/**
 * The emoji picker shows the app's emoji set under its category headers, with one category tab
 * each, once the view model starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmojiPickerJobTest {

    @Before
    fun runBackgroundWorkInline() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    @Test
    fun emojisAreShownUnderTheirCategories() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = EmojiViewModel(
            EmojiRepository(app),
            EmojiMapper(app.getSharedPreferences("test_prefs", Context.MODE_PRIVATE), Gson())
        )
        // reload is called before onStart, and the state is read only after the main looper is
        // idled.
        viewModel.reload()
        viewModel.onStart()
        // Runs everything queued on the main looper, so work posted back from the inline io chain
        // is done before the state is read.
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.viewState
        assertEquals(
            listOf("Smileys & Emotion", "Animals & Nature", "Food & Drink", "Activities", "Travel & Places"),
            state.categories.map { it.name }
        )
        // The row list starts with the first category's header, followed by that category's
        // emojis.
        val first = state.emojisPerCategoryRow.take(3)
        assertEquals(DisplayableEmojiData.DisplayableEmojiCategory("Smileys & Emotion"), first[0])
        assertEquals("\uD83D\uDE00", (first[1] as DisplayableEmojiData.DisplayableEmoji).emoji)
        assertEquals("joy", (first[2] as DisplayableEmojiData.DisplayableEmoji).shortName)
    }
}
