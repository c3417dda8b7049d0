package com.valvodor.loyalfanscreator.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.data.database.LFDatabase
import com.valvodor.loyalfanscreator.data.database.entity.MessageReactionsResult
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleMessageBody
import com.valvodor.loyalfanscreator.model.body.MessagesPageBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.ConversationEndpoints
import stubs.socket.SocketServer
import testsupport.SignedInBackend
import unnamed.AppInfo
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.ChatSession
import unnamed.ConversationDetailsConsumer
import unnamed.ConversationEvents
import unnamed.ConversationRepository
import unnamed.EventBusRegistry
import unnamed.GsonProvision
import unnamed.LoyalFansApi
import unnamed.MessageApi
import unnamed.MessageApi2
import unnamed.PriceUpdateUseCase
import unnamed.ReactionsHelper
import unnamed.Scheduler2
import unnamed.SocketIoFactory
import unnamed.SocketManager
import unnamed.ThemeResources
import unnamed.TokenProvider
import unnamed.UserActionsRepository
import unnamed.observeOnMainThread

/**
 * Opening a conversation: its messages come from the stand-in (kept in the Message table and read
 * back from it), and a message sent in that conversation comes back as a "private-message" socket
 * event, on which the open conversation loads again and shows it. Reacting to a message shows the
 * reaction on it at once and sends it to the backend; reading the conversation marks it read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationDetailsJobTest {

    private val backend = SignedInBackend()
    private val socket = SocketServer().start()
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LFDatabase::class.java)
        .allowMainThreadQueries().build()
    private var client: SocketManager? = null

    @After
    fun tearDown() {
        client?.disconnect()
        socket.stop()
        db.close()
        backend.stop()
        System.clearProperty(SocketIoFactory.PROPERTY)
    }

    @Test
    fun theConversationShowsItsMessagesAndOneSentArrivesOverTheSocket() {
        backend.server.socket = socket
        System.setProperty(SocketIoFactory.PROPERTY, socket.origin())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("conversation", Context.MODE_PRIVATE)
        prefs.edit().putString(TokenProvider.ACCESS_TOKEN_KEY, token).putString(".loggedInUserUuid.key", "creator-uid").commit()
        val gson = GsonProvision.provideGson(null)
        val events = EventBusRegistry()
        val socketClient = SocketManager(TokenProvider(app, prefs), events, AppInfo(app, 0, false), gson).also { it.connect() }
        client = socketClient
        SignedInBackend.settle { socket.connected(token) == 1 }

        val screen = openConversation(prefs, socketClient, events)
        assertEquals("fan-ann", screen.partnerUid)
        assertEquals(listOf("Loved the new set!"), screen.messages.value!!.messages.map { it.message })

        backend.api(MessageApi::class.java).sendBundleMessage(
            NewBundleMessageBody(textMessage = "Thank you!", bundleMedias = emptyList(), toUserId = "fan-ann")
        ).blockingGet()
        SignedInBackend.settle { screen.messages.value!!.messages.size == 2 }
        // Newest first: the sent message above the fan's.
        assertEquals(listOf("Thank you!", "Loved the new set!"), screen.messages.value!!.messages.map { it.message })
        assertEquals(2, db.conversationState().getMessagesByConversationId("ann-lee").size)
    }

    /**
     * The conversation with Ann as the screen opens it: the view model (built as ServiceFactory's
     * case 17 builds it) listens to the socket and loads the conversation by the slug it was given.
     */
    private fun openConversation(prefs: SharedPreferences, socketClient: SocketManager, events: EventBusRegistry): ConversationDetailsViewModel {
        val gson = GsonProvision.provideGson(null)
        val session = AppPrefsCameraHelper(prefs, gson)
        val api = backend.api(LoyalFansApi::class.java)
        val conversations = ConversationRepository(api, null, null)
        val conversationEvents = ConversationEvents()
        val chat = ChatSession()
        val screen = ConversationDetailsViewModel(
            UserActionsRepository(session, null, null, db.inboxDao(), session), conversations, db.conversationState(),
            Handler(Looper.getMainLooper()), api, socketClient, socketClient, events, conversationEvents, chat,
            PriceUpdateUseCase(), AppNavigator(chat), conversationEvents, backend.api(MessageApi2::class.java),
            db.conversationState(), SavedStateHandle(mapOf("cda.userSlugBundle.key" to "ann-lee", "cda.userIdBundle.key" to "fan-ann")),
            Scheduler2(prefs, gson), ThemeResources(), conversationEvents, chat, ReactionsHelper(prefs, gson),
            backend.api(MessageApi::class.java), ReactionsHelper(prefs, gson), conversations, gson
        )
        screen.onFirstLoad()
        screen.onStart()
        screen.disposables.add(screen.loadConversation("ann-lee", null).observeOnMainThread()
            .subscribe(ConversationDetailsConsumer(screen, 0)))
        SignedInBackend.settle { screen.messages.value != null }
        return screen
    }

    @Test
    fun aReactionShowsOnTheMessageAndReachesTheBackend() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("reactions", Context.MODE_PRIVATE)
        prefs.edit().putString(".loggedInUserUuid.key", "creator-uid").commit()
        val gson = GsonProvision.provideGson(null)
        backend.retrofit
        val socketClient = SocketManager(TokenProvider(app, prefs), EventBusRegistry(), AppInfo(app, 0, false), gson)
        val screen = openConversation(prefs, socketClient, EventBusRegistry())
        val fans = screen.messages.value!!.messages.single()

        screen.toggleReaction(MessageReactionsResult("love", 0, false), fans)

        SignedInBackend.settle { screen.messages.value!!.messages.single().messageReactions.orEmpty().isNotEmpty() }
        val shown = screen.messages.value!!.messages.single().messageReactions
        assertEquals(listOf(MessageReactionsResult("love", 1, true)), shown)
        val recorded = backend.server.parts.filterIsInstance<ConversationEndpoints>().single()
        SignedInBackend.settle { recorded.reactions("creator@example.com", fans.messageId).isNotEmpty() }
        assertEquals(setOf("love"), recorded.reactions("creator@example.com", fans.messageId))
    }

    @Test
    fun readingTheConversationMarksItReadForTheList() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("read", Context.MODE_PRIVATE)
        prefs.edit().putString(".loggedInUserUuid.key", "creator-uid").commit()
        val gson = GsonProvision.provideGson(null)
        backend.retrofit
        val socketClient = SocketManager(TokenProvider(app, prefs), EventBusRegistry(), AppInfo(app, 0, false), gson)
        val screen = openConversation(prefs, socketClient, EventBusRegistry())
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
