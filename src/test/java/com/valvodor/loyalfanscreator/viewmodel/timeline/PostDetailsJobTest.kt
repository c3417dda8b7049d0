package com.valvodor.loyalfanscreator.viewmodel.timeline

import com.valvodor.loyalfanscreator.JobsTestApp
import com.valvodor.loyalfanscreator.model.body.timeline.LoadCommentsBody
import com.valvodor.loyalfanscreator.postlib.model.body.LoadTimeLineBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import testsupport.signedInViewModel
import unnamed.LoyalFansApi
import unnamed.PostService

/**
 * A post's details through its view model as the app's DI root builds it (ServiceFactory case 82): the
 * post shows with the stand-in's comments under it, and a comment sent from the composer is created
 * on the stand-in and shown under the post.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobsTestApp::class)
class PostDetailsJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun thePostShowsItsCommentsAndTakesANewOne() {
        val viewModel = signedInViewModel(backend, 82) as PostDetailsViewModel
        val post = backend.api(PostService::class.java).loadTimeline(LoadTimeLineBody()).blockingGet().timeline!!
            .first { it.title == "Welcome" }

        viewModel.setPost(post, null)
        settle { viewModel.displayedItems.value.orEmpty().any { it.isComment() } }
        val shown = viewModel.displayedItems.value!!
        assertEquals(post.id, shown.first().timeline!!.id)
        assertEquals(listOf("So glad to be here", "Welcome back!"), shown.mapNotNull { it.postComment?.comment?.comment })

        viewModel.addComment("Thanks, everyone")
        settle { viewModel.displayedItems.value.orEmpty().any { it.postComment?.comment?.comment == "Thanks, everyone" } }
        val onServer = backend.api(LoyalFansApi::class.java).getComments(LoadCommentsBody(post.id, null, null, null)).blockingGet()
        assertEquals("Thanks, everyone", onServer.comments!!.last().comment)
    }
}
