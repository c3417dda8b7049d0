/*
 * Finds the timeline post titled Welcome through PostService and builds ReactionsViewModel with
 * that post's id in the saved-state handle. It then loads a page and compares the listed user
 * names and reaction icons, in order. Expected icons come from the same ReactionTypeMapper the
 * view model uses, so the test does not depend on concrete icon values.
 */
package com.valvodor.loyalfanscreator.postreactions.ui.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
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
import unnamed.ContextHolder
import unnamed.LoyalFansApi
import unnamed.MessageApi
import unnamed.PostApiHelper
import unnamed.PostService
import unnamed.ReactionTypeMapper

/**
 * The post reactions job through its view model: a post's reactions list shows the stand-in's reactions
 * of that post, each fan with the icon of the reaction type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReactionsJobTest {

    /**
     * Created for each test instance and stopped by tearDown after each test.
     */
    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun reactionsOfAPostListTheirFansAndTypes() {
        val service = backend.api(PostService::class.java)
        // blockingGet waits for the single timeline response. timeline!! throws if the response
        // has no timeline, and first throws NoSuchElementException if no post has that title.
        val post = service.loadTimeline(LoadTimeLineBody()).blockingGet().timeline!!.first { it.title == "Welcome" }
        // The same mapper instance is used by the view model and the assertions, so "love" and
        // "like" map to identical icon values on both sides.
        val mapper = ReactionTypeMapper()
        val viewModel = ReactionsViewModel(
            PostApiHelper(ApiServiceHolder(backend.api(LoyalFansApi::class.java), service, backend.api(MessageApi::class.java)), 1),
            SavedStateHandle(mapOf(".reactionsObjectId.key" to post.id)), mapper,
            ContextHolder(RuntimeEnvironment.getApplication())
        )

        viewModel.reload()
        // reload and loadMore are both called before waiting. settle then polls until at least one
        // reaction is in the view state.
        viewModel.loadMore()
        settle { viewModel.viewState.reactions.isNotEmpty() }

        val shown = viewModel.viewState.reactions
        // List equality checks order too: the first reaction in the view state must be the first
        // expected user.
        assertEquals(listOf("Ada Fan", "Ben Fan"), shown.map { it.userName })
        // The expected icons are in the same order as the users above: a "love" reaction first,
        // then a "like" reaction.
        assertEquals(listOf(mapper.toType("love"), mapper.toType("like")), shown.map { it.reactionIcon })
    }
}
