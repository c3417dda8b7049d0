/*
 * Checks drag reordering in the message composer's selected-media strip, running the real main
 * screen under Robolectric against a stub HTTP backend. signIn logs in over HTTP, stores the token
 * in the package's default preferences and points the app at the stub through a system property.
 * The test then opens a conversation and pushes two picked files through the uploader's subject.
 * It drags rows by calling the strip's ItemTouchHelper callback directly, and finally reads the
 * sent message back from the stub. Before they read views, shownTypes and drag both lay the strip
 * out again, because rows exist only as laid-out children.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.LoyalfansApp
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle
import java.time.LocalDateTime

/**
 * The composer's picked media reordered by drag in Ann's conversation: a photo and a video from the
 * media cloud, the video dragged before the photo; the strip shows the new order and the message
 * sends its media in it. The add-more row at the strip's end takes no drop.
 */
@RunWith(RobolectricTestRunner::class)
class ComposerMediaReorderJobTest {
    /**
     * A fresh stub server for each test, started in signIn and stopped last in teardown.
     */
    private lateinit var backend: BackendServer
    /**
     * The bearer token from the login response, kept so the sent message can be read back from the
     * stub.
     */
    private lateinit var token: String
    /**
     * Every activity controller the test builds, kept so teardown can pause and stop each one.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<MainMenuActivity>>()

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // System properties are JVM-wide, so this is set before any screen is built and cleared
        // again in teardown.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = call(Request.Builder().url(backend.baseUrl() + "v2/auth/login")
            .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())))
        // The token sits at response.token in the login JSON; a missing field throws here and
        // fails setup.
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the token is stored before any activity is set up.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Screens are paused and stopped, then the main looper is drained, so queued callbacks run
        // while the stub still answers.
        screens.forEach { it.pause().stop() }
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aDraggedMediumGoesOutInItsNewPlace() {
        val composer = openAnnsConversation().messageComposerFragment
        val binding = composer.binding!!
        // The uploader comes from the Hilt-generated application component, so the test can push
        // media into it directly.
        val component = (RuntimeEnvironment.getApplication() as LoyalfansApp).generatedComponent() as AppComponent
        // The first file is typed image and the second video; the asserted types come from
        // fileType, and the .jpg names play no part.
        val files = listOf("beach" to "image", "waves" to "video").map { (name, type) ->
            val now = LocalDateTimeModel(LocalDateTime.now())
            MediaCloudFile(id = "mc-$name", parentId = null, name = "$name.jpg", fileType = type, createdAt = now, updatedAt = now,
                lastEventAt = null, fileThumb = null, fileSize = 1024L, file = "https://cdn.example/$name", duration = null)
        }
        (component.mediaUploaderProvider.get() as MediaUploader).filesSubject.onNext(TaggedMedia(files, null))
        val strip = binding.selectedMediaList
        // Three rows: the two media plus the trailing add-more row.
        settle { (strip.adapter?.itemCount ?: 0) == 3 }
        assertEquals(listOf("image", "video"), shownTypes(strip))

        // The add-more row takes no drop.
        drag(strip, 1, 2)
        // Drains the main looper so any move posted by that drop lands before the order is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("image", "video"), shownTypes(strip))

        // Carried over the video and back, the photo moves nothing; nor does the video, picked up and let go
        // (the drag below then moves it once).
        drag(strip, 0, 1, 0)
        // With no positions to pass over, drag only picks the row up and lets it go, so onMove is
        // never called.
        drag(strip, 1)

        // Row 1 (the video) is carried over row 0; once onMove accepts, drag waits until the held
        // row reports position 0.
        drag(strip, 1, 0)
        val model = composer.getViewModel() as com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
        // Both the strip and the view model's selectedMedias must show the swapped order before
        // the asserts below read them.
        settle { shownTypes(strip) == listOf("video", "image") && model.viewState.selectedMedias.map { it.mediaType } == listOf("video", "image") }
        assertEquals(listOf("video", "image"), shownTypes(strip))
        assertEquals(listOf("video", "image"), model.viewState.selectedMedias.map { it.mediaType })

        binding.messageInputInput.setText("In order")
        settle { binding.sendMessageButton.isEnabled }
        binding.sendMessageButton.performClick()
        // Polls the stub until the newest message carries both media.
        settle { newestOfAnn()?.get("media")?.asJsonArray?.size() == 2 }
        assertEquals(listOf("video", "image"), newestOfAnn()!!["media"].asJsonArray.map { it.asJsonObject["media_type"].asString })
    }

    /** The media types the strip's rows show, in their order (the add-more row left out). */
    private fun shownTypes(strip: RecyclerView): List<String> {
        // Raw 1080 and 400 carry zero mode bits, so they act as UNSPECIFIED measure specs; the
        // layout creates the row views read below.
        strip.measure(1080, 400)
        strip.layout(0, 0, 1080, 400)
        // Maps child views 0 to itemCount-2 back to adapter items. With itemCount 3 it reads
        // children 0 and 1 and skips the add-more row, which assumes every row fits in 1080 by
        // 400.
        return (0 until strip.adapter!!.itemCount - 1).map {
            ((strip.adapter as SectionAdapter).getItems(strip.getChildAdapterPosition(strip.getChildAt(it))) as SelectedMediaModel).mediaType
        }
    }

