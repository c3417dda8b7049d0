package com.valvodor.loyalfanscreator.viewmodel

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.JobsTestApp
import com.valvodor.loyalfanscreator.data.database.entity.MessageReactionsResult
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleMessageBody
import com.valvodor.loyalfanscreator.model.body.MessagesPageBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.ConversationEndpoints
import stubs.socket.SocketServer
import testsupport.SignedInBackend
import testsupport.signedInViewModel
import unnamed.AppComponent
import unnamed.ConversationDetailsConsumer
import unnamed.LoyalFansApi
import unnamed.MessageApi
import unnamed.SocketEvent
import unnamed.SocketIoFactory
import unnamed.SocketManager
import unnamed.observeOnMainThread

/**
 * Opening a conversation (the view model as the app's DI root builds it, ServiceFactory case 17): its
 * messages come from the stand-in (kept in the Message table and read back from it), and a message
 * sent in that conversation comes back as a "private-message" socket event, on which the open
 * conversation loads again and shows it. Reacting to a message shows the reaction on it at once and
 * sends it to the backend; reading the conversation marks it read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobsTestApp::class)
class ConversationDetailsJobTest {

    private val backend = SignedInBackend()
    private val socket = SocketServer().start()
    private var client: SocketManager? = null

    @After
    fun tearDown() {
        client?.disconnect()
        socket.stop()
        backend.stop()
        System.clearProperty(SocketIoFactory.PROPERTY)
    }

    /** Ann's conversation as the conversation screen opens it: by the slug and uid it is given. */
    private fun openConversation(): ConversationDetailsViewModel {
        val screen = signedInViewModel(
            backend, 17, SavedStateHandle(mapOf("cda.userSlugBundle.key" to "ann-lee", "cda.userIdBundle.key" to "fan-ann"))
        ) as ConversationDetailsViewModel
        screen.onFirstLoad()
        screen.onStart()
        screen.disposables.add(screen.loadConversation("ann-lee", null).observeOnMainThread()
            .subscribe(ConversationDetailsConsumer(screen, 0)))
        SignedInBackend.settle { screen.messages.value != null }
        return screen
    }

    @Test
    fun theConversationShowsItsMessagesAndOneSentArrivesOverTheSocket() {
        backend.server.socket = socket
        System.setProperty(SocketIoFactory.PROPERTY, socket.origin())
        val screen = openConversation()
        val component = (RuntimeEnvironment.getApplication() as JobsTestApp).generatedComponent() as AppComponent
        client = (component.callServiceProvider.get() as SocketManager).also { it.connect() }
        SignedInBackend.settle { client!!.isConnected() }
        assertEquals("fan-ann", screen.partnerUid)
        assertEquals(listOf("Loved the new set!"), screen.messages.value!!.messages.map { it.message })

        backend.api(MessageApi::class.java).sendBundleMessage(
            NewBundleMessageBody(textMessage = "Thank you!", bundleMedias = emptyList(), toUserId = "fan-ann")
        ).blockingGet()
        SignedInBackend.settle { screen.messages.value!!.messages.size == 2 }
        // Newest first: the sent message above the fan's.
        assertEquals(listOf("Thank you!", "Loved the new set!"), screen.messages.value!!.messages.map { it.message })
        assertEquals(2, component.userDao().getMessagesByConversationId("ann-lee").size)
    }

    @Test
    fun aReactionShowsOnTheMessageAndReachesTheBackend() {
        val screen = openConversation()
        val fans = screen.messages.value!!.messages.single()

        screen.toggleReaction(MessageReactionsResult("love", 0, false), fans)

        SignedInBackend.settle { screen.messages.value!!.messages.single().messageReactions.orEmpty().isNotEmpty() }
        assertEquals(listOf(MessageReactionsResult("love", 1, true)), screen.messages.value!!.messages.single().messageReactions)
        val recorded = backend.server.parts.filterIsInstance<ConversationEndpoints>().single()
        SignedInBackend.settle { recorded.reactions("creator@example.com", fans.messageId).isNotEmpty() }
        assertEquals(setOf("love"), recorded.reactions("creator@example.com", fans.messageId))
    }

    @Test
    fun aMessageDeletedJustAfterTheFanTypesLeavesTheConversation() {
        val screen = openConversation()
        val fans = screen.messages.value!!.messages.single()

        // Both events arrive before the main thread handles either of them.
        screen.pusherChannels.dispatch(SocketEvent("private-live-typing", """{"to_user_id":"creator","from_user_id":"fan-ann"}"""))
        screen.pusherChannels.dispatch(SocketEvent("private-delete-message", """{"message_id":"${fans.messageId}"}"""))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, screen.liveTyping.value)
        assertEquals(emptyList<String>(), screen.messages.value!!.messages.map { it.message })
    }

    @Test
    fun readingTheConversationMarksItReadForTheList() {
        val screen = openConversation()
        val api = backend.api(LoyalFansApi::class.java)
        fun annRead() = api.getConversations(MessagesPageBody(null)).blockingGet().conversations.orEmpty()
            .single { it.partner.slug == "ann-lee" }.read
        assertEquals(false, annRead())

        screen.loadPartnerStatus()

        SignedInBackend.settle { screen.unreadMessages.value == 0 }
        assertEquals(0, screen.unreadMessages.value)
        assertEquals(true, annRead())
    }
}
