/*
 * Follows a signed-in user through the real MainMenuActivity into the settings menu, against a
 * BackendServer holding one account. Before the activity exists, @Before logs in over HTTP and
 * stores the token in the app's default preferences. The test taps by visible text with find and
 * click, then checks the menu card's name and the Account section's rows. It then opens the
 * Security section and goes back. Every step waits with settle on a fragment tag or view content,
 * because each screen loads asynchronously.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.generalsettings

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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle
import unnamed.ApiHost
import unnamed.TwoFaOptionsFragment
import unnamed.UserGeneralSettingsFragment

/**
 * The settings menu job, as a signed-in user walks it from the main menu: the Me tab's "General
 * settings" opens the menu with the user's card, and its Account row opens that section's options.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsMenuJobTest {
    private lateinit var backend: BackendServer

    @Before
    fun signIn() {
        // Must run before the activity is built: ApiHost.PROPERTY points the app at this server's
        // base URL.
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // The token sits at response.token in the login reply, and parsing fails the setup if that
        // path is missing.
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is stored before the activity reads it.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // The property is process-wide, so it is cleared to keep this server's URL out of later
        // tests.
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theMeTabOpensTheMenuAndItsAccountSection() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        settle { false }
        click(activity.window.decorView, "Me")
        // The Me tab stores the signed-in account (GET me) that the menu's card shows.
        val prefs = activity.getSharedPreferences(activity.packageName + "_preferences", 0)
        // The uuid key is read with an empty default, so the wait ends only once a non-empty uuid
        // has been stored.
        settle { find(activity.window.decorView, "General settings") != null && !prefs.getString(".loggedInUserUuid.key", "").isNullOrEmpty() }
        click(activity.window.decorView, "General settings")

        val fragments = activity.supportFragmentManager
        // The menu counts as ready when its card shows "@creator". The fragment's view alone is
        // not enough, because the card fills in after the account load.
        settle { (fragments.findFragmentByTag("UserGeneralSettingsFragment")?.view as ViewGroup?)?.let { find(it, "@creator") } != null }
        // The cast fails the test if the tag holds any other fragment type.
        val menu = fragments.findFragmentByTag("UserGeneralSettingsFragment") as UserGeneralSettingsFragment
        assertEquals("Creator", menu.requireView().findViewById<TextView>(R.id.userName)!!.text.toString())

        menu.requireView().findViewById<View>(R.id.accountMenu)!!.performClick()
        // At least two rows must be attached before they are read, since childCount counts only
        // row views already laid out.
        settle { (fragments.findFragmentByTag("SettingsMenuOptionsFragment")?.view?.findViewById<RecyclerView>(R.id.menuOptionsList)?.childCount ?: 0) >= 2 }
        // The Account section is found under the SettingsMenuOptionsFragment tag but held as a
        // TwoFaOptionsFragment, so the cast fails if that tag holds anything else.
        val section = fragments.findFragmentByTag("SettingsMenuOptionsFragment") as TwoFaOptionsFragment
        val root = section.requireView()
        assertEquals("Account", root.findViewById<TextView>(R.id.toolbarTitle)!!.text.toString())
        val list = root.findViewById<RecyclerView>(R.id.menuOptionsList)!!
        // Row texts in display order, taken from each row's menuItem view.
        val rows = (0 until list.childCount).map { (list.getChildAt(it)!!.findViewById<TextView>(R.id.menuItem))!!.text.toString() }
        assertEquals(listOf("Account settings", "Security"), rows)

        // The Security row opens the next section of the menu on top.
        list.getChildAt(1)!!.findViewById<View>(R.id.menuItem)!!.performClick()
        // The Security title is compared with its string resource, not a literal.
        val securityTitle = activity.getString(R.string.account_security_text)
        // Security reuses the same tag, so the wait is on the title under that tag changing, not
        // on the tag appearing.
        settle { (fragments.findFragmentByTag("SettingsMenuOptionsFragment") as TwoFaOptionsFragment?)?.view?.findViewById<TextView>(R.id.toolbarTitle)?.text?.toString() == securityTitle }
        val security = fragments.findFragmentByTag("SettingsMenuOptionsFragment") as TwoFaOptionsFragment
        // An identity check: the Security section is a new fragment instance, not the Account
        // instance retitled.
        assertTrue(security !== section)
        assertEquals(securityTitle, security.requireView().findViewById<TextView>(R.id.toolbarTitle)!!.text.toString())

        // The toolbar's back button closes the section and shows the one below again.
        security.requireView().findViewById<View>(R.id.backButton)!!.performClick()
        // After back, the tag resolves again to the very Account instance kept from before.
        settle { fragments.findFragmentByTag("SettingsMenuOptionsFragment") === section }
        assertTrue(fragments.findFragmentByTag("SettingsMenuOptionsFragment") === section)
    }

    /** The first view under [root] that shows [text] (or has it as its content description). */
    private fun find(root: View, text: String): View? {
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Climbs to the nearest clickable ancestor of the matched view, since the matched text view
     * may not take clicks itself. Text that nothing shows fails with an AssertionError.
     */
    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
