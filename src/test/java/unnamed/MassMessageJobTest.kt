/*
 * Drives the mass message screen of the main activity against a local backend server, then checks
 * both the UI and what the server recorded through its MassMessageEndpoints part. openMassMessage
 * reaches the screen from the messages tab and waits until its filter title has text. Other tests
 * enter through the calendar's add sheet or a media cloud file's actions sheet. Sent messages are
 * read as JSON objects via sent(), and dialog titles via dialogText. One test swaps RxJava's
 * computation scheduler for a TestScheduler only while the screen opens, and resets it in a
 * finally block.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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
import stubs.backend.BackendServer
import stubs.backend.MassMessageEndpoints
import testsupport.SignedInBackend.Companion.settle
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/**
 * A mass message from the messages tab's mass message button: the screen shows the stand-in's audiences
 * (everyone first); an empty message can't be sent; a group picked from the audiences gets the message,
 * and the sent dialog tells so; with a date from "Send later" the message is scheduled for that date. The
 * calendar's add sheet opens it at the sheet's date. While messages are down, a dialog says so and leaves the screen.
 * A media cloud file's "Send in a mass message" opens it with the file in its composer, and the message goes out with it.
 */
@RunWith(RobolectricTestRunner::class)
class MassMessageJobTest {
    /**
     * Assigned in signIn and stopped in stopBackend, so each test gets its own server and
     * sent-message record.
     */
    private lateinit var backend: BackendServer

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit() writes the token synchronously into the default shared preferences file before
        // the activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aGroupGetsTheMassMessage() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        // controller.get() is passed as an AppCompatActivity, which MainMenuActivity must be for
        // this call to compile.
        val screen = openMassMessage(controller.get())
        val filter = screen.requireView().findViewById<TextView>(R.id.filterTitle)!!
        assertEquals("Everyone", filter.text.toString())

        // The audiences list: the group "Top fans" (two fans) becomes the audience.
        screen.binding.currentFilterLayout.performClick()
        val list = screen.binding.filtersList
        assertEquals(View.VISIBLE, list.visibility)
        // row() lays the audience list out and returns the first row containing a TextView with
        // exactly "Top fans".
        row(list, "Top fans").performClick()
        settle { filter.text.toString() == "Top fans" }
        assertEquals("Top fans", filter.text.toString())

        // Nothing written: the composer's send stays off.
        val composer = screen.messageComposerFragment.binding!!
        assertFalse(composer.sendMessageButton.isEnabled)
        composer.messageInputInput.setText("New set out tonight!")
        settle { composer.sendMessageButton.isEnabled }
        composer.sendMessageButton.performClick()
        // Waits for both effects of one send: the server has recorded a message and the screen
        // shows a dialog.
        settle { sent().isNotEmpty() && dialogText(screen) != null }

