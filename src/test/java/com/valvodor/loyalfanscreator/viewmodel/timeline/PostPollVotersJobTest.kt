/*
 * Checks that PostPollVotersViewModel lists an option's voters. It takes the first timeline post
 * from SignedInBackend, builds the view model over a ChartRepository and fetches the voters of a
 * hand-made option, then reads its voters LiveData once that is filled.
 */
package com.valvodor.loyalfanscreator.viewmodel.timeline

import android.app.Application
import com.valvodor.loyalfanscreator.postlib.model.PostPollOption
import com.valvodor.loyalfanscreator.postlib.model.body.LoadTimeLineBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.ChartRepository
import unnamed.LoyalFansApi
import unnamed.PostService

/**
 * The poll voters job through its view model: opening a poll option's voters shows the option and the
 * stand-in's voters of it, and the last page stops the paging.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostPollVotersJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun votersOfAnOptionAreListed() {
        val post = backend.api(PostService::class.java).loadTimeline(LoadTimeLineBody()).blockingGet().timeline!!.first()
        val viewModel = PostPollVotersViewModel(ChartRepository(backend.api(LoyalFansApi::class.java)))

        // The option is built here; the asserted title "Yes" is this option's own text.
        viewModel.fetchVoters(PostPollOption("option-1", 2, "Yes", false), post.id)
        settle { viewModel.voters.value?.voters.orEmpty().isNotEmpty() }

        val shown = viewModel.voters.value!!
        assertEquals("Yes", shown.title)
        assertEquals(listOf("Ada Fan", "Ben Fan"), shown.voters.map { it.userName })
        // page is -1 once the view model has fetched the last page.
        assertEquals(-1, viewModel.page)
    }
}
