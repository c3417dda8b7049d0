/*
 * Exercises MessageComposerFragment inside a real MainMenuActivity, hosted by a small fragment
 * that plays the conversation screen for one fan, against a local BackendServer. Before each test
 * the server starts and its URL goes into a system property. A login then yields a token, which is
 * kept in a field and also in the app's default shared preferences. After clears the property and
 * stops the server. Each test builds the activity, adds AnnConversation, takes its single child
 * composer and drives views through bindings and dialogs found by tag. It waits with this file's
 * own settle, which idles the main looper. Results are read from the views, from the view model's
 * stateSubject, from shadow activity intents, or from the server through newestOfAnn.
 */
package com.valvodor.loyalfanscreator.messagecomposer.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.usersettingslib.response.UserDiscounts
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import unnamed.DialogSetPriceBinding
import com.valvodor.loyalfanscreator.LoyalfansApp
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import java.time.LocalDateTime
import unnamed.AppComponent
import unnamed.ComposerItemViewHolder
import unnamed.MassMessageData
import unnamed.MediaUploader
import unnamed.SelectedMediaBinding
import unnamed.SelectedMediaViewHolder
import unnamed.TaggedMedia
import unnamed.RecordAudioMediaBinding
import unnamed.RecordAudioMediaDialogFragment
import unnamed.MessageComposerParentCallback
import unnamed.MessageDialogFragment
import unnamed.MessageType

/**
 * Writing a message to a fan in the composer, as the signed-in creator's conversation with Ann holds
 * it: with nothing typed the send button refuses; the typed text goes to the backend as Ann's
 * conversation's newest message, and the composer is empty again. A price set in the composer's
 * price dialog (which refuses a price under the minimum) shows on the composer and goes with the
 * message. An audio recorded in the composer's recorder joins the message. A file picked in the media
 * cloud shows in the composer's media strip, before the row that adds more, and may be sent alone;
 * its remove button takes it out again. A file chosen on the device through the attachment sheet joins
 * the message; a refused camera is explained, with a way to the app's settings.
 */
@RunWith(RobolectricTestRunner::class)
class MessageComposerScreenJobTest {
    private lateinit var backend: BackendServer
    /**
     * Kept after signIn because newestOfAnn sends it as a bearer token when it reads the
     * conversation back.
     */
    private lateinit var token: String

