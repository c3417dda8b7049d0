package com.valvodor.loyalfanscreator.fans.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.GroupFansListViewModel
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle
import unnamed.ApiHost
import unnamed.GroupFansFragment
import unnamed.NavIntent
import unnamed.UsersCustomGroupsFragment

/**
 * The custom groups job from the main menu: the Me tab's Fans button opens the fans page with the
 * stand-in's groups, and a group opens its fans.
 */
@RunWith(RobolectricTestRunner::class)
class FansGroupsJobTest {
    private lateinit var backend: BackendServer

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theFansPageListsTheGroupsAndAGroupItsFans() {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        settle { false }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Fans") != null }
        click(activity.window.decorView, "Fans")

        val fragments = activity.supportFragmentManager
        val page = { fragments.findFragmentByTag("FansMainPageFragment") as UsersCustomGroupsFragment? }
        settle { page()?.fansViewModel?.value?.state?.value?.userGroups?.size == 2 }
        val fans = page()!!.fansViewModel.value
        assertEquals(listOf("Top fans", "VIP"), fans.state.value.userGroups.map { it.userListName })

        // What a tap on the VIP row sends.
        fans.handleIntent(NavIntent.NavToGroupFans(fans.state.value.userGroups[1].id))
        val group = { fragments.findFragmentByTag("GroupGansListFragment") as GroupFansFragment? }
        settle { group()?.view != null }
        val screen = group()!!
        val model = ViewModelProvider(screen.viewModelStore, screen.defaultViewModelProviderFactory, screen.defaultViewModelCreationExtras)[GroupFansListViewModel::class.java]
        settle { model.publicState.value.fansList.isNotEmpty() }
        assertEquals(listOf("Chloe Tran"), model.publicState.value.fansList.map { it.name })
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