    /** What the strip's drag gesture does with the composer's touch callback: pick up, move over each of [over], let go. */
    private fun drag(strip: RecyclerView, from: Int, vararg over: Int) {
        strip.measure(1080, 400)
        strip.layout(0, 0, 1080, 400)
        var helper: ItemTouchHelper? = null
        // ItemTouchHelper attaches itself as an item decoration, so it is found among them; the
        // last match wins, and if none matches helper!! throws below.
        for (i in 0 until strip.itemDecorationCount) helper = strip.getItemDecorationAt(i) as? ItemTouchHelper ?: helper
        // The callback is private to ItemTouchHelper, so it is read by reflection, and the test
        // drives it directly instead of faking touch events.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper!!) as ItemTouchHelper.Callback
        val source = strip.findViewHolderForAdapterPosition(from)!!
        callback.onSelectedChanged(source, ItemTouchHelper.ACTION_STATE_DRAG)
        for (to in over) {
            // A true from onMove means the move was accepted, so the loop waits for the held
            // holder to report the target position; a false moves on without waiting.
            if (callback.onMove(strip, source, strip.findViewHolderForAdapterPosition(to)!!)) settle { source.adapterPosition == to }
            // Laid out again after each step so the next target position maps to a current holder.
            strip.measure(1080, 400)
            strip.layout(0, 0, 1080, 400)
        }
        // These are the two calls ItemTouchHelper makes when a drag ends, in this order: selection
        // back to idle, then the held view cleared.
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
        callback.clearView(strip, source)
    }

    private fun openAnnsConversation(): PrivateConversationDetailsFragment {
        val screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        screens += screen
        val activity = screen.get() as AppCompatActivity
        var tab: MessagesListFragment? = null
        // The conversations tab is a child fragment of a top-level fragment, hence the flatMap
        // over each childFragmentManager; the wait ends at three or more rows.
        settle {
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (tab?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val list = tab!!.binding.messagesList
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { viewTexts(it).contains("Ann Lee") }.performClick()
        var conversation: PrivateConversationDetailsFragment? = null
        // Waits until the conversation fragment is added, has a view and holds at least one
        // message.
        settle {
            conversation = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull()
            (conversation?.takeIf { it.isAdded && it.view != null }?.messagesAdapter?.itemCount ?: 0) >= 1
        }
        return conversation!!
    }

    private fun newestOfAnn(): JsonObject? {
        val answer = JsonParser.parseString(call(Request.Builder().url(backend.baseUrl() + "v1/messages/with/ann-lee")
            .header("Authorization", "Bearer $token"))).asJsonObject
        // The first element of messages is taken as the newest; an empty array gives null, which
        // keeps the polling condition false.
        return answer["messages"].asJsonArray.firstOrNull()?.asJsonObject
    }

    /**
     * A new client for each call; the request runs synchronously on the test thread, and a missing
     * body throws.
     */
    private fun call(request: Request.Builder): String = OkHttpClient().newCall(request.build()).execute().body!!.string()

    /**
     * Collects every TextView's text under the view, depth-first in child order.
     */
    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