        val message = sent().single()
        // A group audience sends a type starting with "GROUP-", and the two recipients are the
        // group's two fans.
        assertTrue(message["type"].asString.startsWith("GROUP-"))
        assertEquals("New set out tonight!", message["message"].asString)
        assertEquals(2, message.getAsJsonArray("recipients").size())
        assertEquals("Mass message sent", dialogText(screen))
        controller.pause().stop()
    }

    @Test
    fun whileMessagesAreDownItsDialogSaysSoAndLeavesTheScreen() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        // Added after setup but before the screen opens, so the screen's requests find that
        // service marked stopped.
        backend.stoppedServices += "hermes"
        val activity = controller.get() as AppCompatActivity
        openMassMessage(activity)
        // A lambda, so each check reads the dialog of the current MessageDialogFragment afresh.
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().firstOrNull()?.dialog as? androidx.appcompat.app.AlertDialog }
        settle { dialog()?.findViewById<TextView>(R.id.alertTitle)?.text?.toString() == "Oops!" }
        assertEquals("Messages are unavailable for a while. Please try again later.", dialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The dialog cannot be cancelled, so only its positive button dismisses it.
        assertFalse(activity.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().first().isCancelable)

        // The positive button both closes the dialog and removes the fragment tagged
        // "MassMessageFragment".
        dialog()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle { activity.supportFragmentManager.findFragmentByTag("MassMessageFragment") == null }
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("MassMessageFragment"))
        controller.pause().stop()
    }

    @Test
    fun aDateFromSendLaterSchedulesIt() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val screen = openMassMessage(controller.get())

        screen.binding.massMessageLaterLayout.performClick()
        // The picker is looked up again on each call, so it reads null once dismissed.
        val picker = { screen.childFragmentManager.fragments.filterIsInstance<DateTimePickerDialog>().firstOrNull() }
        settle { picker()?.view != null }
        val tomorrow = LocalDate.now().plusDays(1).atTime(10, 0)
        // DatePicker months count from zero, hence monthValue - 1. A month value of 3 becomes 2.
        all(picker()!!.requireView()).filterIsInstance<DatePicker>().first().updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
        all(picker()!!.requireView()).filterIsInstance<TimePicker>().first().apply { hour = 10; minute = 0 }
        done(picker()!!.requireView()).performClick()
        settle { picker() == null }
        // The shown schedule starts with a two-digit day, a short month name, the year and " / ",
        // followed by the time.
        assertTrue(screen.binding.scheduleDate.text.startsWith(tomorrow.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy / "))))

        val composer = screen.messageComposerFragment.binding!!
        composer.messageInputInput.setText("Tomorrow's set")
        settle { composer.sendMessageButton.isEnabled }
        composer.sendMessageButton.performClick()
        settle { sent().isNotEmpty() && dialogText(screen) != null }

        val message = sent().single()
        // No audience was picked, so the default type "EVERYONE" is sent.
        assertEquals("EVERYONE", message["type"].asString)
        assertNotNull(message["scheduled_at"])
        // LocalDate.toString() gives the ISO form yyyy-MM-dd, which the sent scheduled_at must
        // begin with.
        assertTrue(message["scheduled_at"].asString.startsWith(tomorrow.toLocalDate().toString()))
        assertEquals("Mass message scheduled", dialogText(screen))
        controller.pause().stop()
    }

    @Test
    fun theCalendarsAddSheetOpensItAtTheSheetsDate() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get()
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        // Setting selectedItemId switches to the user tab as a tap on it would.
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.userMenu
        settle { all(menu.window.decorView).any { it is TextView && it.text.toString() == "Calendar" && it.isShown } }
        // Only a shown TextView reading "Calendar" qualifies, so a hidden copy elsewhere in the
        // tree cannot be clicked.
        all(menu.window.decorView).first { it is TextView && it.text.toString() == "Calendar" && it.isShown }.performClick()
        var calendar: Fragment? = null
        settle {
            calendar = menu.supportFragmentManager.findFragmentByTag("CalendarFragment")
            calendar?.view != null
        }
        calendar!!.requireView().findViewById<View>(R.id.addEventButton)!!.performClick()
        var sheet: ScheduledAddEventDialogFragment? = null
        settle {
            // The cast to a nullable type yields null until the sheet exists, and the wait also
            // requires its view.
            sheet = calendar!!.childFragmentManager.findFragmentByTag("ScheduledAddEventDialogFragment") as ScheduledAddEventDialogFragment?
            sheet?.view != null
        }
        // The sheet's date is read before the tap so it can be compared with what the screen
        // receives.
        val date = sheet!!.scheduledDate
        sheet!!.requireView().findViewById<View>(R.id.massMessageButton)!!.performClick()

        var screen: MassMessageFragment? = null
        settle {
            screen = menu.supportFragmentManager.findFragmentByTag("MassMessageFragment") as MassMessageFragment?
            screen?.view != null && screen!!.viewModel.maintenanceLiveData.value != null
        }
        assertEquals(date, screen!!.viewModel.maintenanceLiveData.value)
        assertTrue(screen!!.binding.scheduleDate.text.startsWith(date!!.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy / "))))
        controller.pause().stop()
    }

    @Test
    fun aMediaCloudFileSentInAMassMessageIsInItsComposerAndGoesOut() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get() as AppCompatActivity
        // Pre-order search for the first shown view matching text or content description.
        fun shown(root: View, text: String) = all(root).firstOrNull { it.isShown && ((it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text) }
        // Climbs to the nearest ancestor with click listeners. The cast throws if it reaches a
        // parent that is not a View.
        fun tap(root: View, text: String) { var v = shown(root, text)!!; while (!v.hasOnClickListeners()) v = v.parent as View; v.performClick() }
        val decor = activity.window.decorView
        settle { shown(decor, "Me") != null }
        tap(decor, "Me")
        settle { shown(decor, "Media cloud") != null }
        tap(decor, "Media cloud")
        val cloud = { activity.supportFragmentManager.fragments.lastOrNull { it is MediaCloudFragment && it.view != null } }
        settle { cloud()?.let { shown(it.requireView(), "studio-tour.mp4") } != null }
        var row = shown(cloud()!!.requireView(), "studio-tour.mp4")!!.parent as View
        // Climbs from the label until the enclosing view contains a fileActions button, taken as
        // the file's row.
        while (row.findViewById<View>(R.id.fileActions) == null) row = row.parent as View
        row.findViewById<View>(R.id.fileActions)!!.performClick()
        val actions = { cloud()!!.childFragmentManager.fragments.firstOrNull { it is MediaCloudFileActionsDialogFragment && it.view != null } }
        settle { actions() != null }
        // The screen hands the files to its composer 100 ms after it opens: that time passes once the
        // composer is up (Robolectric makes the screen slower than that).
        val clock = TestScheduler()
        // The handler makes Schedulers.computation() return the test clock, so delayed computation
        // work waits for advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        var screen: MassMessageFragment? = null
        try {
            tap(actions()!!.requireView(), "Send in a mass message")
            settle {
                screen = activity.supportFragmentManager.findFragmentByTag("MassMessageFragment") as MassMessageFragment?
                screen?.view?.findViewById<TextView>(R.id.filterTitle)?.text?.isNotEmpty() == true
            }
            // Runs every task scheduled on the test clock for up to 100 ms, including the handoff
            // of files to the composer.
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS)
        } finally {
            // Reset even on failure, so later RxJava code gets the real computation scheduler.
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
        // The file is the composer's medium, and the message goes out with it alone.
        @Suppress("UNCHECKED_CAST")
        val composer = screen!!.messageComposerFragment.viewModel as com.valvodor.loyalfanscreator.arch.ui.BaseViewModel<MessageComposerViewState>
        settle { composer.viewState.selectedMedias.isNotEmpty() && screen!!.messageComposerFragment.binding!!.sendMessageButton.isEnabled }
        // single() fails unless exactly one medium is selected, and its upload value is the id the
        // sent message must carry.
        val fileId = composer.viewState.selectedMedias.single().uploadValue!!
        screen!!.messageComposerFragment.binding!!.sendMessageButton.performClick()
        settle { sent().isNotEmpty() }
        // The "media" field is searched as JSON text for the file's id.
        assertTrue(sent().single()["media"].toString().contains(fileId))
        controller.pause().stop()
    }

    private fun openMassMessage(activity: AppCompatActivity): MassMessageFragment {
        var tab: MessagesListFragment? = null
        settle {
            // The messages list is a child fragment one level below the activity's fragments.
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            tab?.view != null
        }
        (tab!!.binding.massMessages as View).performClick()
        var screen: MassMessageFragment? = null
        settle {
            screen = activity.supportFragmentManager.findFragmentByTag("MassMessageFragment") as MassMessageFragment?
            screen?.view?.findViewById<TextView>(R.id.filterTitle)?.text?.isNotEmpty() == true
        }
        return screen!!
    }

    private fun row(list: RecyclerView, title: String): View {
        // Width is exactly 1080 px and height at most 1920 px, so only rows that fit in that
        // height are bound and searched. first() throws if no row holds the title.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> all(row).any { it is TextView && it.text.toString() == title } }
    }

    /**
     * The title of the screen's MessageDialogFragment, or null while none is shown.
     */
    private fun dialogText(screen: MassMessageFragment): String? =
        (screen.childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().firstOrNull()?.dialog as? androidx.appcompat.app.AlertDialog)
            ?.findViewById<TextView>(R.id.alertTitle)?.text?.toString()

    /**
     * single() requires exactly one MassMessageEndpoints part on the server. The list holds that
     * account's recorded messages.
     */
    private fun sent(): List<JsonObject> =
        backend.parts.filterIsInstance<MassMessageEndpoints>().single().sent("creator@example.com")

    /** The picker's done button. */
    private fun done(root: View): View = root.findViewById(R.id.doneButton)!!

    /**
     * Pre-order list of the root and every descendant, with the root first.
     */
    private fun all(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()
}
