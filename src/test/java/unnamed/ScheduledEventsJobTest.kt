/*
 * Drives the app's main activity under Robolectric against a local BackendServer to check the
 * calendar's per-day events screen from start to finish. Each test first signs in over HTTP and
 * stores the token in the app's preferences, then opens the calendar through the Me tab and taps a
 * day's cell. After that it polls the view tree with settle until the expected rows appear. The
 * helpers find, rowOf and todaysCell walk the view hierarchy recursively, and layOut forces a
 * fixed-size measure and layout so that list rows exist to be found. Tests that change data also
 * check the server's state afterwards with direct post calls.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import java.time.LocalDate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * A day of the calendar, as a signed-in creator opens it: a tap on today's cell shows that day's
 * scheduled posts and messages from the stand-in, each with its header and text, the media ones (an
 * image post, a video post, a video message, an audio message) and the stores' items each in its own kind of row;
 * a scheduled message's details delete it, or edit it in the mass message screen, whose send replaces it.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledEventsJobTest {
    /**
     * Started fresh before each test and stopped after it; its baseUrl is both where post sends
     * requests and the host the app is pointed at.
     */
    private lateinit var backend: BackendServer
    /**
     * Bearer token read from the login response, used by post for authenticated calls and written
     * into the app's preferences.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        // The account has to exist on the server before the login call below, or there is no token
        // to read.
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // Set before any activity is built so the app's API calls reach this server; stopBackend
        // clears it so the property does not carry over to later tests in the same JVM.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}""", null)
        // Reads response.token from the login JSON; if either field is missing the lookup throws
        // and setup fails.
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // The file name is the one used for default shared preferences, and commit writes
        // synchronously, so the token is stored before the activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Cleared before the server stops, in the same order as setup in reverse.
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aTapOnTodayShowsTheDaysScheduledPostsAndMessages() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // openToday looks for them.
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            val day = openToday(menu)
            val list = day.requireView().findViewById<RecyclerView>(R.id.listView)!!
            // layOut runs on every round because find only matches shown views, and the list
            // creates its rows only once it has been measured and laid out.
            settle { layOut(day.requireView()); find(list, "Thanks for being here! A little surprise for you") != null }

            assertNotNull(find(list, "Thanks for being here! A little surprise for you"))
            assertNotNull(find(list, "Message to mass"))
            assertNotNull(find(list, "New photo set coming tonight"))
            assertNotNull(find(list, "Post for All"))
            // Today is the last day forward stops at.
            assertFalse(day.requireView().findViewById<View>(R.id.footerView)!!.isEnabled)
            // R.id.image is the empty-state view, which shows "Nothing is scheduled on this day"
            // in the empty-day test; here it must stay hidden.
            assertEquals(View.GONE, day.requireView().findViewById<View>(R.id.image)!!.visibility)
        } finally {
            // Runs in finally so the activity is paused and stopped even when an assertion fails.
            controller.pause().stop()
        }
    }

    @Test
    fun aDayWithMediaPostsMessagesAndStoreItemsShowsEachInItsRow() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            // The stand-in schedules these on today, with the text ones.
            val day = openToday(menu)
            val list = day.requireView().findViewById<RecyclerView>(R.id.listView)!!
            // Waits on the bundle's title, taking that as the sign that every row checked below is
            // bound; rowOf uses !!, so a row that is not on screen throws instead of failing an
            // assertion.
            settle { layOut(day.requireView()); find(list, "Summer lookbook") != null }

            // rowOf climbs from the matching text view up to the list's direct child, the only
            // kind of view getChildViewHolder accepts.
            val imagePost = rowOf(list, "Golden hour on the rooftop")
            assertTrue(list.getChildViewHolder(imagePost) is TitleViewHolder)
            assertNotNull(find(imagePost, "Post for All"))
            assertEquals(View.VISIBLE, imagePost.findViewById<View>(R.id.imageLayout)!!.visibility)
            // One photo: no "+n".
            assertEquals(View.GONE, imagePost.findViewById<View>(R.id.moreImagesTextView)!!.visibility)

            val videoMessage = rowOf(list, "A clip from today's rehearsal")
            assertTrue(list.getChildViewHolder(videoMessage) is MessageVideoViewHolder)
            assertNotNull(find(videoMessage, "Message to mass"))
            // One media: its play icon over the poster, no "+n".
            assertTrue(videoMessage.findViewById<View>(R.id.playVideoImageView)!!.isShown)
            assertEquals(View.GONE, videoMessage.findViewById<View>(R.id.moreImagesTextView)!!.visibility)

            val audioMessage = rowOf(list, "A voice note, just for you")
            assertTrue(list.getChildViewHolder(audioMessage) is MessageAudioViewHolder)
            assertNotNull(find(audioMessage, "Message to mass"))
            // The audio has no cover: the placeholder shows.
            assertNotNull(audioMessage.findViewById<ImageView>(R.id.audioCover)!!.drawable)

            val videoPost = rowOf(list, "The studio tour, uncut")
            assertTrue(list.getChildViewHolder(videoPost) is SectionHeaderViewHolder)
            assertNotNull(find(videoPost, "Post for All"))
            assertTrue(videoPost.findViewById<View>(R.id.playVideoImageView)!!.isShown)

            // The stores' items, each with its price.
            val videoStore = rowOf(list, "Backstage, the long cut")
            assertTrue(list.getChildViewHolder(videoStore) is PostPriceVideoViewHolder)
            // find compares the whole text, so the price label must read exactly this string,
            // currency sign included.
            assertNotNull(find(videoStore, "Price $9.99"))
            val audioStore = rowOf(list, "Acoustic session")
            assertTrue(list.getChildViewHolder(audioStore) is AudioStoreViewHolder)
            assertNotNull(find(audioStore, "Price $9.99"))
            val bundle = rowOf(list, "Summer lookbook")
            assertTrue(list.getChildViewHolder(bundle) is BundleViewHolder)
            assertNotNull(find(bundle, "From the store: Summer lookbook"))

            // The text rows stay as they were.
            assertTrue(list.getChildViewHolder(rowOf(list, "New photo set coming tonight")) is PostTextViewHolder)
        } finally {
            controller.pause().stop()
        }
    }

    @Test
    fun aSeriesEpisodeShowsWithItsSeriesAndNumber() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            // The stand-in schedules it on the next day (today on the month's last day).
            val today = LocalDate.now()
            // On the month's last day there is no next day in the grid, so today's cell is tapped
            // instead; for example, on the 14th it taps 15, while on the 30th of a 30-day month it
            // taps 30.
            val day = openToday(controller.get() as AppCompatActivity, if (today.dayOfMonth < today.lengthOfMonth()) today.dayOfMonth + 1 else today.dayOfMonth)
            val list = day.requireView().findViewById<RecyclerView>(R.id.listView)!!
            settle { layOut(day.requireView()); find(list, "The fitting") != null }

            val episode = rowOf(list, "The fitting")
            assertTrue(list.getChildViewHolder(episode) is UnknownEventViewHolder)
            assertNotNull(find(episode, "Atelier diaries"))
            assertNotNull(find(episode, "Episode 2"))
        } finally {
            controller.pause().stop()
        }
    }

    @Test
    fun aDayWithoutEventsShowsTheEmptyState() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            // The stand-in schedules on today and the next day only.
            val day = openToday(menu, if (LocalDate.now().dayOfMonth > 3) 1 else 10)
            val empty = day.requireView().findViewById<View>(R.id.image)!!
            // Only the visibility flag is polled, with no layOut, because isShown, which find
            // relies on, checks the visibility of the view and its ancestors and does not depend
            // on layout.
            settle { empty.visibility == View.VISIBLE }

            assertEquals(View.VISIBLE, empty.visibility)
            assertNotNull(find(empty, "Nothing is scheduled on this day"))
            // Checks that the adapter is really empty, not just that the empty view is showing.
            assertEquals(0, day.requireView().findViewById<RecyclerView>(R.id.listView)!!.adapter!!.itemCount)
        } finally {
            controller.pause().stop()
        }
    }

    @Test
    fun aTappedMessageOpensItsDetailsWhoseDeleteTakesItOffTheCalendar() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            val day = openToday(menu)
            val list = day.requireView().findViewById<RecyclerView>(R.id.listView)!!
            val message = "Thanks for being here! A little surprise for you"
            settle { layOut(day.requireView()); find(list, message) != null }
            (find(list, message)!!.parent as View).performClick()
            var details: Fragment? = null
            settle {
                // The fragment can be found by tag before its view holds the message, so the
                // condition also needs the message text to be shown.
                details = menu.supportFragmentManager.findFragmentByTag("ScheduledMessageDetailsFragment")
                details?.view?.let { layOut(it); find(it, message) } != null
            }
            val screen = details!!.requireView()

            assertNotNull(find(screen, "Message to mass"))
            // The scheduled message, as the signed-in creator's own, in the details' list.
            assertNotNull(find(screen.findViewById<View>(R.id.eventDetailsList)!!, message))
            // While the message's media gallery is swiped, the details' list holds still.
            val rows = screen.findViewById<RecyclerView>(R.id.eventDetailsList)!!
            // Takes the first bound MessageViewHolder among the rows on screen; first() throws if
            // none is bound.
            val row = (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }.filterIsInstance<MessageViewHolder>().first()
            // Invokes the gallery's callback directly with true, as a swipe would, and the
            // details' layout manager must then turn scrolling off; false turns it back on.
            row.binding.mediaGallery.itemGalleryScrollStateChanged!!(true)
            assertFalse((details as ScheduledMessageDetailsFragment).layoutManager.scrollEnabled)
            row.binding.mediaGallery.itemGalleryScrollStateChanged!!(false)
            assertTrue((details as ScheduledMessageDetailsFragment).layoutManager.scrollEnabled)

            screen.findViewById<View>(R.id.messageMoreActions)!!.performClick()
            // Idling lets the options dialog's transaction run so the dialog can be found by its
            // tag.
            shadowOf(Looper.getMainLooper()).idle()
            val options = details!!.childFragmentManager.findFragmentByTag("scheduled.message.actions.dialog.tag") as MoreOptionsDialogFragment
            // Choosing the option in code avoids tapping a row in the dialog; the delete
            // confirmation it opens is a child of the details fragment.
            options.onOptionSelected(MenuItemType.DELETE)
            shadowOf(Looper.getMainLooper()).idle()
            // The delete request and the closing of the details finish on later looper rounds,
            // hence the settle after the click.
            details!!.childFragmentManager.findFragmentByTag("delete.message.confirmation.tag")!!.requireView()
                .findViewById<View>(R.id.positiveButton)!!.performClick()
            settle { menu.supportFragmentManager.findFragmentByTag("ScheduledMessageDetailsFragment") == null }

            // The details closed, and the stand-in no longer has the message on today.
            assertNull(menu.supportFragmentManager.findFragmentByTag("ScheduledMessageDetailsFragment"))
            // Asks the server directly, with the test's token, for today's messages; the raw
            // response text is searched.
            val today = post("v2/scheduled-events/list",
                """{"eventDay":"${LocalDate.now()} 00:00:00","type":"message","page":1,"limit":10}""", token)
            // A plain substring check, so any other event containing the same text would also fail
            // it.
            assertFalse(today.contains(message))
        } finally {
            controller.pause().stop()
        }
    }

    @Test
    fun aMessagesEditOpensItInTheMassMessageScreenWhoseSendReplacesIt() {
        // A message scheduled for tonight to one chosen fan.
        val fan = JsonParser.parseString(post("v2/messages/mass-messages/users-list", """{"id":"CUSTOM"}""", token))
            .asJsonObject["list"].asJsonArray.first().asJsonObject["uid"].asString
        val message = "Just for you, tonight"
        // scheduled_at is today at 23:00, so the message falls on today's cell and on the eventDay
        // query that todays sends.
        post("v2/messages/mass-message/bundle",
            """{"message":"$message","type":"CUSTOM","to_uids":["$fan"],"scheduled_at":"${LocalDate.now()} 23:00:00","media":[]}""", token)
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            val day = openToday(menu)
            val list = day.requireView().findViewById<RecyclerView>(R.id.listView)!!
            settle { layOut(day.requireView()); find(list, message) != null }
            (find(list, message)!!.parent as View).performClick()
            var details: Fragment? = null
            settle {
                details = menu.supportFragmentManager.findFragmentByTag("ScheduledMessageDetailsFragment")
                details?.view?.let { layOut(it); find(it, message) } != null
            }
            details!!.requireView().findViewById<View>(R.id.messageMoreActions)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (details!!.childFragmentManager.findFragmentByTag("scheduled.message.actions.dialog.tag") as MoreOptionsDialogFragment)
                .onOptionSelected(MenuItemType.EDIT)

            // The mass message screen, with the scheduled message as the composer's draft and its fan chosen.
            var screen: MassMessageFragment? = null
            settle {
                // A nullable cast: it yields null while the tag is absent but throws if the tag
                // belongs to another fragment type.
                screen = menu.supportFragmentManager.findFragmentByTag("MassMessageFragment") as MassMessageFragment?
                // The draft is the composer's once its state carries the scheduled message's id.
                runCatching { (screen!!.messageComposerFragment.viewModel as MessageComposerViewModel).viewState.messageId == "105" }.getOrDefault(false)
            }
            val composer = screen!!.messageComposerFragment.binding!!
            assertEquals(message, composer.messageInputInput.text.toString())
            settle { screen!!.requireView().findViewById<TextView>(R.id.filterTitle)!!.text.toString() == "Choose fans" }
            composer.messageInputInput.setText("See you tonight, same surprise")
            // The typed text reaches the composer's state (what send reads) in a step on the I/O pool; the
            // button is on already, for the draft's text.
            val state = { (screen!!.messageComposerFragment.viewModel as MessageComposerViewModel).viewState }
            // Both conditions are needed: a click before the state holds the new text would send
            // the draft's old text.
            settle { state().textMessage == "See you tonight, same surprise" && composer.sendMessageButton.isEnabled }
            composer.sendMessageButton.performClick()
            // Polls the server itself because the send completes off the main thread; the new text
            // must be present and the old one gone.
            settle { post("v2/scheduled-events/list", todays, token).let { it.contains("See you tonight, same surprise") && !it.contains(message) } }

            // The stand-in holds the edited message under its own id, in the old one's place, to the same fan.
            val events = post("v2/scheduled-events/list", todays, token)
            assertTrue(events.contains("See you tonight, same surprise"))
            assertFalse(events.contains(message))
            // Events sit under data; the edited one is picked by the text inside its serialized
            // object field.
            val edited = JsonParser.parseString(events).asJsonObject["data"].asJsonArray
                .map { it.asJsonObject }.first { it["object"].toString().contains("See you tonight") }
            // The uid shows the event kept the old message's id, so the send replaced the
            // scheduled message instead of adding a second one.
            assertEquals("105", edited["uid"].asString)
            // to_uids in the stored request payload must be exactly the one fan chosen at the
            // start, in a list of one.
            assertEquals(listOf(fan), edited["object"].asJsonObject["request_payload"].asJsonObject["to_uids"].asJsonArray.map { it.asString })
        } finally {
            controller.pause().stop()
        }
    }

    /**
     * A getter, so the date is read again on every use; it builds the same query as the one in the
     * delete test.
     */
    private val todays get() = """{"eventDay":"${LocalDate.now()} 00:00:00","type":"message","page":1,"limit":10}"""

    /** Me tab, "Calendar", then the cell of [dayOfMonth] (today's by default): the day's events screen, once its view is there. */
    private fun openToday(menu: AppCompatActivity, dayOfMonth: Int = LocalDate.now().dayOfMonth): Fragment {
        // Each step waits, since every click starts a fragment transaction or load that completes
        // on later looper rounds.
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        // Setting selectedItemId selects the tab as a tap would and calls the view's selection
        // listener.
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.userMenu
        settle { find(menu.window.decorView, "Calendar") != null }
        find(menu.window.decorView, "Calendar")!!.performClick()
        val today = dayOfMonth.toString()
        var cell: View? = null
        settle {
            // The grid is looked up again on every round because the fragment or its view may not
            // exist yet in the early rounds.
            val calendar = menu.supportFragmentManager.findFragmentByTag("CalendarFragment")?.view
                ?.findViewById<ViewGroup>(R.id.calendarView)
            // Laid out on every round so the grid's cells exist and count as shown when the search
            // runs.
            cell = calendar?.let { layOut(it); todaysCell(it, today) }
            cell != null
        }
        cell!!.performClick()
        var day: Fragment? = null
        settle {
            day = menu.supportFragmentManager.findFragmentByTag("ScheduledEventsPerDayFragmentTag")
            day?.view != null
        }
        // Returns as soon as the fragment has a view, even before any events load; callers wait
        // for their own content.
        return day!!
    }

    /**
     * A blocking OkHttp call on the test thread; a null token sends no Authorization header, as
     * for login. The body comes back as text whatever the status, so a server error surfaces later
     * as a failed parse or assertion.
     */
    private fun post(path: String, json: String, token: String?): String {
        val request = Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
        if (token != null) request.header("Authorization", "Bearer $token")
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    /** The cell of the month shown whose number is [day] and that is not faded (outside the month). */
    private fun todaysCell(root: View, day: String): View? {
        // Needs the exact day number at full opacity, so a faded cell from a neighbouring month
        // with the same number (for example, a 30 from the previous month) is skipped; the parent
        // is returned because that is the view that takes the click.
        if (root.id == R.id.dayText && (root as TextView).text.toString() == day && root.alpha == 1f) return root.parent as View
        // Depth-first search in child order, so the first match wins.
        if (root is ViewGroup) for (i in 0 until root.childCount) todaysCell(root.getChildAt(i), day)?.let { return it }
        return null
    }

    /** The list's row that shows [text]. */
    private fun rowOf(list: RecyclerView, text: String): View {
        var view = find(list, text)!!
        // Compared by identity, and it stops at the list's direct child.
        while (view.parent !== list) view = view.parent as View
        return view
    }

    private fun layOut(view: View) {
        // An exact 1080 by 1920 size, so the layout does not depend on Robolectric's emulated
        // screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun find(root: View, text: String): View? {
        // Matches only the whole text and only on shown views, so hidden views carrying the same
        // text are passed over.
        if ((root as? TextView)?.text?.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun settle(done: () -> Boolean) {
        // Gives up after 15 seconds without failing; the assertions that follow report the
        // timeout. An exception thrown by done is not caught and ends the test at once.
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // The sleep gives background work such as network calls time to finish, and idling
            // then runs whatever they posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One more idle after the condition holds, so work posted during the last round runs
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
