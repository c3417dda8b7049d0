/*
 * Opens the main menu activity under Robolectric as a signed-in user and goes Me, then "Recorded
 * lives", then taps the first recording's video container. It waits until VideoPlayerFragment
 * exists with a player attached and checks that the current media item's URI ends in ".mp4". It
 * then taps the close button and waits until the fragment is gone. Sign-in is a login POST to the
 * test server, with the token written into the default shared preferences before the activity is
 * built.
 */
package com.valvodor.loyalfanscreator.videoplayer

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
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.VideoPlayerFragment

/**
 * The video player, as a signed-in user opens it: Me -> "Recorded lives" -> a recording's play
 * button shows it full screen in the player, which has the recording's address as its media item;
 * its close button takes it away again.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerJobTest {

    /**
     * Stopped in tearDown after the activity.
     */
    private val backend = SignedInBackend()

    /**
     * Null unless the test built the activity; tearDown stops it only when set.
     */
    private var screen: org.robolectric.android.controller.ActivityController<MainMenuActivity>? = null

    @After
    fun tearDown() {
        // The activity is stopped before the server, so its screens stop calling a server that is
        // gone.
        screen?.pause()?.stop()
        backend.stop()
    }

    @Test
    fun aRecordedLiveOpensInThePlayerAndCloses() {
        // Read for its side effect, so the app uses the test server before the activity is built.
        backend.retrofit
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is stored before the activity reads it.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()

        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Recorded lives") != null }
        click(activity.window.decorView, "Recorded lives")
        val fragments = activity.supportFragmentManager
        // The list fills asynchronously; the test waits for at least one row before taking the
        // first one.
        settle { (fragments.findFragmentByTag("LiveRecordingFragment")?.view?.findViewById<RecyclerView>(R.id.liveRecordingList)?.childCount ?: 0) > 0 }
        val list = fragments.findFragmentByTag("LiveRecordingFragment")!!.requireView().findViewById<RecyclerView>(R.id.liveRecordingList)!!
        list.getChildAt(0).findViewById<View>(R.id.videoContainer)!!.performClick()

        // The binding, the player view and the player are all set asynchronously, so each may
        // still be null while polling.
        settle { (fragments.findFragmentByTag("VideoPlayerFragment") as VideoPlayerFragment?)?.binding?.playerView?.player != null }
        val player = (fragments.findFragmentByTag("VideoPlayerFragment") as VideoPlayerFragment).binding!!.playerView.player!!
        // A null URI becomes the text "null", so a missing media item fails the check instead of
        // throwing.
        assertEquals(true, player.currentMediaItem?.localConfiguration?.uri.toString().endsWith(".mp4"))

        (fragments.findFragmentByTag("VideoPlayerFragment") as VideoPlayerFragment).binding!!.ibCancel.performClick()
        // Closing removes the fragment asynchronously, so the test polls until the tag no longer
        // resolves.
        settle { fragments.findFragmentByTag("VideoPlayerFragment") == null }
        assertNull(fragments.findFragmentByTag("VideoPlayerFragment"))
    }

    /** The first view under [root] that shows [text] (or has it as its content description). */
    private fun find(root: View, text: String): View? {
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Walks up from the matching view to the nearest clickable ancestor, or to the topmost view if
     * none is clickable. A missing label fails the test with that text.
     */
    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
