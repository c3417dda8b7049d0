/*
 * Tests a fan's statistics screen, UserStatisticsFragment, as it opens from the messages tab,
 * against a local BackendServer the creator is signed into before each test. messagesRow builds
 * MainMenuActivity, waits for at least three conversations and returns a laid-out row holder.
 * Tapping that row's avatar adds the fragment under the tag "UserStatisticsFragment", and
 * statisticsView waits until the fragment's first page of two transactions is bound. The activity
 * controller is kept in screen so that stopBackend can pause and stop it before the server is
 * stopped. settle, imported from the shared test support, drives every wait.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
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

/**
 * A fan's statistics as a signed-in creator reaches them: the avatar of a conversation row on the
 * messages tab opens the fan's statistics, with the stand-in's figures for that fan: when the fan is
 * usually online, the spending by category, and the fan's transactions; its close button goes back.
 */
@RunWith(RobolectricTestRunner::class)
class UserStatisticsJobTest {
    /**
     * Started anew in each signIn and stopped in stopBackend.
     */
    private lateinit var backend: BackendServer
    /**
     * Null until messagesRow builds the activity, so teardown skips the activity for a test that
     * fails before that.
     */
    private var screen: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        // Must be set before messagesRow builds the activity, which takes the backend address from
        // it.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Mode 0 is Context.MODE_PRIVATE; commit writes the token at once, so the app starts
        // signed in.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // The ?. calls skip this when no activity was built; otherwise the activity is paused and
        // stopped before the server goes away.
        screen?.pause()?.stop()
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aConversationsAvatarOpensTheFansStatistics() {
        // Row 1 is the conversation whose fan has three transactions on the backend.
        val row = messagesRow(1)
        val activity = screen!!.get() as AppCompatActivity
        // The avatar layout, not the row, opens the statistics; a tap on the whole row opens the
        // conversation instead, as the last test uses.
        row.binding.userImageLayout.performClick()

        val view = statisticsView(activity)
        assertEquals("@bob-stone", text(view, R.id.slugNameTextView))
        // The stand-in's three transactions of the fan: a subscription of $9.99, a tip of $5.00 and a
        // message of $3.00, two a page.
        assertEquals("3", text(view, R.id.transactionsAmount))
        // The total covers all three transactions, 9.99 + 5.00 + 3.00 = 17.99, although only two
        // rows are on the first page.
        assertEquals("$17.99", text(view, R.id.totalAmount))
        val subscription = view.findViewById<View>(R.id.subscriptionLayout)!!
        assertEquals("$9.99", text(subscription, R.id.value))
        assertEquals("55%", text(subscription, R.id.percentage))
        val transactions = view.findViewById<RecyclerView>(R.id.transactionsList)!!
        // Only the first page's rows are bound, so only those two are searched.
        assertTrue(find(transactions, "$9.99") != null)
        assertTrue(find(transactions, "Surprises") != null)
        // Usually online at 20 h, at 90 %: the eighth PM bar.
        val pm = view.findViewById<View>(R.id.usuallyOnlinePM)!!
        assertEquals(90, pm.findViewById<ProgressBar>(R.id.hour8)!!.progress)
        assertEquals("1", text(view, R.id.pageNumber))

        // Close goes back to the messages tab.
        view.findViewById<View>(R.id.closeButton)!!.performClick()
        // Close removes the fragment; the wait ends when the manager no longer finds it by its
        // tag.
        settle { activity.supportFragmentManager.findFragmentByTag("UserStatisticsFragment") == null }
        assertNull(activity.supportFragmentManager.findFragmentByTag("UserStatisticsFragment"))
    }

