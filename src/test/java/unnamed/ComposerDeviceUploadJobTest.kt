/*
 * Exercises the composer's three ways of adding media: the file picker, content inserted by a
 * keyboard, and the audio recorder. Each way must end with the medium uploaded into the backend's
 * media storage. Sign-in stores a token before any activity is built. openComposer visits the Me
 * tab and waits for the stored upload configuration, then returns a conversation's composer
 * fragment. uploaded polls the composer view model until its single medium reports DONE. Each test
 * then compares the stored object, keyed by the account's uid and the medium's upload value, byte
 * for byte with the source file.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.mediarecord.ui.RecordAudioMediaViewModel
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import stubs.backend.MediaStorageEndpoints
import java.io.File

/**
 * A device file sent in a message, as a signed-in creator does it (having opened the Me tab once, which stores the
 * upload settings): in a conversation the composer's add button offers the pickers; the file picked on the device
 * uploads to the media storage (the S3 stand-in) under the creator's folder, and once it is there the medium is done
 * (its tap previews it in the bundle gallery) and the message goes out with it. The recorder's audio, and an image a
 * keyboard inserts into the field, upload the same way.
 */
@RunWith(RobolectricTestRunner::class)
class ComposerDeviceUploadJobTest {
    private lateinit var backend: BackendServer
    /**
     * Kept after sign-in for the authenticated gallery query made once the message is sent.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // The token comes from response.token of the login body. It is written synchronously into
        // the default preferences before any activity starts.
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // No activities are tracked in this class, so teardown only clears the URL property and
        // stops the server.
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aPickedDeviceFileUploadsToTheStorageAndGoesOutInTheMessage() {
        val (activity, composer) = openComposer()
        // Writes 3000 deterministic bytes into the activity's cache dir, to be compared later with
        // the stored object.
        val photo = File(activity.cacheDir, "beach.jpg").apply { writeBytes(ByteArray(3000) { (it % 251).toByte() }) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"
        )

        composer.binding!!.addMediaButton.performClick()
        // The picker dialog is found by its tag in the composer's child fragment manager. Its view
        // must exist before pickFilesOption can be looked up.
        settle { composer.childFragmentManager.findFragmentByTag("media.picker.dialog.tag")?.view != null }
        composer.childFragmentManager.findFragmentByTag("media.picker.dialog.tag")!!.requireView()
            .findViewById<View>(R.id.pickFilesOption)!!.performClick()
        // Idling lets the option's click start the document picker.
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the started intent instead of showing a picker. The test checks the
        // intent is ACTION_OPEN_DOCUMENT, then answers it with RESULT_OK and the file's URI, as a
        // picker returning one file would.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        val medium = uploaded(composer)
        // The stored name ends in .jpeg even though the picked file is named beach.jpg.
        assertTrue(medium.uploadValue!!.endsWith(".jpeg"))
        // Storage objects are keyed as uid/uploadValue, and the stored bytes must equal the source
        // file exactly.
        assertArrayEquals(photo.readBytes(), backend.media.objects["${uid()}/${medium.uploadValue}"])
        assertTrue(composer.binding!!.sendMessageButton.isEnabled)

        // The picked medium's tap previews it in the bundle gallery; back leaves the composer as it was.
        val strip = composer.binding!!.selectedMediaList
        // The selected-media strip is laid out at 1080x400 so that its first child exists to be
        // tapped.
        strip.measure(1080, 400)
        strip.layout(0, 0, 1080, 400)
        strip.getChildAt(0).performClick()
        var gallery: MediaBundlesGalleryFragment? = null
        settle {
            gallery = activity.supportFragmentManager.findFragmentByTag("MediaBundlesGalleryFragment") as MediaBundlesGalleryFragment?
            gallery?.view != null
        }
        // The gallery must hold exactly one bundle. Its type is the medium's type, and its URL is
        // the picked file's URI rather than the storage key.
        assertEquals(listOf(medium.mediaType to Uri.fromFile(photo).toString()), gallery!!.getMediaBundles().map { it.userType to it.url })
        activity.onBackPressedDispatcher.onBackPressed()
        // Waits until the gallery fragment is removed, so that the send button belongs to the
        // composer in front again.
        settle { activity.supportFragmentManager.findFragmentByTag("MediaBundlesGalleryFragment") == null }

        composer.binding!!.sendMessageButton.performClick()
        // Each call re-queries the conversation's image gallery with the bearer token and returns
        // the size of its messages array.
        val images = {
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "v1/messages/gallery/fan-ann?media_type=image")
                .header("Authorization", "Bearer $token").build()).execute().body!!.string()
                .let { JsonParser.parseString(it).asJsonObject["messages"].asJsonArray.size() }
        }
        // The stand-in's conversation holds two pictures before.
        settle { images() > 2 }
        // Waiting for more than two and then asserting exactly three shows that the send added a
        // single image message.
        assertEquals(3, images())
    }

    @Test
    fun anImageTheKeyboardInsertsUploadsAsTheMessagesMedium() {
        val (activity, composer) = openComposer()
        // 1500 deterministic bytes are wrapped in a ClipData typed image/jpeg.
        val sticker = File(activity.cacheDir, "sticker.jpg").apply { writeBytes(ByteArray(1500) { (it % 13).toByte() }) }
        val clip = ClipData("sticker", arrayOf("image/jpeg"), ClipData.Item(Uri.fromFile(sticker)))
        // SOURCE_INPUT_METHOD delivers the clip as a keyboard would, to the message input's
        // content receiver.
        ViewCompat.performReceiveContent(composer.binding!!.messageInputInput, ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD).build())

        val medium = uploaded(composer)
        // The inserted clip must become an image medium whose stored bytes match the sticker file.
        assertEquals("image", medium.mediaType)
        assertArrayEquals(sticker.readBytes(), backend.media.objects["${uid()}/${medium.uploadValue}"])
        assertTrue(composer.binding!!.sendMessageButton.isEnabled)
    }

    @Test
    fun aRecordedAudioUploadsToTheStorage() {
        val (_, composer) = openComposer()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO")

        // The record button opens a dialog fragment, which is found by its tag once its view
        // exists.
        composer.binding!!.recordButton.performClick()
        var recorder: RecordAudioMediaDialogFragment? = null
        settle {
            recorder = composer.childFragmentManager.findFragmentByTag("RecordAudioMediaDialogFragment") as RecordAudioMediaDialogFragment?
            recorder?.view != null
        }
        val record = recorder!!.requireView().findViewById<View>(R.id.recordButton)!!
        // The first tap starts recording. The test waits for the view model's isRecording flag
        // before it touches the output file.
        record.performClick()
        val model = recorder!!.viewModel as RecordAudioMediaViewModel
        settle { model.viewState.isRecording }
        // The host's MediaRecorder writes nothing: the microphone's sound is put where the recorder writes.
        val sound = ByteArray(2000) { (it % 7).toByte() }
        // The bytes go to the path of recordedUri. The second tap then stops recording, and the
        // stored object must equal these bytes.
        File(model.recorder.recordedUri.path!!).writeBytes(sound)
        record.performClick()

        val medium = uploaded(composer)
        assertEquals("audio", medium.mediaType)
        // A recording must upload as an audio medium named with .mp3.
        assertTrue(medium.uploadValue!!.endsWith(".mp3"))
        assertArrayEquals(sound, backend.media.objects["${uid()}/${medium.uploadValue}"])
    }

    /** The main menu, the Me tab once (its GET me stores the upload settings), then Ann's conversation's composer. */
    private fun openComposer(): Pair<AppCompatActivity, MessageComposerFragment> {
        // The activity is not tracked or stopped in teardown; only its views and fragments are
        // used.
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        settle { activity.findViewById<View>(R.id.bottom_navigation) != null }
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        // Selecting the Me tab is what the test relies on to fill the stored configuration. The
        // loop waits until that JSON mentions the bucket name, reading "{}" while the key is
        // absent.
        tabs.selectedItemId = R.id.userMenu
        val prefs = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)
        settle { prefs.getString(".adtConfiguration.key", "{}")!!.contains(MediaStorageEndpoints.BUCKET) }
        // Only after the configuration is stored does the test move to the messages tab.
        tabs.selectedItemId = R.id.messagesMenu
        var tab: MessagesListFragment? = null
        settle {
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (tab?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val list = tab!!.binding.messagesList
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Ann Lee") }.performClick()
        var conversation: PrivateConversationDetailsFragment? = null
        settle {
            conversation = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull()
            // Waits for both the conversation's view and its embedded composer's view before the
            // composer is handed back.
            conversation?.view != null && conversation!!.messageComposerFragment.view != null
        }
        return activity to conversation!!.messageComposerFragment
    }

    /** The composer's one medium, once its upload is done. */
    private fun uploaded(composer: MessageComposerFragment): SelectedMediaModel {
        val model = composer.viewModel as MessageComposerViewModel
        // Polls the first medium's status. single() then fails if more than one medium is
        // selected, and the DONE assertion catches a settle that timed out.
        settle { model.viewState.selectedMedias.firstOrNull()?.status == MediaBundleProcessStatus.DONE }
        return model.viewState.selectedMedias.single().also { assertEquals(MediaBundleProcessStatus.DONE, it.status) }
    }

    /**
     * Looks up the account's uid from the server, since storage keys start with it.
     */
    private fun uid() = backend.accountOf("creator@example.com").uid

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls done every 20 ms and idles the main looper between checks so posted work can run. It
     * gives up silently after 15 seconds, leaving callers' assertions to catch a timeout. A final
     * idle also runs work posted by the last step.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
