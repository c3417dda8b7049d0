/*
 * Walks the message prices screens under Robolectric against a BackendServer whose URL reaches the
 * app through ApiHost.PROPERTY. openPrices gets to the screen by finding views by their text or
 * content description, clicking the nearest clickable ancestor and waiting with settle between
 * steps. Each test looks its fragments up by tag inside lambdas, so every read sees the current
 * view. Edits are made on the real inputs and buttons. Results are checked both on screen and on
 * the backend through call, which reads the stored prices and rules with the token.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle

/**
 * The message prices screen (Me -> General settings -> Messages -> Message prices): it shows the
 * stand-in's default prices, its price rules and the fans with prices of their own, a page of 30 at a
 * time, the next page once the list shows its end; an emptied price
 * is refused with the row's own message, and a changed one is saved on the stand-in. A rule's edit
 * button opens the rule screen, whose saved prices reach the stand-in and the list; a group rule's
 * delete, once confirmed, takes it off the stand-in and the list. A new rule is made for the fan group
 * picked in the group picker.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesPricesJobTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        // Set before the login and before any activity, so the app's requests go to this backend.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        token = JsonParser.parseString(call("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Mode 0 is Context.MODE_PRIVATE. commit() writes synchronously, so the token is stored
        // before openPrices builds the activity.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun thePricesScreenShowsAndSavesThePrices() {
        val activity = openPrices()
        val fragments = activity.supportFragmentManager
        // Lambdas, so each read finds the fragment and its lists again after they load or are
        // replaced.
        val screen = { fragments.findFragmentByTag("MessagesPricesFragment")?.view }
        val rules = { screen()?.findViewById<RecyclerView>(R.id.messagesPriceRulesList) }
        val fans = { screen()?.findViewById<RecyclerView>(R.id.individualPricesList) }
        // The screen is ready once three rules and at least two fans are listed.
        settle { (rules()?.adapter?.itemCount ?: 0) == 3 && (fans()?.adapter?.itemCount ?: 0) >= 2 }
        // Both lists are laid out 4000 pixels tall, so every row is bound before children are read
        // by index.
        for (list in listOf(rules()!!, fans()!!)) { list.measure(1080, 4000); list.layout(0, 0, 1080, 4000) }
        assertEquals("Subscribers", rules()!!.getChildAt(0)!!.findViewById<TextView>(R.id.messageRuleName)!!.text.toString())
        assertEquals("Ann Lee", fans()!!.getChildAt(0)!!.findViewById<TextView>(R.id.userNameTextView)!!.text.toString())

        // Each price row reuses the same child ids, so inputs and errors are found inside the
        // image row's layout.
        val image = screen()!!.findViewById<View>(R.id.imagePriceLayout)!!
        val imagePrice = image.findViewById<EditText>(R.id.priceInput)!!
        assertEquals("3.0", imagePrice.text.toString())
        imagePrice.setText("")
        // With the image price emptied, the update button must show the row's error and send
        // nothing; the stored value is still 3.0.
        screen()!!.findViewById<View>(R.id.updatePricesButton)!!.performClick()
        val error = image.findViewById<TextView>(R.id.errorText)!!
        settle { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Enter a price, or mark it free.", error.text.toString())
        assertEquals(3.0, storedPrices()["message_image_price"].asDouble, 0.0)

        imagePrice.setText("4.5")
        // Typing a price hides the error at once, before any click.
        assertEquals(View.GONE, error.visibility)
        screen()!!.findViewById<View>(R.id.updatePricesButton)!!.performClick()
        settle { storedPrices()["message_image_price"].asDouble == 4.5 }
        assertEquals(4.5, storedPrices()["message_image_price"].asDouble, 0.0)
        // Saving the image price leaves the text price at its stored 1.0.
        assertEquals(1.0, storedPrices()["message_text_price"].asDouble, 0.0)
    }

    @Test
    fun theFansListLoadsItsNextPageAtItsEnd() {
        val activity = openPrices()
        val fans = { activity.supportFragmentManager.findFragmentByTag("MessagesPricesFragment")?.view?.findViewById<RecyclerView>(R.id.individualPricesList) }
        // The first page holds 30 fans.
        settle { (fans()?.adapter?.itemCount ?: 0) >= 30 }
        // The list shows its end: the stand-in's second page (its last three fans) joins the first.
        settle {
            // A 20000-pixel layout shows the list's end, which makes the screen fetch the next
            // page. Its three fans bring the count from 30 to 33.
            fans()!!.measure(1080, 20000); fans()!!.layout(0, 0, 1080, 20000)
            fans()!!.adapter!!.itemCount == 33
        }
        val names = (0 until fans()!!.childCount).map { fans()!!.getChildAt(it).findViewById<TextView>(R.id.userNameTextView)!!.text.toString() }
        // All 33 names differ, so the second page repeats none of the first.
        assertEquals(33, names.distinct().size)
        assertEquals("Follower 31", names.last())
    }

    @Test
    fun aGroupRuleIsEditedOnTheRuleScreen() {
        val activity = openPrices()
        val fragments = activity.supportFragmentManager
        val rules = { fragments.findFragmentByTag("MessagesPricesFragment")?.view?.findViewById<RecyclerView>(R.id.messagesPriceRulesList) }
        settle { (rules()?.adapter?.itemCount ?: 0) == 3 }
        rules()!!.measure(1080, 4000); rules()!!.layout(0, 0, 1080, 4000)
        // Child 2 is the "Top fans" group rule, after the two default rules.
        val group = rules()!!.getChildAt(2)!!
        assertEquals("Top fans", group.findViewById<TextView>(R.id.messageRuleName)!!.text.toString())
        group.findViewById<View>(R.id.editRuleButton)!!.performClick()

        val screen = { fragments.findFragmentByTag("AddMessagePriceRuleFragment")?.view }
        val text = { screen()?.findViewById<View>(R.id.textPriceBlock)?.findViewById<EditText>(R.id.input) }
        // The wait needs both the loaded text price of 0.5 and the visible content container, so
        // edits are not overwritten by a later load.
        settle { text()?.text?.toString() == "0.5" && screen()!!.findViewById<View>(R.id.contentContainer)!!.visibility == View.VISIBLE }
        assertEquals("Top fans", screen()!!.findViewById<TextView>(R.id.selectedGroupNameText)!!.text.toString())
        val save = screen()!!.findViewById<View>(R.id.saveButton)!!
        // An emptied price that is not free can't be saved.
        text()!!.setText("")
        // The save button turns disabled in response to the text change; no click is made.
        settle { !save.isEnabled }
        assertEquals(false, save.isEnabled)
        text()!!.setText("0.8")
        settle { save.isEnabled }
        save.performClick()
        // The wait needs both the saved price on the backend and the rule screen gone from the
        // fragment manager.
        settle { storedRule("r-top")["message_text_price"].asDouble == 0.8 && fragments.findFragmentByTag("AddMessagePriceRuleFragment") == null }
        assertEquals(0.8, storedRule("r-top")["message_text_price"].asDouble, 0.0)
        // Back on the prices screen, the rules are loaded again.
        settle {
            // Lays the list out on each poll, because the rules are loaded again and rebound after
            // the return.
            rules()?.let { it.measure(1080, 4000); it.layout(0, 0, 1080, 4000) }
            rules()?.getChildAt(2)?.findViewById<TextView>(R.id.textMessagePrice)?.text?.toString()?.contains("0.8") == true
        }
        assertTrue(rules()!!.getChildAt(2)!!.findViewById<TextView>(R.id.textMessagePrice)!!.text.toString().contains("0.8"))
    }

    @Test
    fun aNewRuleIsMadeForTheGroupPickedInTheGroupPicker() {
        val activity = openPrices()
        val fragments = activity.supportFragmentManager
        val prices = { fragments.findFragmentByTag("MessagesPricesFragment")?.view }
        settle { (prices()?.findViewById<RecyclerView>(R.id.messagesPriceRulesList)?.adapter?.itemCount ?: 0) == 3 }
        prices()!!.findViewById<View>(R.id.addNewButton)!!.performClick()
        val rule = { fragments.findFragmentByTag("AddMessagePriceRuleFragment") }
        settle { rule()?.view?.findViewById<View>(R.id.contentContainer)?.visibility == View.VISIBLE }
        val screen = rule()!!.requireView()
        screen.findViewById<View>(R.id.selectGroupField)!!.performClick()

        val picker = { rule()!!.childFragmentManager.findFragmentByTag("GroupSelectionDialogFragment")?.view }
        settle { picker() != null }
        val wheel = picker()!!.findViewById<NumberPicker>(R.id.picker)!!
        assertEquals(listOf("Top fans", "New fans"), wheel.displayedValues.toList())
        // Selects "New fans", as the check after the next click confirms.
        wheel.value = 1
        picker()!!.findViewById<View>(R.id.nextButton)!!.performClick()
        settle { screen.findViewById<TextView>(R.id.selectedGroupNameText)!!.text.toString() == "New fans" }
        assertEquals("New fans", screen.findViewById<TextView>(R.id.selectedGroupNameText)!!.text.toString())

        // Every one of the five price blocks gets a value, so the save button can turn on.
        for (block in listOf(R.id.textPriceBlock, R.id.imagePriceBlock, R.id.videoPriceBlock, R.id.audioPriceBlock, R.id.gifPriceBlock)) {
            screen.findViewById<View>(block)!!.findViewById<EditText>(R.id.input)!!.setText("2")
        }
        val save = screen.findViewById<View>(R.id.saveButton)!!
        settle { save.isEnabled }
        save.performClick()
        // Finds the new rule by its group uid. takeIf skips rules whose group_uid is JSON null,
        // and ?. skips rules that have none.
        val made = {
            JsonParser.parseString(call("v2/settings/message-pricing/rules", null)).asJsonObject.getAsJsonArray("rules")
                .map { it.asJsonObject }.firstOrNull { it["group_uid"]?.takeIf { g -> !g.isJsonNull }?.asString == "g-new" }
        }
        settle { made() != null }
        // The new rule takes the picked group's name.
        assertEquals("New fans", made()!!["name"].asString)
        assertEquals(2.0, made()!!["message_text_price"].asDouble, 0.0)
    }

    @Test
    fun aGroupRuleIsDeletedOnceConfirmed() {
        val activity = openPrices()
        val fragments = activity.supportFragmentManager
        val rules = { fragments.findFragmentByTag("MessagesPricesFragment")?.view?.findViewById<RecyclerView>(R.id.messagesPriceRulesList) }
        settle { (rules()?.adapter?.itemCount ?: 0) == 3 }
        rules()!!.measure(1080, 4000); rules()!!.layout(0, 0, 1080, 4000)
        val group = rules()!!.getChildAt(2)!!
        // A group rule can be deleted; the others only reset.
        assertEquals(View.VISIBLE, group.findViewById<View>(R.id.deleteRuleButton)!!.visibility)
        assertEquals(View.GONE, rules()!!.getChildAt(0)!!.findViewById<View>(R.id.deleteRuleButton)!!.visibility)
        group.findViewById<View>(R.id.deleteRuleButton)!!.performClick()
        // The confirmation dialog is added to the activity's fragment manager.
        settle { fragments.findFragmentByTag("ConfirmationMessageDialogFragment")?.view != null }
        fragments.findFragmentByTag("ConfirmationMessageDialogFragment")!!.requireView().findViewById<View>(R.id.positiveButton)!!.performClick()
        settle { rules()?.adapter?.itemCount == 2 }
        assertEquals(2, rules()!!.adapter!!.itemCount)
        // Deletion takes the rules from three to two both on screen and on the backend.
        assertEquals(2, JsonParser.parseString(call("v2/settings/message-pricing/rules", null)).asJsonObject.getAsJsonArray("rules").size())
    }

    /** Me -> General settings -> Messages -> Message prices. */
    private fun openPrices(): AppCompatActivity {
        // Each step waits with settle because every screen appears asynchronously after the
        // previous click.
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "General settings") != null }
        click(activity.window.decorView, "General settings")
        val fragments = activity.supportFragmentManager
        settle { fragments.findFragmentByTag("UserGeneralSettingsFragment")?.view != null }
        // The messages entry is reached by its id rather than by its text.
        fragments.findFragmentByTag("UserGeneralSettingsFragment")!!.requireView().findViewById<View>(R.id.messagesMenu)!!.performClick()
        settle { find(activity.window.decorView, "Message prices") != null }
        click(activity.window.decorView, "Message prices")
        return activity
    }

    /** One price rule as the stand-in holds it now. */
    private fun storedRule(id: String) = JsonParser.parseString(call("v2/settings/message-pricing/rules", null)).asJsonObject
        .getAsJsonArray("rules").map { it.asJsonObject }.first { it["id"]?.asString == id || it["uid"]?.asString == id }

    /** The default prices the stand-in holds for the creator now. */
    private fun storedPrices() = JsonParser.parseString(call("v2/settings/message-prices", null)).asJsonObject["message_prices"].asJsonObject

    /**
     * With a body, the request is a POST without the Authorization header, as the login needs.
     * Without one, it is a GET carrying the token, as the reads of stored prices and rules use.
     * use closes the response after its body is read.
     */
    private fun call(path: String, json: String?): String {
        val request = Request.Builder().url(backend.baseUrl() + path)
        if (json != null) request.post(json.toRequestBody("application/json".toMediaType())) else request.header("Authorization", "Bearer $token")
        OkHttpClient().newCall(request.build()).execute().use { return it.body!!.string() }
    }

    /**
     * Depth-first; the first view whose TextView text or content description equals the text
     * exactly wins, and the root itself is checked first.
     */
    private fun find(root: View, text: String): View? {
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Walks up from the matched view to the nearest clickable ancestor, because a label is often
     * not clickable itself. It stops at the top view of the window and clicks it even if nothing
     * on the way was clickable.
     */
    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
