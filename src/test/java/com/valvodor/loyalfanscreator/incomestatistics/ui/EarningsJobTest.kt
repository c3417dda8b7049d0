/*
 * Walks a signed-in user from the main menu to the earnings screen and checks the summary rows and
 * the payout history against a local BackendServer with one account. Before each test the server
 * starts and its base URL is published under ApiHost.PROPERTY. A login call then fetches a token,
 * which is written to the app's default shared preferences, so the activity starts already signed
 * in. The test navigates by visible text with find and click, waits with settle for each screen,
 * and reads list rows with rows. After pauses and stops the activity before clearing the property
 * and stopping the server.
 */
package com.valvodor.loyalfanscreator.incomestatistics.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.valvodor.loyalfanscreator.R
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
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle
import unnamed.ApiHost

/**
 * The earnings job from the main menu: Me -> General settings -> Earnings shows today's income by
 * type from the stand-in, and its History tab the payouts with their status.
 */
@RunWith(RobolectricTestRunner::class)
class EarningsJobTest {
    private lateinit var backend: BackendServer
    /**
     * Null until the test builds the activity, so teardown can tell whether there is an activity
     * to stop.
     */
    private var mainMenu: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        // Set before any activity exists and cleared in stopBackend, so the value does not carry
        // over into other test classes.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // The token is nested as response.token in the login answer; if either field is missing
        // this line throws and setup fails.
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, unlike apply, so the token is stored before the activity is
        // built.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // If the test failed before building the activity, the ?. calls skip this step and
        // teardown still reaches backend.stop.
        mainMenu?.pause()?.stop()
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theEarningsRowShowsTheSummaryAndThePayouts() {
        mainMenu = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = mainMenu!!.get() as AppCompatActivity
        // The main menu fills in asynchronously, so each tap first waits for its target text to
        // appear.
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "General settings") != null }
        click(activity.window.decorView, "General settings")
        val fragments = activity.supportFragmentManager
        settle { fragments.findFragmentByTag("UserGeneralSettingsFragment")?.view != null }
        // The earnings row is clicked by its view id inside the settings fragment, found by tag,
        // rather than by text.
        fragments.findFragmentByTag("UserGeneralSettingsFragment")!!.requireView().findViewById<View>(R.id.earningsMenu)!!.performClick()

        val screen = { fragments.findFragmentByTag("IncomeStatisticsFragment")?.view }
        val list = { id: Int -> screen()?.findViewById<RecyclerView>(id) }
        // childCount counts only rows that are laid out, so settle waits until all three summary
        // rows are bound.
        settle { (list(R.id.incomeSummaryList)?.childCount ?: 0) == 3 }
        assertEquals(listOf("subscriptions $240.00", "tips $75.50", "messages $30.00"), rows(list(R.id.incomeSummaryList)!!, R.id.incomeTypeText, R.id.incomeAmountText))

        // Tab index 1 is History; selecting it fills recyclerView with the payouts that are read
        // below.
        screen()!!.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        settle { (list(R.id.recyclerView)?.childCount ?: 0) == 2 }
        assertEquals(listOf("March payout $420.50", "April payout $388.00"), rows(list(R.id.recyclerView)!!, R.id.paymentTitle, R.id.historyAmount))
        // A paid payout reads "Paid", any other status "Processing".
        assertEquals(listOf("March payout Paid", "April payout Processing"), rows(list(R.id.recyclerView)!!, R.id.paymentTitle, R.id.paymentStatusText))
    }

    /** Each row's two texts, joined by a space. */
    private fun rows(list: RecyclerView, first: Int, second: Int) = (0 until list.childCount).map {
        val row = list.getChildAt(it)!!
        // Both text views must exist in every row, otherwise !! throws. For example, "tips" and
        // "$75.50" give "tips $75.50".
        row.findViewById<TextView>(first)!!.text.toString() + " " + row.findViewById<TextView>(second)!!.text
    }

    private fun find(root: View, text: String): View? {
        // Pre-order depth-first search: a view that matches by text or content description wins
        // over its children, and siblings are tried in child order.
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // The matched text is often a label inside a clickable container, so the walk climbs
        // parents until it reaches a clickable view or the top of the tree.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
