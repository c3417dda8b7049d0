/*
 * Drives the recorded-lives download from tap to saved file under Robolectric. It signs in over
 * HTTP and stores the token in the default shared preferences under the access-token key. It then
 * taps through the main screen to the first recording's download button and starts the service
 * itself from the intent that tap queued. The shadow content resolver captures both the MediaStore
 * insert and the bytes written to the new row's URI. The assertions check the entry's name, MIME
 * type and contents, and that the service's queue drained.
 */
package com.valvodor.loyalfanscreator.service

import android.content.ContentUris
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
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
import org.robolectric.Shadows.shadowOf
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle

/**
 * Downloads: a recorded live's download button (Me -> Recorded lives) starts the download service, which
 * takes a download token for the recording from the backend stand-in, fetches its original and saves it
 * through MediaStore in the video collection, then empties its queue and stops.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadMediaContentJobTest {

    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own signed-in
     * backend, which tearDown stops.
     */
    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aRecordedLivesOriginalIsSavedToTheVideoCollection() {
        backend.retrofit
        // Signs in with a plain OkHttp client straight against the server's login endpoint,
        // outside the app; the !! fails the test if the response has no body.
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // The token sits at response.token in the login JSON; a missing field throws and fails the
        // test here.
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the token is stored before the activity is built
        // below.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
        val resolver = shadowOf(app.contentResolver)
        val saved = ByteArrayOutputStream()
        // Any bytes the service writes to the video row with id 1 land in saved, which the last
        // assertions read back.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), saved)

        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Recorded lives") != null }
        click(activity.window.decorView, "Recorded lives")
        // A lambda rather than a value, because the fragment and its list exist only after the
        // click, so each poll looks them up again.
        val list = { activity.supportFragmentManager.findFragmentByTag("LiveRecordingFragment")?.view?.findViewById<RecyclerView>(R.id.liveRecordingList) }
        // childCount counts only attached rows, so this waits until at least one row is laid out.
        settle { (list()?.childCount ?: 0) > 0 }
        // The newest recording, rec-3, is the first row.
        list()!!.getChildAt(0).findViewById<View>(R.id.downloadButton)!!.performClick()

        // Under Robolectric the click only records the service start; the test builds the service
        // from that recorded intent.
        val intent = shadowOf(app).nextStartedService
        // create() runs onCreate, then startCommand(0, 1) delivers the intent as the first start
        // with startId 1.
        val service = Robolectric.buildService(DownloadMediaContentService::class.java, intent).create().startCommand(0, 1).get()
        // Waiting on the queue alone could pass before anything is queued or saved; the insert
        // check requires that the save reached MediaStore.
        settle { service.downloadQueue.isEmpty() && resolver.insertStatements.isNotEmpty() }

        // single() also fails the test if the service inserted more than one row.
        val entry = resolver.insertStatements.single().contentValues
        assertEquals("rec-3.mp4", entry.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("video/mp4", entry.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // The written bytes must decode to the text rec-3.mp4, which is the body the test expects
        // to be served for that recording.
        assertEquals("rec-3.mp4", saved.toString(Charsets.UTF_8.name()))
        assertEquals(0, service.downloadQueue.size)
    }

    /**
     * Depth-first search that returns the first view whose text or content description equals text
     * exactly, hidden views included, or null when none matches.
     */
    private fun find(root: View, text: String): View? {
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Climbs to the nearest clickable ancestor, because the matched label may be a
        // non-clickable TextView inside a clickable container; if none is clickable, it ends at
        // the root view.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