    /** Stands where the conversation screen holds its composer: Ann's conversation. */
    class AnnConversation : Fragment(), MessageComposerParentCallback {
        /**
         * The FrameLayout gets a generated id so that onViewCreated has a container id to add the
         * composer into.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Because of commitNow, the composer exists as soon as the host's own commitNow
            // returns, which is why tests can take it with single() right away.
            childFragmentManager.beginTransaction().add(view.id, MessageComposerFragment()).commitNow()
        }

        /**
         * These fixed answers make the composer treat every message as private, to the recipient
         * "fan-ann".
         */
        override fun getRecipientType() = "SUBSCRIBER"
        override fun getMessageType() = MessageType.PRIVATE_MESSAGE
        override fun getPrivateRecipient() = "fan-ann"
        /**
         * This is the same value that newestOfAnn uses in the path when it reads the conversation.
         */
        override fun getMessageText() = "ann-lee"
        /**
         * This host only sends private messages, so any call that reaches the mass message path
         * fails the test.
         */
        override fun getMassMessageData(): MassMessageData = throw IllegalStateException("private message")
        override fun getUserDiscounts(): UserDiscounts? = null
        /**
         * Ignored; the tests check the composer's own send button instead.
         */
        override fun setSendEnabled(enabled: Boolean) {}
    }

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = call(Request.Builder().url(backend.baseUrl() + "v2/auth/login")
            .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())))
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit is synchronous, so the token is stored before any test builds the activity.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aTypedMessageIsSentToTheFanAndTheComposerEmpties() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        val host = AnnConversation()
        // commitNow runs the host's onViewCreated now, which adds the composer before the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val composer = host.childFragmentManager.fragments.single() as MessageComposerFragment
        val binding = composer.binding!!
        // With done already true, the loop is skipped but the final idle still runs once, flushing
        // posted main-thread work before the first assertion.
        settle { true }
        // With nothing typed, the send button starts disabled.
        assertFalse(binding.sendMessageButton.isEnabled)

        binding.messageInputInput.setText("Thank you, Ann!")
        settle { binding.sendMessageButton.isEnabled }
        assertTrue(binding.sendMessageButton.isEnabled)
        binding.sendMessageButton.performClick()

        // Sending is asynchronous, so this polls the server until the newest message is the typed
        // text, for at most 15 seconds.
        settle { newestOfAnn() == "Thank you, Ann!" }
        assertEquals("Thank you, Ann!", newestOfAnn())
        // After a successful send the composer clears its input, and with empty input the button
        // goes back to disabled.
        settle { binding.messageInputInput.text.isNullOrEmpty() && !binding.sendMessageButton.isEnabled }
        assertEquals("", binding.messageInputInput.text.toString())
        assertFalse(binding.sendMessageButton.isEnabled)
    }

    @Test
    fun aPriceSetInTheDialogLocksTheMessageSent() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        val host = AnnConversation()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val composer = host.childFragmentManager.fragments.single() as MessageComposerFragment
        val binding = composer.binding!!
        binding.addPriceButton.performClick()
        settle { composer.childFragmentManager.findFragmentByTag("SetPriceDialogFragment")?.view != null }
        val dialog = composer.childFragmentManager.findFragmentByTag("SetPriceDialogFragment")!!
        val prices = DialogSetPriceBinding.bind(dialog.requireView())
        // The confirm button stays disabled while the price field is empty.
        assertFalse(prices.confirmButton.isEnabled)
        prices.messagePriceLayout.priceInputView.setText("0.5")
        settle { true }
        // 0.5 is below the minimum, so confirm stays disabled after the looper is idled.
        assertFalse(prices.confirmButton.isEnabled)
        prices.messagePriceLayout.priceInputView.setText("5")
        settle { prices.confirmButton.isEnabled }
        prices.confirmButton.performClick()
        settle { binding.priceMessageLayout.visibility == View.VISIBLE }
        // The confirmed price of 5 shows on the composer as "$5.0".
        assertEquals("$5.0", binding.priceTextView.text.toString())

        binding.messageInputInput.setText("A new set for you")
        settle { binding.sendMessageButton.isEnabled }
        binding.sendMessageButton.performClick()

        settle { newestOfAnn() == "A new set for you" }
        assertEquals("A new set for you", newestOfAnn())
        // Compared as a number with a 0.001 tolerance, so any textual form of 5 passes.
        assertEquals(5.0, newestOfAnn("price")!!.toDouble(), 0.001)
        // Gson's asString turns a JSON boolean into "true" or "false", so this also passes when
        // is_lcm comes back as a boolean.
        assertEquals("true", newestOfAnn("is_lcm"))
        // After sending, the price layout is hidden again, so the next message starts with no
        // price.
        settle { binding.priceMessageLayout.visibility != View.VISIBLE }
        assertEquals(View.GONE, binding.priceMessageLayout.visibility)
    }

    @Test
    fun aTooLowPriceWarnsOfTheMinimumUntilItIsCorrected() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        val host = AnnConversation()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val composer = host.childFragmentManager.fragments.single() as MessageComposerFragment
        composer.binding!!.addPriceButton.performClick()
        settle { composer.childFragmentManager.findFragmentByTag("SetPriceDialogFragment")?.view != null }
        val prices = DialogSetPriceBinding.bind(composer.childFragmentManager.findFragmentByTag("SetPriceDialogFragment")!!.requireView())
        val warning = prices.messagePriceLayout.invalidValueView
        prices.messagePriceLayout.priceInputView.setText("0.5")
        settle { true }
        assertEquals(View.VISIBLE, warning.visibility)
        // The warning text names the minimum as $1.00, which is why 0.5 is refused and 5 is
        // accepted.
        assertEquals("The price can't be less than $1.00", warning.text.toString())
        prices.messagePriceLayout.priceInputView.setText("5")
        settle { prices.confirmButton.isEnabled }
        assertEquals(View.GONE, warning.visibility)
    }

    @Test
    fun aRecordedAudioJoinsTheMessage() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        // The permission is granted before the recorder opens, so pressing record meets no
        // permission request.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val host = AnnConversation()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val composer = host.childFragmentManager.fragments.single() as MessageComposerFragment
        composer.binding!!.recordButton.performClick()
        settle { composer.childFragmentManager.findFragmentByTag("RecordAudioMediaDialogFragment")?.view != null }
        val recorder = composer.childFragmentManager.findFragmentByTag("RecordAudioMediaDialogFragment") as RecordAudioMediaDialogFragment
        val buttons = recorder.binding as RecordAudioMediaBinding

        buttons.recordButton.performClick()
        // The label turning to "Stop recording" shows that recording has started, so the next
        // click stops it.
        settle { buttons.recordLabel.text.toString() == "Stop recording" }
        assertEquals("Stop recording", buttons.recordLabel.text.toString())
        // Every medium the message holds on its way (the upload that follows fails here, with no upload
        // settings stored, and a failed upload takes the medium out again).
        val joined = mutableListOf<String>()
        (composer.viewModel as MessageComposerViewModel).stateSubject.subscribe { state -> joined += state.selectedMedias.map { it.mediaType } }
        buttons.recordButton.performClick()

        // Both conditions must hold: the recorder dialog has closed and at least one state listed
        // a medium.
        settle { composer.childFragmentManager.findFragmentByTag("RecordAudioMediaDialogFragment") == null && joined.isNotEmpty() }
        assertEquals("audio", joined.first())
    }

    @Test
    fun aFileChosenOnTheDeviceThroughTheAttachmentSheetJoinsTheMessage() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        // Read permissions are granted up front so that the files option goes straight to the
        // system picker.
        shadowOf(activity.application).grantPermissions(
            android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO
        )
        val host = AnnConversation()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val composer = host.childFragmentManager.fragments.single() as MessageComposerFragment
        composer.binding!!.addMediaButton.performClick()
        settle { composer.childFragmentManager.findFragmentByTag("media.picker.dialog.tag")?.view != null }
        val sheet = composer.childFragmentManager.findFragmentByTag("media.picker.dialog.tag")!!
        val joined = mutableListOf<Uri?>()
        (composer.viewModel as MessageComposerViewModel).stateSubject.subscribe { state -> joined += state.selectedMedias.map { it.uri } }
        sheet.requireView().findViewById<View>(R.id.pickFilesOption)!!.performClick()

        settle { composer.childFragmentManager.findFragmentByTag("media.picker.dialog.tag") == null }
        // Takes and removes the start recorded by the shadow activity; it is null when nothing was
        // started, and then the next line throws.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val chosen = Uri.parse("content://com.example.files/beach.jpg")
        // Delivers RESULT_OK with the chosen URI, as if the document picker had returned it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(chosen))
        settle { joined.isNotEmpty() }
        assertEquals(chosen, joined.first())
    }

    @Test
    fun aRefusedCameraOffersTheAppSettings() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        val host = AnnConversation()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val composer = host.childFragmentManager.fragments.single() as MessageComposerFragment
        composer.binding!!.addMediaButton.performClick()
        settle { composer.childFragmentManager.findFragmentByTag("media.picker.dialog.tag")?.view != null }
        composer.childFragmentManager.findFragmentByTag("media.picker.dialog.tag")!!.requireView()
            .findViewById<View>(R.id.takePhotoOption)!!.performClick()
        // Idles the looper so that the camera permission request is recorded before it is read.
        settle { true }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.CAMERA), request.requestedPermissions.toList())

        // Denies the camera by feeding the same request code back with PERMISSION_DENIED for the
        // one requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle { composer.childFragmentManager.fragments.any { it is MessageDialogFragment } }
        // The explanation is found by its type rather than a tag, and its positive button is the
        // way to settings.
        val explanation = (composer.childFragmentManager.fragments.first { it is MessageDialogFragment } as MessageDialogFragment).dialog as AlertDialog
        explanation.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { true }
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        // The data URI "package:" plus the package name points the settings screen at this app.
        assertEquals("package:" + activity.packageName, settings.data.toString())
    }

    @Test
    fun aPickedMediaCloudFileShowsInTheStripUntilRemoved() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        val host = AnnConversation()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val composer = host.childFragmentManager.fragments.single() as MessageComposerFragment
        val binding = composer.binding!!
        // The application here is LoyalfansApp. Its generated component supplies the MediaUploader
        // whose filesSubject carries picks from the media cloud.
        val component = (RuntimeEnvironment.getApplication() as LoyalfansApp).generatedComponent() as AppComponent
        val now = LocalDateTimeModel(LocalDateTime.now())
        val file = MediaCloudFile(
            id = "mc-1", parentId = null, name = "beach.jpg", fileType = "image", createdAt = now, updatedAt = now,
            lastEventAt = null, fileThumb = null, fileSize = 1024L, file = "https://cdn.example/beach.jpg", duration = null
        )
        (component.mediaUploaderProvider.get() as MediaUploader).filesSubject.onNext(TaggedMedia(listOf(file), null))

        val strip = binding.selectedMediaList
        // Two adapter items are expected: the picked file and the row that adds more.
        settle { strip.visibility == View.VISIBLE && (strip.adapter?.itemCount ?: 0) == 2 }
        // Raw ints are passed as measure specs; with mode bits zero they mean UNSPECIFIED, with
        // sizes 1080 and 400.
        strip.measure(1080, 400)
        strip.layout(0, 0, 1080, 400)
        // The file, then the row that adds more.
        assertEquals(2, strip.childCount)
        val row = (strip.findViewHolderForAdapterPosition(0) as SelectedMediaViewHolder).binding as SelectedMediaBinding
        assertEquals(View.VISIBLE, row.removeSelectedMedia.visibility)
        assertTrue(strip.findViewHolderForAdapterPosition(1) is ComposerItemViewHolder)
        // The file alone enables send, with no text typed.
        assertTrue(binding.sendMessageButton.isEnabled)

        row.removeSelectedMedia.performClick()
        // Removing the only medium hides the strip, and send turns disabled again.
        settle { strip.visibility != View.VISIBLE }
        assertEquals(View.GONE, strip.visibility)
        assertFalse(binding.sendMessageButton.isEnabled)
    }

    /**
     * Reads Ann's conversation with the bearer token and returns one field of the first entry in
     * messages, taken as the newest. It returns null when the list is empty or the entry lacks the
     * field.
     */
    private fun newestOfAnn(field: String = "message"): String? {
        val answer = JsonParser.parseString(call(Request.Builder().url(backend.baseUrl() + "v1/messages/with/ann-lee")
            .header("Authorization", "Bearer $token"))).asJsonObject
        return answer["messages"].asJsonArray.firstOrNull()?.asJsonObject?.get(field)?.asString
    }

    /**
     * Blocking call on the calling thread. The status code is not checked, and body!! throws if
     * there is no body.
     */
    private fun call(request: Request.Builder): String = OkHttpClient().newCall(request.build()).execute().body!!.string()

    /**
     * Polls done, idling the main looper between checks. On timeout it returns without failing, so
     * each caller asserts afterwards. The idle after the loop always runs, even when done was true
     * from the start.
     */
    private fun settle(done: () -> Boolean) {
        // A 15000 ms deadline with 20 ms sleeps allows roughly 750 rounds at most.
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
