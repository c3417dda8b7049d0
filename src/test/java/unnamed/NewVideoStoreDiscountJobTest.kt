/*
 * Drives the signed-in main menu under Robolectric against a local backend server to check the
 * discount screen for one store video. signIn logs in over HTTP and saves the token in the app's
 * default shared preferences, and each test then builds MainMenuActivity. openScreen stacks the
 * discounts summary and then the new video store discount screen, with the "Workout session" video
 * as its argument. Tests click views, poll with settle until the UI or the server's JSON shows the
 * change, and then assert on row texts, adapter contents or server data. Each test pauses and
 * stops its activity in a finally block, so pending main-looper work runs before tearDown stops
 * the server.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.time.Duration

/**
 * Giving a store video more discounts in the signed-in app: the video store's new discount action
 * opens the new video store discount screen with that video, over the discounts summary; the
 * subscribers button adds a subscribers discount; confirm sends it for the video, and the summary
 * reloads.
 */
@RunWith(RobolectricTestRunner::class)
class NewVideoStoreDiscountJobTest {

    /**
     * JUnit makes a fresh instance for each test method, so every test gets its own server with
     * this one account. The server starts as the instance is constructed, before signIn runs, and
     * tearDown stops it.
     */
    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
    /**
     * Set by signIn. post checks isInitialized, so the login request itself goes out without an
     * Authorization header.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        // Points ApiHost.PROPERTY at this server's base URL before any activity is built; tearDown
        // clears it again.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // The token is read from response.token. If that field is missing, the call throws here
        // and the test fails during setup.
        token = JsonParser.parseString(post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Saved under ".accessToken.key" in the default preferences file (package name plus
        // "_preferences", mode 0 for private). commit writes synchronously, so the token is stored
        // before the activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun tearDown() {
        // Clears the property before stopping the server, so the next test starts without a stale
        // host.
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aSubscribersDiscountIsGivenToTheSummarysVideo() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // take fragments at once.
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get() as AppCompatActivity
        try {
            val screen = openScreen(activity)
            val summary = activity.supportFragmentManager.findFragmentByTag("DiscountsSummaryFragment")!!
            // The count text is captured before any change. The final check only needs it to
            // differ, not to equal a given number.
            val countBefore = row(summary.requireView(), "Workout session")!!.findViewById<TextView>(R.id.discountsCount)!!.text.toString()
            // Before anything is added, the screen lists just the one video passed in, shows its
            // error view and keeps confirm disabled.
            assertEquals(listOf("Workout session"), texts(screen, R.id.rvDiscountsVideos, R.id.videoTitle))
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.viewError)!!.visibility)
            assertFalse(screen.findViewById<View>(R.id.btnDiscountsConfirm)!!.isEnabled)

            // One click adds a "Subscribers" discount row. The error view then hides and confirm
            // becomes enabled.
            screen.findViewById<View>(R.id.btnDiscountsSubscribers)!!.performClick()
            settle { texts(screen, R.id.rvDiscounts, R.id.discountName).isNotEmpty() }
            assertEquals(listOf("Subscribers"), texts(screen, R.id.rvDiscounts, R.id.discountName))
            assertEquals(View.GONE, screen.findViewById<View>(R.id.viewError)!!.visibility)
            assertTrue(screen.findViewById<View>(R.id.btnDiscountsConfirm)!!.isEnabled)

            screen.findViewById<View>(R.id.btnDiscountsConfirm)!!.performClick()
            // Polls the server rather than the UI until the video's discounts include "SUBSCRIBER
            // 10".
            settle { videoDiscounts("Workout session").contains("SUBSCRIBER 10") }
            // The video already carried "FOLLOWER 20" in the server's data. Sorting makes the
            // comparison independent of the order the server returns.
            assertEquals(listOf("FOLLOWER 20", "SUBSCRIBER 10"), videoDiscounts("Workout session").sorted())
            // The summary hears of it and shows the video's new count.
            settle { row(summary.requireView(), "Workout session")!!.findViewById<TextView>(R.id.discountsCount)!!.text.toString() != countBefore }
            // Passes only once the summary row's count text has changed from the value captured at
            // the start.
            assertTrue(row(summary.requireView(), "Workout session")!!.findViewById<TextView>(R.id.discountsCount)!!.text.toString() != countBefore)
        } finally {
            // Pausing and stopping, then idling the looper, runs pending callbacks before tearDown
            // stops the server.
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aDiscountIsRemovedOnlyOnceItsDeletionIsConfirmed() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get() as AppCompatActivity
        try {
            val screen = openScreen(activity)
            // The two clicks add FOLLOWER and then SUBSCRIBER, and the adapter's list keeps that
            // order.
            screen.findViewById<View>(R.id.btnDiscountsFollowers)!!.performClick()
            screen.findViewById<View>(R.id.btnDiscountsSubscribers)!!.performClick()
            settle { discountTypes(screen).size == 2 }
            assertEquals(listOf("FOLLOWER", "SUBSCRIBER"), discountTypes(screen))

            // Tapping delete opens ConfirmationMessageDialogFragment, which dialog() looks up by
            // its tag.
            deleteButtonOf(screen, "Followers").performClick()
            settle { dialog(activity)?.view != null }
            // The negative button dismisses the dialog. After 200 ms of looper time, both
            // discounts are still present.
            dialog(activity)!!.requireView().findViewById<View>(R.id.negativeButton)!!.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertEquals(listOf("FOLLOWER", "SUBSCRIBER"), discountTypes(screen))

            deleteButtonOf(screen, "Followers").performClick()
            settle { dialog(activity)?.view != null }
            // The positive button removes only the Followers discount, leaving SUBSCRIBER alone.
            dialog(activity)!!.requireView().findViewById<View>(R.id.positiveButton)!!.performClick()
            settle { discountTypes(screen).size == 1 }
            assertEquals(listOf("SUBSCRIBER"), discountTypes(screen))
        } finally {
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aDiscountsPercentageIsChangedOnTheDiscountForm() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get() as AppCompatActivity
        try {
            val screen = openScreen(activity)
            screen.findViewById<View>(R.id.btnDiscountsSubscribers)!!.performClick()
            // A new subscribers discount starts at "10%"; the settle waits for that single row.
            settle { texts(screen, R.id.rvDiscounts, R.id.discountPercent) == listOf("10%") }
            val list = screen.findViewById<ViewGroup>(R.id.rvDiscounts)!!
            // The edit button of the first child row opens NewGlobalDiscountFragment, found by its
            // tag below.
            list.getChildAt(0)!!.findViewById<View>(R.id.editDiscountButton)!!.performClick()
            settle { (activity.supportFragmentManager.findFragmentByTag("NewGlobalDiscountFragment") as? NewGlobalDiscountFragment)?.view != null }
            val form = activity.supportFragmentManager.findFragmentByTag("NewGlobalDiscountFragment")!!.requireView()
            // This opens an AlertDialog of percentages. The next settle waits until its adapter
            // holds 14 entries before picking one.
            form.findViewById<View>(R.id.flSelectDiscount)!!.performClick()
            settle { (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.listView?.adapter?.count == 14 }
            (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView.performItemClick(null, 8, 8L)
            // Confirm becomes enabled once the entry at position 8 is chosen; the test expects
            // that choice to show as "45%".
            settle { form.findViewById<View>(R.id.btnConfirm)!!.isEnabled }
            form.findViewById<View>(R.id.btnConfirm)!!.performClick()
            settle { texts(screen, R.id.rvDiscounts, R.id.discountPercent) == listOf("45%") }
            assertEquals(listOf("45%"), texts(screen, R.id.rvDiscounts, R.id.discountPercent))
            // Confirming also removes the form fragment from the fragment manager.
            assertNull(activity.supportFragmentManager.findFragmentByTag("NewGlobalDiscountFragment"))
        } finally {
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theSummarysBackButtonClosesIt() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get() as AppCompatActivity
        try {
            val summary = DiscountsSummaryFragment()
            // The summary is added on its own here, with no discount screen over it.
            FragmentNavigation.addFragmentSlideRight(activity, summary, "DiscountsSummaryFragment")
            settle { row(summary.requireView(), "Workout session") != null }
            // The summary's actionButton removes it, which leaves no fragment under its tag.
            summary.requireView().findViewById<View>(R.id.actionButton)!!.performClick()
            settle { activity.supportFragmentManager.findFragmentByTag("DiscountsSummaryFragment") == null }
            assertNull(activity.supportFragmentManager.findFragmentByTag("DiscountsSummaryFragment"))
        } finally {
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Over the summary, as the video store's new discount action does for the "Workout session" video. */
    private fun openScreen(activity: AppCompatActivity): View {
        val summary = DiscountsSummaryFragment()
        FragmentNavigation.addFragmentSlideRight(activity, summary, "DiscountsSummaryFragment")
        // Waits until the summary's list has loaded the video, so the discount screen opens over a
        // filled summary.
        settle { row(summary.requireView(), "Workout session") != null }
        // Fetches page 1 of the store videos with an empty search, the same request videoDiscounts
        // makes.
        val data = JsonParser.parseString(post("v2/video-price-rules/list/videos", """{"search":"","page":1}""")).asJsonObject["data"].asJsonArray
        // Uses first, so the call throws if the server has no video of that title.
        val video = data.map { it.asJsonObject["post"] }.first { it.asJsonObject["title"].asString == "Workout session" }
        // The app's own Gson turns the JSON into a PostModel, which goes into the argument bundle
        // as a parcelable list under "selectedVideos.key".
        val videos = arrayListOf(GsonFactory.createGson(AppEnvironment()).fromJson(video, PostModel::class.java))
        FragmentNavigation.addFragmentSlideRight(activity, NewVideoStoreDiscountFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList("selectedVideos.key", videos) }
        }, "NewVideoStoreDiscountFragment")
        // Waits for the fragment's view, then for its video rows to appear.
        settle { activity.supportFragmentManager.findFragmentByTag("NewVideoStoreDiscountFragment")?.view != null }
        val screen = activity.supportFragmentManager.findFragmentByTag("NewVideoStoreDiscountFragment")!!.requireView()
        settle { texts(screen, R.id.rvDiscountsVideos, R.id.videoTitle).isNotEmpty() }
        return screen
    }

    /** The discounts the screen holds, by type (the list shows as many rows as fit). */
    private fun discountTypes(screen: View) =
        (screen.findViewById<RecyclerView>(R.id.rvDiscounts)!!.adapter as DiscountsAdapter).currentList.map { it.discountType }

    /**
     * Returns null while no confirmation dialog is shown, which the callers' `?.view != null`
     * checks rely on.
     */
    private fun dialog(activity: AppCompatActivity) =
        activity.supportFragmentManager.findFragmentByTag("ConfirmationMessageDialogFragment")

    /**
     * Searches only the rows currently laid out as children. first throws if no row shows that
     * name.
     */
    private fun deleteButtonOf(screen: View, name: String): View {
        val list = screen.findViewById<ViewGroup>(R.id.rvDiscounts)!!
        return (0 until list.childCount).map { list.getChildAt(it)!! }
            .first { it.findViewById<TextView>(R.id.discountName)!!.text.toString() == name }
            .findViewById(R.id.deleteDiscountButton)!!
    }

    /** The stand-in's discounts of the store video of that title, as "TYPE percent". */
    private fun videoDiscounts(title: String): List<String> {
        val data = JsonParser.parseString(post("v2/video-price-rules/list/videos", """{"search":"","page":1}""")).asJsonObject["data"].asJsonArray
        // Returns an empty list when no video has that title. settle treats that as not done yet
        // rather than failing.
        val entry = data.map { it.asJsonObject }.firstOrNull { it["post"].asJsonObject["title"].asString == title } ?: return emptyList()
        // Each discount becomes its type and whole percent joined by a space, for example
        // "SUBSCRIBER 10".
        return entry["discounts"].asJsonArray.map { it.asJsonObject["type"].asString + " " + it.asJsonObject["discount_percent"].asInt }
    }

    /**
     * Sends a JSON POST synchronously on the test thread, adding the bearer token only once signIn
     * has set it. The body is returned as a string whatever the status code.
     */
    private fun post(path: String, json: String): String {
        val request = Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
        if (::token.isInitialized) request.header("Authorization", "Bearer $token")
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    /**
     * Looks in root's R.id.recyclerView. Rows without a videoTitle view are skipped by the safe
     * calls, and the result is null if no laid-out row shows the title.
     */
    private fun row(root: View, title: String): View? {
        val list = root.findViewById<ViewGroup>(R.id.recyclerView)!!
        return (0 until list.childCount).map { list.getChildAt(it)!! }
            .firstOrNull { it.findViewById<TextView>(R.id.videoTitle)?.text?.toString() == title }
    }

    /**
     * Every child must hold a textId TextView, or the !! throws. Inside settle, runCatching treats
     * that throw as not done.
     */
    private fun texts(root: View, listId: Int, textId: Int): List<String> {
        val list = root.findViewById<ViewGroup>(listId)!!
        return (0 until list.childCount).map { list.getChildAt(it)!!.findViewById<TextView>(textId)!!.text.toString() }
    }

    /**
     * Polls for up to 15 s of real time. Each round advances the main looper by 20 ms, checks done
     * (a throw counts as false), then sleeps 10 ms so work on other threads can progress. On
     * timeout it returns silently, and the next assertion reports the failure.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(10)
        }
    }
}
