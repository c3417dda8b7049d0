package com.valvodor.loyalfanscreator.liverecordedvideos.ui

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.LiveRecordedVideosFilterDialog

/**
 * The recorded lives job, as a signed-in user walks it from the main menu: the Me tab's "Recorded lives"
 * lists the stand-in's recordings, newest first, the filter sheet sorts and filters them, and a
 * confirmed delete removes one from the backend and the list.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRecordedVideosJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    /** Signs the creator in on the stand-in and stores the token where the app reads it. */
    private fun signIn() {
        backend.retrofit
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @Test
    fun theMeTabListsTheRecordedLivesAndTheFilterSortsThem() {
        signIn()
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        settle { false }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Recorded lives") != null }
        click(activity.window.decorView, "Recorded lives")

        val fragments = activity.supportFragmentManager
        // Seeded: rec-1 (20:50, posted), rec-2 (10:40), rec-3 (01:35, the newest).
        settle { durations(fragments.findFragmentByTag("LiveRecordingFragment")?.view).size == 3 }
        val screen = fragments.findFragmentByTag("LiveRecordingFragment")!!
        assertEquals(listOf("01:35", "10:40", "20:50"), durations(screen.view))

        screen.requireView().findViewById<View>(R.id.filterActions)!!.performClick()
        settle { screen.childFragmentManager.findFragmentByTag("recorded.videos.filter.dialog.tag")?.view != null }
        val sheet = screen.childFragmentManager.findFragmentByTag("recorded.videos.filter.dialog.tag") as LiveRecordedVideosFilterDialog
        sheet.binding.filterDuration.isChecked = true
        sheet.binding.filterDescending.isChecked = true
        sheet.binding.filterNotPosted.isChecked = true
        sheet.binding.applyFilters.performClick()

        settle { durations(screen.view) == listOf("10:40", "01:35") }
        assertEquals(listOf("10:40", "01:35"), durations(screen.view))

        // Deleting the first row asks first; confirmed, the recording is gone from the backend and the list.
        val list = screen.requireView().findViewById<RecyclerView>(R.id.liveRecordingList)!!
        list.getChildAt(0).findViewById<View>(R.id.deleteButton)!!.performClick()
        settle { fragments.findFragmentByTag("ConfirmationMessageDialogFragment")?.view != null }
        click(fragments.findFragmentByTag("ConfirmationMessageDialogFragment")!!.requireView(), "Delete")
        settle { durations(screen.view) == listOf("01:35") }
        assertEquals(listOf("01:35"), durations(screen.view))
        val left = backend.api(unnamed.RecordedVideosApi::class.java).loadVideos(1, "created_at", "desc").blockingGet()
        assertEquals(listOf("rec-3", "rec-1"), left.videos.map { it.uid })
    }

    /** The duration texts of the list's rows, top to bottom. */
    private fun durations(root: View?): List<String> {
        val list = root?.findViewById<RecyclerView>(R.id.liveRecordingList) ?: return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.videoDuration)!!.text.toString() }
    }

    /** The first view under [root] that shows [text] (or has it as its content description). */
    private fun find(root: View, text: String): View? {
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
