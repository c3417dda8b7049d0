/*
 * Tests that a video story request goes out as a JSON POST and that its JSON answer comes back
 * parsed. A loopback JDK HttpServer plays the backend, and the ApiHost system property redirects
 * the Retrofit base URL to it. Retrofit is built with the Gson instance from GsonProvision and the
 * RxJava3 adapter. tearDown stops the server and clears the property, so later tests in the same
 * JVM do not keep this address.
 */
package unnamed

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

/**
 * A story is created through the app's Retrofit interface, built as AppComponent builds it, with
 * the base URL setting pointing at an HTTP server on this machine.
 */
class CreateStoryApiTest {

    /**
     * Port 0 lets the OS choose a free port, which is read back through server.address.port; a
     * backlog of 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty(ApiHost.PROPERTY)
    }

    @Test
    fun videoStoryIsPostedAsJsonAndTheAnswerParsed() {
        // Holds "METHOD body". The method has no spaces, so splitting at the first space separates
        // it from the JSON even when the JSON itself contains spaces.
        var request = ""
        server.createContext("/api/v2/stories/create/video") { exchange ->
            request = exchange.requestMethod + " " + exchange.requestBody.readBytes().decodeToString()
            val answer = """{"success":true,"httpCode":200,"message":"created"}""".toByteArray()
            // The content length is the exact byte count, and use closes the response body, which
            // completes the exchange.
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        // Retrofit rejects a base URL that does not end in "/", so the trailing "/api/" is
        // required.
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:${server.address.port}/api/")
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(GsonProvision.provideGson(null)))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl(ApiHost.url("https://www.backend.example/api/"))
            .build().create(CreateStoryApi::class.java)

        // blockingGet waits for the reply, and the handler fills request before it sends that
        // reply.
        val response = api.createStoryVideo(CreateStoryBody("clip.mp4", "video")).blockingGet()

        assertEquals(true, response.success)
        assertEquals("created", response.message)
        assertEquals("POST", request.substringBefore(' '))
        // "file" and "media_type" are the wire names expected for CreateStoryBody's two arguments.
        val body = JsonParser.parseString(request.substringAfter(' ')).asJsonObject
        assertEquals("clip.mp4", body["file"].asString)
        assertEquals("video", body["media_type"].asString)
    }
}
