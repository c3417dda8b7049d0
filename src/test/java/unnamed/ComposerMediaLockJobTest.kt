/*
 * Composes a priced message with two media-cloud files and sends it with one of them left free.
 * The price is set through the set-price dialog. The files are pushed straight into the app's
 * MediaUploader, taken from the application's generated component, and the composer's strip fills
 * with them. Each strip row is read through its view-holder binding after a fresh layout. The sent
 * message is then fetched from the backend over HTTP to check its priced flag and each medium's
 * lock.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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
import org.junit.Assert.assertTrue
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
 * A priced message with two media-cloud files in Ann's conversation: each picked medium shows
 * "Locked"; the lock badge's tap leaves one free, and the message goes out priced with that medium
 * free and the other locked.
 */
@RunWith(RobolectricTestRunner::class)
class ComposerMediaLockJobTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String
    /**
     * Every built activity is recorded so that teardown can pause and stop it before the backend
     * stops.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<MainMenuActivity>>()

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // Logs in through the blocking call helper and reads response.token from the body.
        val login = call(Request.Builder().url(backend.baseUrl() + "v2/auth/login")
            .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())))
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Activities are stopped and the looper drained before the URL property and the server go
        // away.
        screens.forEach { it.pause().stop() }
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aMediumLeftFreeGoesOutFreeInThePricedMessage() {
        val composer = openAnnsConversation().messageComposerFragment
        val binding = composer.binding!!
        binding.addPriceButton.performClick()
        settle { composer.childFragmentManager.findFragmentByTag("SetPriceDialogFragment")?.view != null }
        val prices = DialogSetPriceBinding.bind(composer.childFragmentManager.findFragmentByTag("SetPriceDialogFragment")!!.requireView())
        // A price of 5 is typed, and the test waits for confirm to become enabled before clicking
        // it.
        prices.messagePriceLayout.priceInputView.setText("5")
        settle { prices.confirmButton.isEnabled }
        prices.confirmButton.performClick()
        // The price layout's visibility marks the message as priced before any media are added.
        settle { binding.priceMessageLayout.visibility == View.VISIBLE }

        // The uploader is taken from the application's component and cast to MediaUploader to
        // reach its filesSubject.
        val component = (RuntimeEnvironment.getApplication() as LoyalfansApp).generatedComponent() as AppComponent
        // Builds two image records that differ only in name, id and URL. Each one is stamped with
        // the current time.
        val files = listOf("beach", "pool").map { name ->
            val now = LocalDateTimeModel(LocalDateTime.now())
            MediaCloudFile(id = "mc-$name", parentId = null, name = "$name.jpg", fileType = "image", createdAt = now, updatedAt = now,
                lastEventAt = null, fileThumb = null, fileSize = 1024L, file = "https://cdn.example/$name.jpg", duration = null)
        }
        (component.mediaUploaderProvider.get() as MediaUploader).filesSubject.onNext(TaggedMedia(files, null))
        val strip = binding.selectedMediaList
        // Two media give an item count of 3, so the adapter holds one row beyond the media;
        // positions 0 and 1 are the two media.
        settle { (strip.adapter?.itemCount ?: 0) == 3 }
        // Re-lays out the strip on every call, so the holder at that position exists after any
        // rebind, then casts its binding.
        fun row(position: Int): SelectedMediaBinding {
            strip.measure(1080, 400)
            strip.layout(0, 0, 1080, 400)
            return (strip.findViewHolderForAdapterPosition(position) as SelectedMediaViewHolder).binding as SelectedMediaBinding
        }
        assertEquals(listOf("Locked", "Locked"), (0..1).map { row(it).mediaLockedState.text.toString() })
        assertEquals(View.VISIBLE, row(1).mediaLockedStateLayout.visibility)

        // Tapping the second medium's lock layout toggles it. The settle waits on the row's label.
        row(1).mediaLockedStateLayout.performClick()
        settle { row(1).mediaLockedState.text.toString() == "Free" }
        assertEquals(listOf("Locked", "Free"), (0..1).map { row(it).mediaLockedState.text.toString() })

        binding.sendMessageButton.performClick()
        // Polls the newest message in the conversation until it carries two media.
        settle { newestOfAnn()?.get("media")?.asJsonArray?.size() == 2 }
        val sent = newestOfAnn()!!
        // is_lcm must be true for the priced message. The is_locked values follow strip order: the
        // first medium locked, the second free.
        assertTrue(sent["is_lcm"].asBoolean)
        val locks = sent["media"].asJsonArray.map { it.asJsonObject["is_locked"].asBoolean }
        assertEquals(listOf(true, false), locks)
    }

    /**
     * Same flow as in the other conversation tests, but the conversation only needs one loaded
     * message.
     */
    private fun openAnnsConversation(): PrivateConversationDetailsFragment {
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
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { viewTexts(it).contains("Ann Lee") }.performClick()
        var conversation: PrivateConversationDetailsFragment? = null
        settle {
            conversation = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull()
            (conversation?.takeIf { it.isAdded && it.view != null }?.messagesAdapter?.itemCount ?: 0) >= 1
        }
        return conversation!!
    }

    /**
     * Takes the first entry of the messages array as the newest message. It returns null when the
     * array is empty and throws if messages is missing.
     */
    private fun newestOfAnn(): JsonObject? {
        val answer = JsonParser.parseString(call(Request.Builder().url(backend.baseUrl() + "v1/messages/with/ann-lee")
            .header("Authorization", "Bearer $token"))).asJsonObject
        return answer["messages"].asJsonArray.firstOrNull()?.asJsonObject
    }

    /**
     * Blocking request; a missing body throws at !!.
     */
    private fun call(request: Request.Builder): String = OkHttpClient().newCall(request.build()).execute().body!!.string()

    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
