/*
 * Opens the release forms list through MainMenuActivity, signed into a local BackendServer the
 * same way as the add-form test. The tests check the list's order and status text, a rename
 * through the row's actions sheet and rename dialog, and a search that filters the list and then
 * is closed. openReleaseForms returns the list fragment together with a lambda that fetches the
 * RecyclerView anew on each call, so each check sees the rows as they are then. storedForms
 * queries the server directly to confirm a rename was saved.
 */
package com.valvodor.loyalfanscreator.releaseforms.ui.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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
import unnamed.ApiHost
import java.time.Duration

/**
 * The release forms screen from the start: Me -> General settings -> Privacy and safety -> Release
 * forms lists the stand-in's forms, newest first, each row with its date and status line; a row's
 * actions -> Rename -> save renames the form on the stand-in and in the list; the search icon opens the
 * search bar, whose text lists the matching forms and whose close icon hides it and lists all again.
 */
@RunWith(RobolectricTestRunner::class)
class ReleaseFormsScreenJobTest {
    /**
     * Started fresh in signIn for each test and stopped in stopBackend.
     */
    private lateinit var backend: BackendServer
    /**
     * Bearer token from the login, reused by storedForms.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        // A JVM-wide system property that stopBackend clears, so it does not leak into later
        // tests.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // The login runs with a standalone OkHttpClient, outside the app. body!! throws if the
        // response has no body.
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().use { it.body!!.string() }
        // Reads response.token. A missing field throws and fails setup.
        token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is in place before openReleaseForms builds the
        // activity.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theReleaseFormsRowListsTheCreatorsForms() {
        val (_, list) = openReleaseForms()
        // Reads every row currently bound in the list. openReleaseForms has already waited for
        // two.
        val rows = (0 until list().childCount).map { list().getChildAt(it)!! }
        // Row order is checked as well as the titles.
        assertEquals(listOf("Studio session with Leo", "Beach shoot with Mia"),
            rows.map { it.findViewById<TextView>(R.id.releaseFormTitle)!!.text.toString() })
        val details = rows[1].findViewById<TextView>(R.id.releaseFormDetails)!!.text.toString()
        // The details text is passed as the assertion message, so a failure shows what the row
        // said.
        assertTrue(details, details.contains("Approved"))
    }

    @Test
    fun aFormIsRenamedFromItsActions() {
        val (screen, list) = openReleaseForms()
        // Opens the actions of the first row.
        list().getChildAt(0)!!.findViewById<View>(R.id.actionsButton)!!.performClick()
        val dialogs = screen.childFragmentManager
        // Both sheets live in the list fragment's child fragment manager.
        settle { dialogs.findFragmentByTag("ReleaseFormActionsBottomDialogFragment")?.view != null }
        dialogs.findFragmentByTag("ReleaseFormActionsBottomDialogFragment")!!.requireView().findViewById<View>(R.id.renameFormButton)!!.performClick()
        settle { dialogs.findFragmentByTag("RenameReleaseDialogFragment")?.view != null }
        val rename = dialogs.findFragmentByTag("RenameReleaseDialogFragment")!!.requireView()
        rename.findViewById<TextView>(R.id.referenceNameValue)!!.text = "Studio session with Leo and Ana"
        // Saving has to reach the server and come back into the list before the title changes.
        rename.findViewById<View>(R.id.saveNameButton)!!.performClick()

        // Read again on each poll, since the row view may be rebound after the rename.
        val title = { list().getChildAt(0)?.findViewById<TextView>(R.id.releaseFormTitle)?.text?.toString() }
        settle { title() == "Studio session with Leo and Ana" }
        assertEquals("Studio session with Leo and Ana", title())
        // Confirms the new name on the server, matched against the raw JSON body.
        assertTrue(storedForms().contains("Studio session with Leo and Ana"))
    }

    @Test
    fun theSearchListsTheMatchingFormsAndItsCloseIconAllAgain() {
        val (screen, list) = openReleaseForms()
        val view = screen.requireView()
        view.findViewById<View>(R.id.searchReleaseForm)!!.performClick()
        // The search icon must reveal the search bar.
        assertTrue(view.findViewById<View>(R.id.searchView)!!.isShown)
        view.findViewById<TextView>(R.id.searchInput)!!.text = "beach"
        // Advances the main looper clock by 400 ms, so any task the text change posted with a
        // delay up to that length gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Collects the titles of all rows currently bound in the list.
        val titles = { (0 until list().childCount).map { list().getChildAt(it)!!.findViewById<TextView>(R.id.releaseFormTitle)!!.text.toString() } }
        settle { titles() == listOf("Beach shoot with Mia") }
        assertEquals(listOf("Beach shoot with Mia"), titles())

        // The close icon of the search bar.
        view.findViewById<View>(R.id.clearSearch2)!!.performClick()
        // Waits until both forms are listed again.
        settle { titles().size == 2 }
        assertEquals(listOf("Studio session with Leo", "Beach shoot with Mia"), titles())
        // Closing must also hide the search bar.
        assertFalse(view.findViewById<View>(R.id.searchView)!!.isShown)
    }

    /** Me -> General settings -> Privacy and safety -> Release forms, once its list shows both forms. */
    private fun openReleaseForms(): Pair<androidx.fragment.app.Fragment, () -> RecyclerView> {
        // setup moves the activity through create, start and resume.
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "General settings") != null }
        click(activity.window.decorView, "General settings")
        val fragments = activity.supportFragmentManager
        settle { fragments.findFragmentByTag("UserGeneralSettingsFragment")?.view != null }
        fragments.findFragmentByTag("UserGeneralSettingsFragment")!!.requireView().findViewById<View>(R.id.privacyMenu)!!.performClick()
        settle { find(activity.window.decorView, "Release forms") != null }
        click(activity.window.decorView, "Release forms")

        val list = { fragments.findFragmentByTag("ReleaseFormsFragment")?.view?.findViewById<RecyclerView>(R.id.releaseFormsList) }
        // Waits until both of the account's forms are bound in the list.
        settle { list()?.childCount == 2 }
        // The !! inside the returned lambda is evaluated on each call. It throws only if the
        // fragment has no list view at that moment.
        return fragments.findFragmentByTag("ReleaseFormsFragment")!! to { list()!! }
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
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Climbs to the nearest clickable ancestor. It stops at the root, whose parent is not a
        // View.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