    /** The pagination bar's next button shows the fan's second page of transactions, previous the first again. */
    @Test
    fun thePaginationBarPagesThroughTheTransactions() {
        val row = messagesRow(1)
        val activity = screen!!.get() as AppCompatActivity
        row.binding.userImageLayout.performClick()
        val view = statisticsView(activity)
        val transactions = view.findViewById<RecyclerView>(R.id.transactionsList)!!
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.nextPage)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.previousPage)!!.visibility)

        // The list is hidden while the page loads (listUpdateState), shown again with the page.
        view.findViewById<View>(R.id.nextPage)!!.performClick()
        // Checked right after the click, before settle idles the looper, so the list is still
        // hidden while the next page loads.
        assertEquals(View.GONE, view.findViewById<View>(R.id.transactionsListContainer)!!.visibility)
        settle { text(view, R.id.pageNumber) == "2" }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.transactionsListContainer)!!.visibility)
        // Three transactions at two a page leave one on page 2.
        assertEquals(1, transactions.adapter!!.itemCount)
        // Laid out again so the new page's row is bound before its text is searched.
        view.measure(1080, 1920)
        view.layout(0, 0, 1080, 1920)
        assertTrue(find(transactions, "$3.00") != null)
        // The next button hides on the last page, just as previous is hidden on the first.
        assertEquals(View.GONE, view.findViewById<View>(R.id.nextPage)!!.visibility)

        view.findViewById<View>(R.id.previousPage)!!.performClick()
        settle { text(view, R.id.pageNumber) == "1" }
        // Back on page 1, the list again holds two rows.
        assertEquals(2, transactions.adapter!!.itemCount)
    }

    /** A removed fan's statistics fail to load: their categories and transactions stay hidden (infiniteScrollingState). */
    @Test
    fun aFailedLoadKeepsTheCategoriesAndTransactionsHidden() {
        // Reads back the token that signIn stored, for the direct backend call.
        val token = RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.packageName + "_preferences", 0) }
            .getString(".accessToken.key", null)
        // Removes row 1's fan on the backend before the app opens the statistics, so their load
        // fails; the response is closed because its body is not needed.
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v1/friends/remove").header("Authorization", "Bearer $token")
                .post("""{"uid":"fan-bob"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
        val row = messagesRow(1)
        val activity = screen!!.get() as AppCompatActivity
        row.binding.userImageLayout.performClick()
        var statistics: UserStatisticsFragment? = null
        settle {
            statistics = activity.supportFragmentManager.findFragmentByTag("UserStatisticsFragment") as UserStatisticsFragment?
            statistics?.viewModel?.infiniteScrollingState?.value == LFState.Error
        }
        val view = statistics!!.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.categoriesLayout)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.transactionsList)!!.visibility)
    }

    /** The conversation screen's own avatar opens the partner's statistics too. */
    @Test
    fun theConversationScreensAvatarOpensThePartnersStatistics() {
        val row = messagesRow(0)
        val activity = screen!!.get() as AppCompatActivity
        // A tap on the whole row opens PrivateConversationDetailsFragment.
        row.itemView.performClick()
        var conversation: PrivateConversationDetailsFragment? = null
        settle {
            conversation = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull()
            (conversation?.takeIf { it.view != null }?.viewModel as? com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel)
                ?.getConversation() != null
        }
        // The avatar in the conversation's header opens the same statistics screen, here for row
        // 0's partner.
        conversation!!.binding.userImageLayout.performClick()

        assertEquals("@ann-lee", text(statisticsView(activity), R.id.slugNameTextView))
    }

    /** The messages tab's row at [position], laid out. */
    private fun messagesRow(position: Int): ConversationViewHolder {
        // Kept in screen for teardown; each call builds a new activity, so a test calls this only
        // once.
        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        var messages: MessagesListFragment? = null
        settle {
            // MessagesListFragment sits in a child fragment manager of a menu fragment, so both
            // levels are searched.
            messages = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (messages?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val list = messages!!.binding.messagesList
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // Laid out first because findViewHolderForAdapterPosition returns only holders of bound
        // rows; the cast fails if the row is not a ConversationViewHolder.
        return list.findViewHolderForAdapterPosition(position) as ConversationViewHolder
    }

    /** The statistics screen once it shows the fan's two transactions, laid out. */
    private fun statisticsView(activity: AppCompatActivity): View {
        var statistics: UserStatisticsFragment? = null
        settle {
            statistics = activity.supportFragmentManager.findFragmentByTag("UserStatisticsFragment") as UserStatisticsFragment?
            statistics?.view?.findViewById<RecyclerView>(R.id.transactionsList)?.adapter?.itemCount == 2
        }
        val view = statistics!!.requireView()
        view.measure(1080, 1920)
        view.layout(0, 0, 1080, 1920)
        return view
    }

    /**
     * Throws a NullPointerException if id is not in view's tree.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    /**
     * Depth-first search for a TextView whose whole text equals text; null when none does.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
