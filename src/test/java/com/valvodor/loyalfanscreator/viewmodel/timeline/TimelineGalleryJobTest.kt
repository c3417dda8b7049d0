/*
 * Checks that a reaction sent through TimelineGalleryViewModel reaches the server and comes back
 * onto the shown image. The view model is built over SignedInBackend's services and one EventHub,
 * whose subjects 1 and 2 the FlowSource and AudioDetailsParams arguments share. The test waits for
 * those subjects to have observers, sets the focused image, calls tipObject, and waits until both
 * the view model and the server's reactions show the reaction.
 */
package com.valvodor.loyalfanscreator.viewmodel.timeline

import android.app.Application
import android.content.Context
import com.valvodor.loyalfanscreator.postlib.model.PostComments
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.postlib.model.body.LoadTimeLineBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.ApiServiceHolder
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.AudioDetailsParams
import unnamed.AudioStoreFetcher
import unnamed.ChartRepository
import unnamed.ChatSession
import unnamed.EventBusRegistry
import unnamed.EventHub
import unnamed.FlowSource
import unnamed.GsonProvision
import unnamed.LoyalFansApi
import unnamed.MessageApi
import unnamed.PostService
import unnamed.TimelinePost

/**
 * The gallery's react job through its view model: reacting to the shown image sends the reaction to the
 * stand-in, and the change comes back over the app's timeline hub onto the shown image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimelineGalleryJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun reactingToTheShownImageSendsItAndMarksIt() {
        val service = backend.api(PostService::class.java)
        val api = backend.api(LoyalFansApi::class.java)
        // first throws if no post has this title.
        val post = service.loadTimeline(LoadTimeLineBody()).blockingGet().timeline!!.first { it.title == "Studio day" }
        val gson = GsonProvision.provideGson(null)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE)
        // commit stores the uuid before AppPrefsCameraHelper is built over these preferences.
        prefs.edit().putString(".loggedInUserUuid.key", "creator-uid").commit()
        // The one hub the view model's subscribers and publishers share; the wait below checks its
        // subjects.
        val hub = EventHub()
        val viewModel = TimelineGalleryViewModel(
            ChartRepository(api), AudioStoreFetcher(ApiServiceHolder(api, service, backend.api(MessageApi::class.java)), 0),
            FlowSource(hub, 2), AudioDetailsParams(hub, 1), FlowSource(hub, 1), AppPrefsCameraHelper(prefs, gson),
            EventBusRegistry(), AppNavigator(ChatSession()), gson
        )
        viewModel.restoreState(null)
        // The view model subscribes on the I/O pool: a change published before then would reach no one.
        settle { hub.subject(2).hasObservers() && hub.subject(1).hasObservers() }
        // Set directly so a shown image with the post's id exists before tipObject is called with
        // that id.
        viewModel.mutableFocusedObject.value =
            TimelinePost(post.id, PostReaction(0), PostComments(0), null, 0.0, "", "", true)

        viewModel.tipObject(post.id, "love")
        // Both halves must hold: the shown image marked "love" and the server's reactions for the
        // post holding one by "Creator", the account name given to addAccount.
        settle {
            viewModel.focusedObject.value?.reacted == "love" &&
                service.getReactions(post.id, null, null).blockingGet().reactions.any { it.user?.name == "Creator" }
        }

        // Checked again because settle stops quietly at its deadline.
        assertEquals("love", viewModel.focusedObject.value?.reacted)
        val reactions = service.getReactions(post.id, null, null).blockingGet().reactions
        assertTrue(reactions.any { it.user?.name == "Creator" && it.reaction == "love" })
    }
}
