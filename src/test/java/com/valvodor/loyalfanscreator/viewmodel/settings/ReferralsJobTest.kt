/*
 * Runs the signed-in creator's path from MainMenuActivity to the referrals screen under
 * Robolectric, then checks the referral link, its QR image and the copy to the clipboard. signIn
 * starts a BackendServer with one account and points ApiHost's property at it. It then logs in
 * over plain OkHttp and stores the returned token in the app's default preferences, so the
 * activity starts signed in. The test moves from screen to screen with find and click, calling
 * settle between steps because each screen loads off the main thread. stopBackend undoes all of
 * this in reverse.
 */
package com.valvodor.loyalfanscreator.viewmodel.settings

import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle
import unnamed.ApiHost

/**
 * The referrals job from the settings menu (Promo tools -> Referrals): the signed-in creator's
 * referral link shows with its QR code, and its copy button puts it on the clipboard.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralsJobTest {
    private lateinit var backend: BackendServer
    /**
     * Nullable so stopBackend can skip the activity when a test failed before building it.
     */
    private var mainMenu: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        // Set before the activity is built and cleared in stopBackend, so the property only holds
        // this test's server URL while the test runs.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // The credentials match the account added above; a failed login makes body!! or the JSON
        // lookups throw, which fails setup.
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is stored under ".accessToken.key" before the
        // activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // The safe calls skip pause and stop when no activity was built.
        mainMenu?.pause()?.stop()
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theReferralsRowShowsAndCopiesTheCreatorsLink() {
        // setup() takes the activity through create, start and resume.
        mainMenu = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = mainMenu!!.get() as AppCompatActivity
        // settle returns after its deadline even if the condition never holds, so a missing "Me"
        // then surfaces as click's AssertionError.
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        // The Me tab stores the signed-in account, whose id the referral link carries.
        val prefs = activity.getSharedPreferences(activity.packageName + "_preferences", 0)
        // The uuid wait matters because the expected link below is built from it; an empty uuid
        // would make the assertion compare against the bare prefix.
        settle { find(activity.window.decorView, "General settings") != null && !prefs.getString(".loggedInUserUuid.key", "").isNullOrEmpty() }
        click(activity.window.decorView, "General settings")
        val fragments = activity.supportFragmentManager
        settle { fragments.findFragmentByTag("UserGeneralSettingsFragment")?.view != null }
        fragments.findFragmentByTag("UserGeneralSettingsFragment")!!.requireView().findViewById<View>(R.id.promoToolsMenu)!!.performClick()
        // A lambda, so each call looks the fragment up again; a value captured now would stay null
        // if the fragment is added later.
        val list = { fragments.findFragmentByTag("SettingsMenuOptionsFragment")?.view?.findViewById<RecyclerView>(R.id.menuOptionsList) }
        // The list has no child views until the adapter binds rows, so "Referrals" can't be found
        // before this.
        settle { (list()?.childCount ?: 0) >= 1 }
        click(list()!!, "Referrals")

        val screen = { fragments.findFragmentByTag("ReferralsProgramFragment")?.view }
        settle { screen()?.findViewById<EditText>(R.id.referralsCreatorsUrl)?.text?.isNotEmpty() == true }
        val link = screen()!!.findViewById<EditText>(R.id.referralsCreatorsUrl)!!.text.toString()
        // The link is the fixed register URL plus the stored uuid, so a uuid "abc" gives
        // "...register?ref=abc".
        assertEquals("https://www.creators.example/register?ref=" + prefs.getString(".loggedInUserUuid.key", ""), link)
        assertNotNull(screen()!!.findViewById<ImageView>(R.id.creatorsLinkQrImage)!!.drawable)

        screen()!!.findViewById<View>(R.id.copyCreatorsLink)!!.performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertTrue(clipboard.hasPrimaryClip())
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /**
     * Depth-first, checking each view before its children: returns the first view whose text or
     * content description equals the given string exactly, or null.
     */
    private fun find(root: View, text: String): View? {
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Text often sits in a non-clickable child of a clickable row, so this climbs to the
        // nearest clickable ancestor; at the top, where the parent isn't a View, it clicks the
        // last view reached.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
