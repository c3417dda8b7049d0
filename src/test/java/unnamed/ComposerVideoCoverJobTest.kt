/*
 * Checks the composer's video-cover flow end to end under Robolectric against a stub backend.
 * Setup logs in and stores the token in the default preferences. The test opens a conversation
 * from the conversations tab and pushes one media-cloud video into the uploader's subject. It then
 * clicks through the row's details button, the editor's media-cloud cover button, a file row and
 * the picker's select button. Fragment lookups are lambdas that run again on every poll, because
 * fragments are added and removed between steps, and the composer's view model is read at the end.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.LoyalfansApp
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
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
 * A video picked in Ann's conversation's composer: its details button opens the cover editor, the
 * media cloud's sunset.jpg becomes its cover there, and the composer's medium carries that cover.
 */
@RunWith(RobolectricTestRunner::class)
class ComposerVideoCoverJobTest {
    private lateinit var backend: BackendServer
    /**
     * Every built activity controller, paused and stopped in teardown before the backend goes
     * down.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<MainMenuActivity>>()

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // JVM-wide, so it is cleared in teardown.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "v2/auth/login")
            .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit() is synchronous, so the token is stored before the activity is set up.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        screens.forEach { it.pause().stop() }
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aCoverChosenInTheMediaCloudBecomesThePickedVideosCover() {
        val screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        screens += screen
        val activity = screen.get() as AppCompatActivity
        var tab: MessagesListFragment? = null
        settle {
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (tab?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val list = tab!!.binding.messagesList
        layout(list)
        (0 until list.childCount).map { list.getChildAt(it) }.first { showing(it, "Ann Lee") != null }.performClick()
        var conversation: PrivateConversationDetailsFragment? = null
        settle {
            conversation = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull()
            // Both the conversation's view and its composer child's view must exist before the
            // composer's binding and view model are used.
            conversation?.view != null && conversation!!.messageComposerFragment.view != null
        }
        val composer = conversation!!.messageComposerFragment
        val model = composer.viewModel as MessageComposerViewModel

        // A video of the media cloud picked for the message.
        val now = LocalDateTimeModel(LocalDateTime.now())
        // One video with a cdn thumbnail; the cover asserted later comes from a different host, so
        // the thumbnail cannot satisfy it.
        val video = MediaCloudFile(id = "mc-clip", parentId = null, name = "clip.mp4", fileType = "video", createdAt = now, updatedAt = now,
            lastEventAt = null, fileThumb = "https://cdn.example/clip-thumb.jpg", fileSize = 4096L, file = "https://cdn.example/clip.mp4", duration = 12)
        val component = (RuntimeEnvironment.getApplication() as LoyalfansApp).generatedComponent() as AppComponent
        (component.mediaUploaderProvider.get() as MediaUploader).filesSubject.onNext(TaggedMedia(listOf(video), null))
        val strip = composer.binding!!.selectedMediaList
        // Two rows: the video and the trailing add-more row.
        settle { (strip.adapter?.itemCount ?: 0) == 2 }
        strip.measure(1080, 400)
        strip.layout(0, 0, 1080, 400)
        ((strip.findViewHolderForAdapterPosition(0) as SelectedMediaViewHolder).binding as SelectedMediaBinding).editMediaCover.performClick()

        // Evaluated anew on each call, so it gives null once the editor fragment is removed or has
        // no view.
        val editor = { activity.supportFragmentManager.fragments.filterIsInstance<EditVideoMediaFragment>().firstOrNull { it.view != null } }
        settle { editor() != null }
        editor()!!.requireView().findViewById<View>(R.id.mediaCloudCoverButton)!!.performClick()
        // lastOrNull picks the most recently added media-cloud fragment that has a view.
        val cloud = { activity.supportFragmentManager.fragments.lastOrNull { it is MediaCloudFragment && it.view != null } }
        // Each poll lays the picker out 4000 pixels tall, so enough file rows exist as views for
        // sunset.jpg to be found; the condition holds once showing returns it.
        settle { cloud()?.view?.let { layout(it, 4000); showing(it, "sunset.jpg") } != null }
        val picker = cloud()!!.requireView()
        var row = showing(picker, "sunset.jpg")!!
        // Climbs from the matched text view to its first clickable ancestor, which takes the row's
        // tap.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        // The select button is polled until it turns enabled after the row's tap.
        settle { picker.findViewById<View>(R.id.selectFileButton)!!.isEnabled }
        picker.findViewById<View>(R.id.selectFileButton)!!.performClick()
        // The picker counts as closed when no media-cloud fragment with a view is left.
        settle { cloud() == null }

        settle { model.viewState.selectedMedias.firstOrNull()?.coverUrl == "https://media.example.com/sunset.jpg" }
        val medium = model.viewState.selectedMedias.single()
        assertEquals("https://media.example.com/sunset.jpg", medium.coverUrl)
        assertEquals("MC", medium.uploadCoverType)
        // Done closes the editor over the conversation.
        editor()!!.requireView().findViewById<View>(R.id.doneButton)!!.performClick()
        settle { editor() == null }
    }

    private fun layout(view: View, height: Int = 1920) {
        // EXACTLY specs fix the size at 1080 by height, unlike the raw ints used elsewhere.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, height)
    }

    private fun showing(view: View, text: String): View? {
        // Depth-first search that returns the first TextView whose text equals the string exactly,
        // or null.
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) showing(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
