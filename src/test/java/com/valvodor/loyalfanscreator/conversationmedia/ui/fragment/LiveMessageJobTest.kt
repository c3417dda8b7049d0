/*
 * Robolectric test joining SignedInBackend to a local SocketServer. It logs in over HTTP for a
 * token, stores it under TokenProvider's key, connects SocketManager and opens a conversation's
 * image media. It then sends a bundle message and waits for MediaViewModel to show it. The socket
 * must be attached to the backend, and the client connected with the token, before the message is
 * sent. tearDown undoes each piece, including the system property.
 */
package com.valvodor.loyalfanscreator.conversationmedia.ui.fragment

import android.app.Application
import android.content.Context
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageResponse
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleMediaBody
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewBundleMessageBody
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
import stubs.socket.SocketServer
import testsupport.SignedInBackend
import unnamed.AppInfo
import unnamed.AppNavigator
import unnamed.ChatSession
import unnamed.EventBusRegistry
import unnamed.GsonProvision
import unnamed.LoyalFansApi
import unnamed.MediaQuery
import unnamed.MessageApi
import unnamed.MessageMediaMapper
import unnamed.SocketIoFactory
import unnamed.SocketManager
import unnamed.TokenProvider

/**
 * The live socket: with a conversation's media open, a message with an image sent in that
 * conversation comes back as a "private-message" socket event and the media list shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveMessageJobTest {

    private val backend = SignedInBackend()
    private val socket = SocketServer().start()
    /**
     * Null until the test connects, so tearDown disconnects only a client that exists.
     */
    private var client: SocketManager? = null

    @After
    fun tearDown() {
        // The client disconnects before the socket server stops. The system property is cleared
        // because it is global to the JVM and would leak into other tests.
        client?.disconnect()
        socket.stop()
        backend.stop()
        System.clearProperty(SocketIoFactory.PROPERTY)
    }

    @Test
    fun aSentImageReachesTheOpenConversationMediaOverTheSocket() {
        // Attaches the socket server to the backend server, so the backend can push events over
        // it.
        backend.server.socket = socket
        System.setProperty(SocketIoFactory.PROPERTY, socket.origin())
        // A plain OkHttp login against the backend's base URL; the token is read from
        // response.token in the JSON reply.
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("live", Context.MODE_PRIVATE)
        // commit writes synchronously, so the token is stored before TokenProvider is created.
        prefs.edit().putString(TokenProvider.ACCESS_TOKEN_KEY, token).commit()
        val gson = GsonProvision.provideGson(null)
        val events = EventBusRegistry()
        client = SocketManager(TokenProvider(app, prefs), events, AppInfo(app, 0, false), gson).also { it.connect() }
        // Waits until the server counts exactly one connection for this token.
        SignedInBackend.settle { socket.connected(token) == 1 }

        val screen = MediaViewModel(AppNavigator(ChatSession()), MessageMediaMapper(backend.api(LoyalFansApi::class.java)), events, gson)
        screen.reload()
        screen.onStart()
        screen.loadMedia(MediaQuery("ann-lee", "image", 0))
        SignedInBackend.settle { !screen.viewState.loading }
        // Two images are listed before the send.
        assertEquals(2, screen.viewState.items.size)

        backend.api(MessageApi::class.java).sendBundleMessage(
            NewBundleMessageBody(
                textMessage = "A new set", bundleMedias = listOf(NewBundleMediaBody(0, false, false, "image", true)),
                toUserId = "fan-ann"
            )
        ).blockingGet()
        // A new item must come first and carry the sent text, growing the list from 2 to 3.
        SignedInBackend.settle { screen.viewState.items.size == 3 && (screen.viewState.items.first() as MessageResponse).message == "A new set" }
        assertEquals("A new set", (screen.viewState.items.first() as MessageResponse).message)
    }
}
