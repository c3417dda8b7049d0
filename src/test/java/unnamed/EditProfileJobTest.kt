/*
 * Exercises the edit-profile screen opened from the Me tab: the form loading, link checking and
 * saving, the subscriptions switch with its confirmation, adding and removing keywords, updating
 * the price, and the photo picker with and without the media permission. Each test signs in the
 * same way, by logging in over HTTP and storing the token in preferences, and builds its
 * MainMenuActivity into mainMenu, which stopBackend tears down. Views are found by id or by shown
 * text or content description (find, click). Server state is read back through profile, and settle
 * comes from testsupport.SignedInBackend.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle

/**
 * The edit-profile job from the Me tab's edit button: the profile loads into the form, a social
 * link is checked as it is typed and saved to the backend, subscriptions are turned off after a
 * confirmation, and a keyword is added and removed.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileJobTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String
    /**
     * Nullable, so stopBackend works even if a test fails before building the activity.
     */
    private var mainMenu: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // call only sends a header once token is initialized, so this login goes without one.
        val login = call("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}""")
        token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Mode 0 is MODE_PRIVATE; commit writes synchronously, before the activity reads the
        // token.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        mainMenu?.pause()?.stop()
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theProfileIsEditedAndSavedWithItsKeywords() {
        mainMenu = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = mainMenu!!.get() as AppCompatActivity
        val decor = activity.window.decorView
        // find also matches content descriptions, so the "Me" item is found either way.
        settle { find(decor, "Me") != null }
        click(decor, "Me")
        // isShown is only true when the button and all its ancestors are visible, so this waits
        // for the Me tab to actually display.
        settle { decor.findViewById<View>(R.id.editButton)?.isShown == true }
        decor.findViewById<View>(R.id.editButton)!!.performClick()

        val screen = { activity.supportFragmentManager.findFragmentByTag("EditProfileFragment")?.view }
        // The form layout becomes visible once the profile has loaded.
        settle { screen()?.findViewById<View>(R.id.editProfileLayout)?.visibility == View.VISIBLE }
        val view = screen()!!
        assertEquals(View.GONE, view.findViewById<View>(R.id.userEditProfileLoading)!!.visibility)

        // A link that is no Facebook address shows the error; a valid one clears it.
        val facebook = view.findViewById<EditText>(R.id.facebookInputText)!!
        val facebookError = view.findViewById<TextView>(R.id.facebookUrlInvalid)!!
        // Setting the text runs the field's checks, which show or hide the error view; settle
        // waits for the result.
        facebook.setText("not a link")
        settle { facebookError.visibility == View.VISIBLE }
        facebook.setText("https://facebook.com/creator")
        settle { facebookError.visibility == View.GONE }
        view.findViewById<View>(R.id.saveChangesButton)!!.performClick()
        // Polls the server until the saved link appears in the profile.
        settle { profile()["facebook"].asString == "https://facebook.com/creator" }

        // Turning subscriptions off asks first; confirming closes the profile to subscribers.
        assertTrue(profile()["accept_subscriptions"].asBoolean)
        view.findViewById<View>(R.id.acceptSubscriptionsSwitch)!!.performClick()
        // The confirmation is a dialog fragment in the activity's fragment manager; its buttons
        // sit in the dialog's own window.
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<ConfirmationDialogFragment>().firstOrNull()?.dialog }
        settle { dialog()?.window?.decorView?.let { find(it, "Continue") } != null }
        click(dialog()!!.window!!.decorView, "Continue")
        // Polls until the server reports subscriptions off.
        settle { !profile()["accept_subscriptions"].asBoolean }

        // A typed keyword counts down from 80, is added to the list and the backend, and a tap removes it.
        val keywords = view.findViewById<RecyclerView>(R.id.profileKeywordsList)!!
        view.findViewById<EditText>(R.id.keywordsInput)!!.setText("music")
        assertTrue(view.findViewById<View>(R.id.addKeywordButton)!!.isEnabled)
        // "music" has 5 characters, so 80 - 5 leaves 75; contains allows text around the number.
        assertTrue(view.findViewById<TextView>(R.id.keywordsCharsLeft)!!.text.contains("75"))
        view.findViewById<View>(R.id.addKeywordButton)!!.performClick()
        // Waits for both the list row and the server's keyword list.
        settle { keywords.childCount == 1 && profile()["keywords"].asJsonArray.size() == 1 }
        assertEquals("music", profile()["keywords"].asJsonArray[0].asJsonObject["keyword"].asString)
        // Tapping the keyword's row removes it from the list and from the server.
        keywords.getChildAt(0).performClick()
        settle { keywords.childCount == 0 && profile()["keywords"].asJsonArray.size() == 0 }
    }

    @Test
    fun updatePriceSendsTheTypedSubscriptionPriceOnceConfirmed() {
        val (activity, view) = openEditProfile()
        val price = view.findViewById<EditText>(R.id.subscriptionPriceInput)!!
        // The form is expected to load with the account's price of 9.99.
        settle { price.text.toString() == "9.99" }
        price.setText("12.5")
        // Updating the price asks for confirmation first, in a dialog with an "Update" button.
        view.findViewById<View>(R.id.updatePriceButton)!!.performClick()
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<ConfirmationDialogFragment>().firstOrNull()?.dialog }
        settle { dialog()?.window?.decorView?.let { find(it, "Update") } != null }
        click(dialog()!!.window!!.decorView, "Update")
        // `?.` makes a missing price read as null, so polling goes on instead of throwing; 12.5
        // compares exactly as a double.
        settle { profile()["subscription_price"]?.asDouble == 12.5 }
        assertEquals(12.5, profile()["subscription_price"].asDouble, 0.0)
        // Once saved, the field shows the new price.
        settle { price.text.toString() == "12.5" }
        assertEquals("12.5", price.text.toString())
    }

    @Test
    fun aProfilePhotoChosenFromTheGalleryOpensTheCropper() {
        val (activity, view) = openEditProfile()
        // Granted beforehand, so choosing the gallery starts the picker directly instead of asking
        // for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        view.findViewById<View>(R.id.editProfilePhotoImageView)!!.performClick()
        val screen = activity.supportFragmentManager.findFragmentByTag("EditProfileFragment")!!
        // The add-media sheet is a child of the edit-profile fragment, not of the activity.
        settle { screen.childFragmentManager.findFragmentByTag("AddMediaDialogFragment")?.view != null }
        val sheet = screen.childFragmentManager.findFragmentByTag("AddMediaDialogFragment")!!.requireView()
        // Only images: the sheet offers no video.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.takeVideoButton)!!.visibility)
        click(sheet, "Choose from gallery")
        // Takes the activity started for a result, which must be the content picker.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // A small file in the cache directory serves as the picked image; its bytes are not
        // checked here.
        val picked = java.io.File(activity.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, 0, 1, 2)) }
        // Delivers the picker's result to the activity, as if the file had been chosen.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The chosen image opens the cropper, which gets the file's URI under the
        // ".ImageForCrop.key" argument.
        settle { activity.supportFragmentManager.findFragmentByTag("CropProfileImageFragment") != null }
        assertEquals(Uri.fromFile(picked).toString(),
            activity.supportFragmentManager.findFragmentByTag("CropProfileImageFragment")!!.arguments!!.getString(".ImageForCrop.key"))
    }

    @Test
    fun theGalleryOpensOnceTheMediaPermissionIsGranted() {
        val (activity, view) = openEditProfile()
        // Here the permission is not granted before the gallery is chosen.
        view.findViewById<View>(R.id.editProfilePhotoImageView)!!.performClick()
        val screen = activity.supportFragmentManager.findFragmentByTag("EditProfileFragment")!!
        settle { screen.childFragmentManager.findFragmentByTag("AddMediaDialogFragment")?.view != null }
        click(screen.childFragmentManager.findFragmentByTag("AddMediaDialogFragment")!!.requireView(), "Choose from gallery")
        // Not granted yet: the screen asks for the media images; granted, the gallery opens.
        val request = shadowOf(activity).lastRequestedPermission
        // Only the media images permission is requested.
        assertEquals(listOf("android.permission.READ_MEDIA_IMAGES"), request.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        // Robolectric does not deliver the permission answer by itself, so the test calls
        // onRequestPermissionsResult with a grant.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val started = ArrayList<String?>()
        // Each poll drains every started activity and keeps its action, because other activities
        // may start before the picker does.
        settle {
            generateSequence { shadowOf(activity).nextStartedActivityForResult }.forEach { started += it.intent.action }
            Intent.ACTION_GET_CONTENT in started
        }
        // On failure, the message lists the actions that were started.
        assertTrue(started.toString(), Intent.ACTION_GET_CONTENT in started)
    }

    /** The Me tab's edit button opens the loaded form. */
    private fun openEditProfile(): Pair<AppCompatActivity, View> {
        mainMenu = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = mainMenu!!.get() as AppCompatActivity
        val decor = activity.window.decorView
        settle { find(decor, "Me") != null }
        click(decor, "Me")
        settle { decor.findViewById<View>(R.id.editButton)?.isShown == true }
        decor.findViewById<View>(R.id.editButton)!!.performClick()
        val screen = { activity.supportFragmentManager.findFragmentByTag("EditProfileFragment")?.view }
        settle { screen()?.findViewById<View>(R.id.editProfileLayout)?.visibility == View.VISIBLE }
        return activity to screen()!!
    }

    /** The details GET v2/profile answers now. */
    private fun profile() =
        com.google.gson.JsonParser.parseString(call("v2/profile", null)).asJsonObject["details"].asJsonObject

    /**
     * A POST with a JSON body when json is given, otherwise a GET; the bearer header is added once
     * token is initialized.
     */
    private fun call(path: String, json: String?): String {
        val request = Request.Builder().url(backend.baseUrl() + path)
        if (this::token.isInitialized) request.header("Authorization", "Bearer $token")
        if (json != null) request.post(json.toRequestBody("application/json".toMediaType()))
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    /**
     * Depth-first search for the first view whose whole text or content description equals text.
     */
    private fun find(root: View, text: String): View? {
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Fails with an AssertionError naming the text if nothing shows it. Otherwise it clicks the
     * nearest clickable view, starting at the match and climbing its parents.
     */
    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
