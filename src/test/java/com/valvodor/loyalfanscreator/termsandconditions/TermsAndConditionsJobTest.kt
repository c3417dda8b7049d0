/*
 * Signs in over HTTP against a BackendServer started for each test and sets ApiHost.PROPERTY to
 * its base URL. It also stores the token in the default preferences before the main screen is
 * built. The test then walks from the Me tab to the terms screen and switches to the second tab
 * for the privacy policy, then presses accept, after which the terms fragment must be gone. The
 * shown document is read from the argument of the HtmlContentFragment in the screen's child
 * container, not from rendered HTML. The property is cleared after each test.
 */
package com.valvodor.loyalfanscreator.termsandconditions

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle
import unnamed.ApiHost
import unnamed.HtmlContentFragment
import unnamed.TermsAndConditionsFragment

/**
 * The terms job from the Me tab: "Terms and conditions" shows the EULA, a tab shows the privacy
 * policy, and accepting closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class TermsAndConditionsJobTest {
    private lateinit var backend: BackendServer

    @Before
    fun signIn() {
        // addAccount registers the credentials the login below posts; start() returns the server,
        // so its base URL can be read.
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        // Set before any activity is built, so it is already in place for the screen's first
        // requests.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // The token sits at response.token in the login JSON; a missing field throws and fails the
        // test.
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the token is stored before the test builds the
        // activity.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Cleared before the server stops, so no later test finds the property pointing at a
        // stopped server.
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theTermsShowByTabAndAcceptingCloses() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        // The condition never holds, so this just waits out settle's full time before the Me tab
        // is clicked, letting start-up work run.
        settle { false }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Terms and conditions") != null }
        click(activity.window.decorView, "Terms and conditions")

        // A lambda, so each call looks the fragment up again; the nullable cast yields null once
        // the screen is removed.
        val terms = { activity.supportFragmentManager.findFragmentByTag("TermsAndConditionsFragment") as TermsAndConditionsFragment? }
        // document() stays null until the content fragment is attached with its argument.
        settle { document(terms()) != null }
        // Compared with the string resource itself, so the screen must pass eula_html through
        // unchanged.
        assertEquals(activity.getString(R.string.eula_html), document(terms()))

        val tabs = terms()!!.requireView().findViewById<TabLayout>(R.id.termsTabs)!!
        // Index 1 is the second tab, which the test expects to show the privacy policy.
        tabs.getTabAt(1)!!.select()
        // Waits for the content to change, since the EULA fragment may still be in the container
        // right after select().
        settle { document(terms()) == activity.getString(R.string.privacy_policy_html) }
        assertEquals(activity.getString(R.string.privacy_policy_html), document(terms()))

        terms()!!.requireView().findViewById<View>(R.id.acceptButton)!!.performClick()
        // Accepting must remove the fragment from the manager, so the lookup then returns null.
        settle { terms() == null }
        assertNull(terms())
    }

    /** The document the screen shows now (its content fragment's argument). */
    private fun document(screen: Fragment?): String? =
        (screen?.childFragmentManager?.findFragmentById(R.id.fragmentContainer) as HtmlContentFragment?)
            ?.arguments?.getString("hcf.htmlContent.key")

    /**
     * Depth-first search where the first match wins; a match is exact text or content description,
     * and hidden views are included.
     */
    private fun find(root: View, text: String): View? {
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Climbs to the first clickable ancestor, because the found label may be a plain TextView
        // inside a clickable row.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
