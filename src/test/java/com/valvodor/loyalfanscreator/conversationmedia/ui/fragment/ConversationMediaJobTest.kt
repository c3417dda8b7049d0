/*
 * Robolectric test of MediaViewModel over MessageMediaMapper and an EventBusRegistry. It loads the
 * images of one conversation, then dispatches a delete-message socket event on the same registry
 * and waits for that item to leave. reload and onStart run before loadMedia, and items are cast to
 * MessageResponse to read their ids.
 */
package com.valvodor.loyalfanscreator.conversationmedia.ui.fragment

import android.app.Application
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import unnamed.AppNavigator
import unnamed.ChatSession
import unnamed.EventBusRegistry
import unnamed.GsonProvision
import unnamed.LoyalFansApi
import unnamed.MediaQuery
import unnamed.MessageMediaMapper
import unnamed.SocketEvent

/**
 * Conversation media: the media screen lists the images sent in a conversation, and a message the
 * partner deletes (a socket event) leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationMediaJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun imagesOfTheConversationAreListedAndADeletedMessageLeaves() {
        // The registry given to the view model is the one the test dispatches on, so the delete
        // event reaches it.
        val events = EventBusRegistry()
        val screen = MediaViewModel(
            AppNavigator(ChatSession()), MessageMediaMapper(backend.api(LoyalFansApi::class.java)), events,
            GsonProvision.provideGson(null)
        )
        screen.reload()
        screen.onStart()
        screen.loadMedia(MediaQuery("ann-lee", "image", 0))
        SignedInBackend.settle { !screen.viewState.loading }

        val ids = screen.viewState.items.map { (it as MessageResponse).mId }
        assertEquals(listOf("mm-fan-ann-0", "mm-fan-ann-2"), ids)

        // The payload's message_id names the first listed item, so only that one should leave.
        events.dispatch(SocketEvent("private-delete-message", """{"message_id":"mm-fan-ann-0"}"""))
        SignedInBackend.settle { screen.viewState.items.size == 1 }
        assertEquals(listOf("mm-fan-ann-2"), screen.viewState.items.map { (it as MessageResponse).mId })
    }
}
