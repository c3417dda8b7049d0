package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings

import android.os.Looper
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
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle
import unnamed.ApiHost
import unnamed.SecurityTwoFaInitFragment
import unnamed.TwoFaInitBinding
import unnamed.TwoFaInputFragment
import unnamed.TwoFaSuccessDialogFragment

/**
 * The two-factor set-up job from the settings menu (Account -> Security -> Two-factor): the
 * authenticator-app row opens the set-up dialog with the key the stand-in issued, and the code typed
 * into the code dialog sets the method up on the stand-in; the e-mail row's Continue mails a code
 * that, typed in, sets e-mail up; the SMS row's
 * Continue goes off while the number is empty, and with a number the stand-in sends the code to it.
 */
@RunWith(RobolectricTestRunner::class)
class TwoFaSetupJobTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String
    private var screen: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Closing the screen closes the code dialog, which stops its e-mail countdown.
        screen?.pause()?.stop()
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theAuthenticatorRowShowsTheIssuedKey() {
        val dialog = openMethod(0)
        settle { dialog.binding?.mfaCodeText?.text?.isNotEmpty() == true }
        val key = dialog.binding!!.mfaCodeText.text.toString()
        assertEquals(6, key.length)
        assertEquals(View.VISIBLE, dialog.binding!!.mfaContainer.visibility)

        // Continue opens the code dialog; the code the app derives from the key sets the method up.
        dialog.binding!!.continueButton.performClick()
        val fragments = dialog.parentFragmentManager
        settle { (fragments.findFragmentByTag(TwoFaInputFragment.TAG) as TwoFaInputFragment?)?.binding != null }
        val input = (fragments.findFragmentByTag(TwoFaInputFragment.TAG) as TwoFaInputFragment).binding!!
        val boxes = listOf(input.codeInput1, input.codeInput2, input.codeInput3, input.codeInput4, input.codeInput5, input.codeInput6)
        key.forEachIndexed { i, digit -> boxes[i].setText(digit.toString()) }
        assertTrue(input.submitButton.isEnabled)
        input.submitButton.performClick()
        settle { twoFaConfig().get("hasTotp").asBoolean }
        assertTrue(twoFaConfig().get("hasTotp").asBoolean)

        // The set-up ends on the success dialog, which Done closes.
        val success = { fragments.findFragmentByTag(TwoFaSuccessDialogFragment.TAG) as TwoFaSuccessDialogFragment? }
        settle { success()?.view != null }
        assertNotNull(find(success()!!.requireView(), "Authenticator app"))
        assertNotNull(find(success()!!.requireView(), "Two-factor authentication is on"))
        click(success()!!.requireView(), "Done")
        settle { success() == null }
        assertNull(success())
    }

    @Test
    fun aWrongCodeLeavesContinueOnForAnotherTry() {
        val dialog = openMethod(0)
        settle { dialog.binding?.mfaCodeText?.text?.isNotEmpty() == true }
        val wrong = dialog.binding!!.mfaCodeText.text.map { ((it - '0' + 1) % 10).toString() }
        dialog.binding!!.continueButton.performClick()
        val fragments = dialog.parentFragmentManager
        settle { (fragments.findFragmentByTag(TwoFaInputFragment.TAG) as TwoFaInputFragment?)?.binding != null }
        val fragment = fragments.findFragmentByTag(TwoFaInputFragment.TAG) as TwoFaInputFragment
        val input = fragment.binding!!
        val boxes = listOf(input.codeInput1, input.codeInput2, input.codeInput3, input.codeInput4, input.codeInput5, input.codeInput6)
        wrong.forEachIndexed { i, digit -> boxes[i].setText(digit) }
        input.submitButton.performClick()
        settle { fragment.getViewModel().viewState.let { it.displayWrongCodeError && !it.isLoading } }
        shadowOf(Looper.getMainLooper()).idle()
        // The refused code ends the loading, so Continue can be tapped again.
        assertTrue(input.submitButton.isEnabled)
        assertFalse(twoFaConfig().get("hasTotp").asBoolean)
    }

    @Test
    fun theEmailRowMailsACodeThatSetsTheMethodUp() {
        val dialog = openMethod(1)
        dialog.binding!!.continueButton.performClick()
        val fragments = dialog.parentFragmentManager
        val mail = { backend.outbox.firstOrNull { it.startsWith("creator@example.com: your EMAIL code is ") } }
        settle { mail() != null && (fragments.findFragmentByTag(TwoFaInputFragment.TAG) as TwoFaInputFragment?)?.binding != null }
        val input = (fragments.findFragmentByTag(TwoFaInputFragment.TAG) as TwoFaInputFragment).binding!!
        // The code dialog names the address the code went to.
        assertTrue(input.descriptionView.text.contains("creator@example.com"))
        val boxes = listOf(input.codeInput1, input.codeInput2, input.codeInput3, input.codeInput4, input.codeInput5, input.codeInput6)
        mail()!!.takeLast(6).forEachIndexed { i, digit -> boxes[i].setText(digit.toString()) }
        input.submitButton.performClick()
        settle { twoFaConfig().get("hasEmail").asBoolean }
        assertTrue(twoFaConfig().get("hasEmail").asBoolean)
        // The success dialog names the address the codes go to.
        settle { (fragments.findFragmentByTag(TwoFaSuccessDialogFragment.TAG) as TwoFaSuccessDialogFragment?)?.view != null }
        assertNotNull(find(fragments.findFragmentByTag(TwoFaSuccessDialogFragment.TAG)!!.requireView(),
            "From now on, signing in asks for a code we send to creator@example.com."))
    }

    @Test
    fun theSmsRowSendsTheCodeToTheTypedNumber() {
        val dialog = openMethod(2)
        val binding: TwoFaInitBinding = dialog.binding!!
        val phone = binding.phoneInputContainer.getPhoneNumberInputView()
        phone.setText("5")
        phone.setText("")
        // An emptied number turns Continue off.
        assertFalse(binding.continueButton.isEnabled)
        phone.setText("5550100")
        assertTrue(binding.continueButton.isEnabled)
        binding.continueButton.performClick()
        settle { backend.outbox.any { it.contains("5550100: your SMS code is") } && dialog.isRemoving }
        assertTrue(backend.outbox.any { it.contains("5550100: your SMS code is") })
        assertTrue(dialog.isRemoving || dialog.view == null)
    }

    /** Me -> General settings -> Account -> Security -> Two-factor, then the method row [index]; the dialog it opens. */
    private fun openMethod(index: Int): SecurityTwoFaInitFragment {
        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "General settings") != null }
        click(activity.window.decorView, "General settings")
        val fragments = activity.supportFragmentManager
        settle { fragments.findFragmentByTag("UserGeneralSettingsFragment")?.view != null }
        fragments.findFragmentByTag("UserGeneralSettingsFragment")!!.requireView().findViewById<View>(R.id.accountMenu)!!.performClick()
        // Each row opens the next section on top: Account -> Security -> Two-factor -> the method.
        var section: Any? = null
        for (row in listOf(1, 1, index)) {
            val current = { fragments.findFragmentByTag("SettingsMenuOptionsFragment") }
            val list = { current()?.view?.findViewById<RecyclerView>(R.id.menuOptionsList) }
            settle { current() !== section && (list()?.childCount ?: 0) > row }
            section = current()
            // A row with a description is clicked as a whole, a plain one on its title.
            val item = list()!!.getChildAt(row)!!
            (if (item.hasOnClickListeners()) item else item.findViewById<View>(R.id.menuItem)!!).performClick()
        }
        settle { (fragments.findFragmentByTag("SecurityTwoFaInitFragment") as SecurityTwoFaInitFragment?)?.binding != null }
        return fragments.findFragmentByTag("SecurityTwoFaInitFragment") as SecurityTwoFaInitFragment
    }

    /** The creator's two-factor methods as the stand-in holds them now. */
    private fun twoFaConfig(): com.google.gson.JsonObject {
        val request = Request.Builder().url(backend.baseUrl() + "v2/settings/security/2fa").header("Authorization", "Bearer $token")
            .post("{}".toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use {
            return com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject["config"].asJsonObject
        }
    }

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
