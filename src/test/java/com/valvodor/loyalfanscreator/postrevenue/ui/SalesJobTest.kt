/*
 * Picks the post titled Welcome from the local backend's timeline and builds SalesViewModel on an
 * AudioStoreFetcher repository with that post's id. It reloads and loads a page, waits for items,
 * and compares the user names and formatted prices in order. Expected prices are formatted from
 * the app's own price_text resource, so the check follows that string's pattern.
 */
package com.valvodor.loyalfanscreator.postrevenue.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlib.model.body.LoadTimeLineBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.ApiServiceHolder
import unnamed.AppNavigator
import unnamed.AudioStoreFetcher
import unnamed.ChatSession
import unnamed.LoyalFansApi
import unnamed.MessageApi
import unnamed.PostService
import unnamed.ResourceProvider

/**
 * The post sales job through its view model: the sales list of a post shows the stand-in's sales of that
 * post, each fan with the price formatted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SalesJobTest {

    /**
     * Created for each test instance and stopped by tearDown after each test.
     */
    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun salesOfAPostListTheirFansAndPrices() {
        val service = backend.api(PostService::class.java)
        // blockingGet waits for the timeline response. first throws if no post has the title
        // Welcome.
        val post = service.loadTimeline(LoadTimeLineBody()).blockingGet().timeline!!.first { it.title == "Welcome" }
        // This instance is the repository the view model reads sales from.
        val repository = AudioStoreFetcher(
            ApiServiceHolder(backend.api(LoyalFansApi::class.java), service, backend.api(MessageApi::class.java)), 9
        )
        val viewModel = SalesViewModel(
            repository, SavedStateHandle(mapOf("objectId.key" to post.id)),
            ResourceProvider(RuntimeEnvironment.getApplication()), AppNavigator(ChatSession())
        )

        // Both calls happen before waiting. settle then polls until the item list is non-empty.
        viewModel.reload()
        viewModel.loadMore()
        settle { viewModel.viewState.items.isNotEmpty() }

        val sales = viewModel.viewState.items
        // Order is checked: the rows must be the two buyers in the sequence the view state holds
        // them.
        assertEquals(listOf("Ben Fan", "Cleo Fan"), sales.map { it.userName })
        val format = RuntimeEnvironment.getApplication().getString(R.string.price_text)
        // Each price goes through String.format with the same resource pattern. For example, if
        // price_text were "%.2f", 5.0 would be expected as "5.00" and 9.99 as "9.99".
        assertEquals(listOf(String.format(format, 5.0), String.format(format, 9.99)), sales.map { it.price })
    }
}
