/*
 * Runs the add-release-form flow through the real MainMenuActivity against a local BackendServer.
 * signIn starts the server with one account, points ApiHost at it, logs in over plain HTTP and
 * writes the returned token into the default shared preferences before any activity exists.
 * openAddReleaseForm walks the menus by visible text, and chooseDocumentType and pick fill the
 * dialog. settle waits out every asynchronous step, and storedForms asks the server's list
 * endpoint directly what was saved. stopAll pauses and stops the activity, clears the host
 * property and stops the server after each test.
 */
package com.valvodor.loyalfanscreator.releaseforms.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle
import unnamed.ApiHost
import java.io.File

/**
 * Adding a release form from the start: Me -> General settings -> Privacy and safety -> Release forms ->
 * add -> the document type (passport), the reference name, the passport's two images and a signed form,
 * each picked through the system's document picker and uploaded -> save: the stand-in holds the new form
 * and the list shows it first.
 */
@RunWith(RobolectricTestRunner::class)
class AddReleaseFormJobTest {
    /**
     * Started fresh in signIn for each test and stopped in stopAll.
     */
    private lateinit var backend: BackendServer
    /**
     * Bearer token from the login response, reused by storedForms to query the server outside the
     * app.
     */
    private lateinit var token: String
    /**
     * Stays null until openAddReleaseForm builds the activity, so stopAll only pauses and stops an
     * activity that was created.
     */
    private var controller: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        // A JVM-wide system property. It would leak into later tests if stopAll did not clear it.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // The login runs with a standalone OkHttpClient, not through the app. body!! throws if the
        // response carries no body.
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().use { it.body!!.string() }
        // Reads response.token from the login JSON. A missing field throws and fails setup before
        // any test runs.
        token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is stored before the test builds the activity.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopAll() {
        // A null controller skips both calls.
        controller?.pause()?.stop()
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aPassportReleaseFormIsAddedAndTheListShowsIt() {
        val (activity, screen) = openAddReleaseForm()
        val view = screen.requireView()
        chooseDocumentType(screen, "Passport")
        // Choosing Passport must reveal the passport upload section.
        assertTrue(view.findViewById<View>(R.id.passport)!!.isShown)
        view.findViewById<TextView>(R.id.postDescription)!!.text = "Pool party with Ana"
        // charCount shows what is left of 90 characters. The 19-character description leaves 71,
        // which is put through post_text_length.
        assertEquals(String.format(screen.getString(R.string.post_text_length), 90 - "Pool party with Ana".length),
            view.findViewById<TextView>(R.id.charCount)!!.text.toString())

        // Each passport image has its own slot and thumbnail. A visible thumbnail means the picked
        // file was taken into that slot.
        pick(activity, view.findViewById(R.id.docUploadSection)!!, "passport.jpg")
        settle { view.findViewById<View>(R.id.docUploadSectionThumbnail)!!.visibility == View.VISIBLE }
        pick(activity, view.findViewById(R.id.docUploadSection1)!!, "holding-passport.jpg")
        settle { view.findViewById<View>(R.id.docUploadSectionThumbnail1)!!.visibility == View.VISIBLE }
        // The signed form goes into a list rather than a thumbnail slot.
        pick(activity, view.findViewById(R.id.uploadContainer)!!, "signed-form.jpg")
        val signed = view.findViewById<RecyclerView>(R.id.selectedReleaseFormsList)!!
        // Waits for exactly one row whose uploadLayer is not visible.
        settle { signed.childCount == 1 && signed.getChildAt(0).findViewById<View>(R.id.uploadLayer)!!.visibility != View.VISIBLE }
        // The row must show the picked file's name.
        assertEquals("signed-form.jpg", signed.getChildAt(0).findViewById<TextView>(R.id.documentName)!!.text.toString())

        // Saves the form.
        view.findViewById<View>(R.id.actionButton)!!.performClick()
        val fragments = activity.supportFragmentManager
        // Lambdas look up the fragment and view again on each call, so every settle poll reads the
        // current list rather than one captured earlier.
        val list = { fragments.findFragmentByTag("ReleaseFormsFragment")?.view?.findViewById<RecyclerView>(R.id.releaseFormsList) }
        val firstTitle = { list()?.getChildAt(0)?.findViewById<TextView>(R.id.releaseFormTitle)?.text?.toString() }
        // Waits for both conditions: the new form at the top of the list and the add dialog gone.
        settle { firstTitle() == "Pool party with Ana" && fragments.findFragmentByTag("AddReleaseFormDialogFragment") == null }
        assertEquals("Pool party with Ana", firstTitle())
        assertEquals(null, fragments.findFragmentByTag("AddReleaseFormDialogFragment"))
        // Checks the server, not only the screen. contains matches against the raw JSON body text.
        assertTrue(storedForms().contains("Pool party with Ana"))
    }

    @Test
    fun savingAnIncompleteFormMarksWhatIsMissingAndSendsNothing() {
        val (_, screen) = openAddReleaseForm()
        val view = screen.requireView()
        // National ID is chosen with no images attached and no reference name.
        chooseDocumentType(screen, "National ID")
        // First save with nothing filled in. It must show the front-side error, among others.
        view.findViewById<View>(R.id.actionButton)!!.performClick()
        settle { view.findViewById<View>(R.id.nationalIdFrontErrorTextView)!!.visibility == View.VISIBLE }
        // releaseDescription1 shows while the reference name is empty and must hide once text is
        // entered.
        assertTrue(view.findViewById<View>(R.id.releaseDescription1)!!.isShown)
        view.findViewById<TextView>(R.id.postDescription)!!.text = "Gym shoot"
        assertFalse(view.findViewById<View>(R.id.releaseDescription1)!!.isShown)
        view.findViewById<View>(R.id.actionButton)!!.performClick()
        // Runs the main looper's pending tasks so the second save's outcome is on screen before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // All three errors stay shown: the front image, the second image and the signed forms are
        // still missing.
        assertTrue(view.findViewById<View>(R.id.nationalIdFrontErrorTextView)!!.isShown)
        assertTrue(view.findViewById<View>(R.id.natId2ErrorTextView)!!.isShown)
        assertTrue(view.findViewById<View>(R.id.signedFormsErrorTextView)!!.isShown)
        // The incomplete form must never reach the server.
        assertFalse(storedForms().contains("Gym shoot"))
        // The dialog stays open after a failed save.
        assertNotNull(screen.parentFragmentManager.findFragmentByTag("AddReleaseFormDialogFragment"))
    }

    /** A tap on [section] opens the document picker; it answers with a new file named [name]. */
    private fun pick(activity: Activity, section: View, name: String) {
        section.performClick()
        val shadow = shadowOf(activity)
        // Takes the recorded startActivityForResult call. Null means the tap opened no picker.
        val request = shadow.nextStartedActivityForResult ?: throw AssertionError("no picker opened")
        // Writes 2048 bytes to the cache dir, where it.toByte() wraps every 256, so index 256 is 0
        // again. The upload therefore has real content.
        val file = File(activity.cacheDir, name).apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // Returns RESULT_OK with the file's Uri for that request, the way the picker would answer.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun chooseDocumentType(screen: Fragment, type: String) {
        screen.requireView().findViewById<View>(R.id.releaseFormTypeText)!!.performClick()
        val sheets = screen.childFragmentManager
        // The option sheet lives in the dialog's child fragment manager, not the activity's.
        settle { sheets.findFragmentByTag("ChooseOptionDialogFragment")?.view != null }
        click(sheets.findFragmentByTag("ChooseOptionDialogFragment")!!.requireView(), type)
        // Waits until the chosen type shows in the type field, so the sheet's choice was applied.
        settle { screen.requireView().findViewById<TextView>(R.id.releaseFormTypeText)!!.text.toString() == type }
        assertEquals(type, screen.requireView().findViewById<TextView>(R.id.releaseFormTypeText)!!.text.toString())
    }

    /** Me -> General settings -> Privacy and safety -> Release forms -> add, once the screen shows. */
    private fun openAddReleaseForm(): Pair<AppCompatActivity, Fragment> {
        // setup moves the activity through create, start and resume. The controller is kept so
        // stopAll can stop it.
        controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller!!.get() as AppCompatActivity
        // Each menu step waits until its label is on screen before clicking it.
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "General settings") != null }
        click(activity.window.decorView, "General settings")
        val fragments = activity.supportFragmentManager
        settle { fragments.findFragmentByTag("UserGeneralSettingsFragment")?.view != null }
        // The privacy entry is reached by id rather than by its text.
        fragments.findFragmentByTag("UserGeneralSettingsFragment")!!.requireView().findViewById<View>(R.id.privacyMenu)!!.performClick()
        settle { find(activity.window.decorView, "Release forms") != null }
        click(activity.window.decorView, "Release forms")
        val list = { fragments.findFragmentByTag("ReleaseFormsFragment")?.view?.findViewById<RecyclerView>(R.id.releaseFormsList) }
        // The list must show both of the account's existing forms before the add button is tapped.
        settle { list()?.childCount == 2 }

        fragments.findFragmentByTag("ReleaseFormsFragment")!!.requireView().findViewById<View>(R.id.addReleaseForm)!!.performClick()
        settle { fragments.findFragmentByTag("AddReleaseFormDialogFragment")?.view != null }
        return activity to fragments.findFragmentByTag("AddReleaseFormDialogFragment")!!
    }

    /** The reference names of the creator's forms on the stand-in now. */
    private fun storedForms(): String = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl() + "v2/posts/person-tags/release-forms/list").header("Authorization", "Bearer $token")
            .post("""{"page":1,"limit":20,"search_term":""}""".toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.body!!.string() }

    /**
     * Depth-first search that matches text or contentDescription exactly. It returns the first
     * match in child order, or null.
     */
    private fun find(root: View, text: String): View? {
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        // Fails with the missing text in the message when nothing on screen shows it.
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Climbs to the nearest clickable ancestor, since the matched text view may not take
        // clicks itself. It stops at the root, whose parent is not a View.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
