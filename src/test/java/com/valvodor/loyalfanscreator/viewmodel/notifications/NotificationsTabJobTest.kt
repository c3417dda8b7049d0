package com.valvodor.loyalfanscreator.viewmodel.notifications

import android.content.Intent
import android.view.View
import android.view.ViewGroup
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle

/**
 * The notifications list as a signed-in user sees it: the main menu's Notifications tab lists the
 * backend stand-in's notifications, newest first, each with who sent it and what it is about (a tip
 * with its amount, a reaction with what it was on, a subscription with its message, a payout
 * warning), a page at a time, and tapping an unread one marks it read.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTabJobTest {

    private val backend = SignedInBackend()
    private var controller: ActivityController<MainMenuActivity>? = null
    private lateinit var token: String

    @After
    fun tearDown() {
        controller?.pause()?.stop()
        backend.stop()
    }

    @Test
    fun theNotificationsTabListsTheNotifications() {
        val activity = openNotificationsTab()

        assertEquals(
            listOf("Ada Fan|sent you a \$5.00 tip", "Ben Fan|Love on your post", "Cleo Fan|subscribed to you",
                "Payouts|Add a payment method to receive your payouts"),
            rows(activity.window.decorView).take(4)
        )

        // Tapping the unread tip marks it read on the backend, and the refreshed row shows it read.
        val list = findList(activity.window.decorView)!!
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.isNotificationRead)!!.visibility)
        list.getChildAt(0).performClick()
        settle { findList(activity.window.decorView)!!.getChildAt(0)?.findViewById<View>(R.id.isNotificationRead)?.visibility == View.GONE }
        assertEquals(View.GONE, findList(activity.window.decorView)!!.getChildAt(0).findViewById<View>(R.id.isNotificationRead)!!.visibility)
    }

    /** A payout warning row shows the warning icon; tapping it marks it read and opens the payment-method page. */
    @Test
    fun aPayoutWarningOpensThePaymentMethodPage() {
        val activity = openNotificationsTab()
        val row = findList(activity.window.decorView)!!.getChildAt(3)
        assertEquals(null, row.findViewById<View>(R.id.reactionTypeTextView))
        assertEquals(R.drawable.ic_warning_solid,
            shadowOf(row.findViewById<ImageView>(R.id.notificationImageView)!!.drawable).createdFromResId)

        row.performClick()
        settle { readOnBackend("payout_warning") }
        assertEquals(true, readOnBackend("payout_warning"))
        val opened = shadowOf(activity).nextStartedActivity!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.creatorhub.example/settings/earnings/payment-method", opened.dataString)
    }

    /** Tapping a reaction on a post opens the post's details (the timeline's pinned "Welcome", with its comments). */
    @Test
    fun aReactionOpensThePostsDetails() {
        val activity = openNotificationsTab()
        findList(activity.window.decorView)!!.getChildAt(1).performClick()
        val comments = openedComments(activity)
        assertEquals(true, comments.contains("Welcome back!"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loadingLayout)!!.visibility)
    }

    /** Tapping a comment's notification opens the post's details on that comment (Ada's, which they show). */
    @Test
    fun aCommentOpensThePostAtTheComment() {
        val activity = openNotificationsTab()
        assertEquals("Ada Fan|commented on your post", rows(activity.window.decorView)[4])
        findList(activity.window.decorView)!!.getChildAt(4).performClick()
        assertEquals(true, openedComments(activity).contains("So glad to be here"))
        val details = activity.supportFragmentManager.findFragmentByTag("PostDetailsFragmentTag")!!
        assertEquals(java.util.UUID.nameUUIDFromBytes("Ada FanSo glad to be here".toByteArray()).toString(),
            details.requireArguments().getString(".timelineCommentId.key"))
    }

    /** Tapping a tip on an audio store item opens that audio's page (the store's "Morning meditation"). */
    @Test
    fun anAudioStoreTipOpensTheAudiosPage() {
        val activity = openNotificationsTab()
        assertEquals("Ben Fan|sent you a \$2.00 tip on the audio Morning meditation", rows(activity.window.decorView)[5])
        findList(activity.window.decorView)!!.getChildAt(5).performClick()
        settle { activity.supportFragmentManager.findFragmentByTag("AudioDetailsFragment") != null }
        val audio = activity.supportFragmentManager.findFragmentByTag("AudioDetailsFragment")!!.requireArguments()
        assertEquals("morning-meditation", audio.getString("audioSlug.key"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loadingLayout)!!.visibility)
    }

    /** The texts of the comments list of the post details a tap opened, once it shows comments. */
    private fun openedComments(activity: AppCompatActivity): List<String> {
        var details: unnamed.PostDetailsFragment? = null
        val comments = {
            details?.view?.findViewById<RecyclerView>(R.id.postDetailsList)?.also {
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 1080, 20000)
            }
        }
        settle {
            details = activity.supportFragmentManager.findFragmentByTag("PostDetailsFragmentTag") as unnamed.PostDetailsFragment?
            texts(comments()).any { it == "Welcome back!" || it.startsWith("Reply number") }
        }
        return texts(comments())
    }

    /** Scrolled to its end, the list takes the backend's next page (its page token) after the first twenty. */
    @Test
    fun theListLoadsItsNextPageAsItIsScrolled() {
        val activity = openNotificationsTab()
        val list = findList(activity.window.decorView)!!
        list.scrollToPosition(19)
        settle { list.adapter!!.itemCount == 25 }
        assertEquals(25, list.adapter!!.itemCount)
        list.scrollToPosition(24)
        rows(activity.window.decorView)
        val last = list.findViewHolderForAdapterPosition(24)!!.itemView
        assertEquals("renewed the subscription", last.findViewById<TextView>(R.id.messageNotificationTextView)!!.text.toString())
    }

    /** Signs the creator in, starts the app's main menu and opens its Notifications tab with its rows shown. */
    private fun openNotificationsTab(): AppCompatActivity {
        backend.retrofit
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()

        controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller!!.get() as AppCompatActivity
        settle { false }
        click(activity.window.decorView, "Notifications")
        settle { rows(activity.window.decorView).size >= 4 }
        return activity
    }

    /** Whether the backend holds the creator's notification of [type] as read. */
    private fun readOnBackend(type: String): Boolean {
        val body = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "v1/notifications").header("Authorization", "Bearer $token")
                .post("{}".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        return com.google.gson.JsonParser.parseString(body).asJsonObject["notifications"].asJsonArray
            .map { it.asJsonObject }.first { it["type"].asString == type }["read"].asBoolean
    }

    /** Each row of the notifications list as "sender|message", top to bottom. */
    private fun rows(root: View): List<String> {
        val list = findList(root) ?: return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map {
            val row = list.getChildAt(it)
            val sender = texts(row.findViewById(R.id.userNameTextView)).firstOrNull().orEmpty()
            val message = row.findViewById<TextView>(R.id.messageNotificationTextView)!!
            // A reaction shows "<reaction> <on what>" in place of the message.
            val about = if (message.visibility == View.VISIBLE) message.text.toString()
            else row.findViewById<TextView>(R.id.reactionTypeTextView)!!.text.toString() + " " + row.findViewById<TextView>(R.id.reactionOnTextView)!!.text
            "$sender|$about"
        }
    }

    private fun findList(root: View): RecyclerView? {
        if (root is RecyclerView && root.adapter is unnamed.TransactionsAdapter) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findList(root.getChildAt(i))?.let { return it }
        return null
    }

    private fun texts(root: View?): List<String> = when (root) {
        is TextView -> listOf(root.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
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
