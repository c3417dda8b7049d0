/*
 * Runs the fans-groups screens inside a real MainMenuActivity against a local BackendServer.
 * Android views are found by their shown text, and Compose content through its semantics tree.
 * signIn starts the server with one account, points ApiHost at it through a system property, logs
 * in over HTTP, and writes the token into the app's default shared preferences. stopBackend clears
 * the property and stops the server. The helpers work on the semantics tree: nodes flattens it,
 * texts gathers what it shows, tap fires the clickable node showing a text, and type sets a field
 * and waits until it shows the text. Each step waits with settle for the state it expects before
 * asserting.
 */
package com.valvodor.loyalfanscreator.fans.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.LoyalfansApp
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.FansViewModel
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.GroupFansListViewModel
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.userlib.model.body.CreateNewGroupBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.GetUserListsBody
import com.valvodor.loyalfanscreator.userlib.response.v2.GetUserListsResponse
import io.reactivex.rxjava3.subjects.SingleSubject
import java.lang.reflect.Proxy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle
import unnamed.AndroidResourceHelper
import unnamed.ApiHost
import unnamed.AppComponent
import unnamed.AppNavigator
import unnamed.ChatSession
import unnamed.EventIntent
import unnamed.FansRepository
import unnamed.GroupFansFragment
import unnamed.NavIntent
import unnamed.Preferences
import unnamed.UseCase
import unnamed.UserActionsRepository
import unnamed.UserApi
import unnamed.UsersCustomGroupsFragment

/**
 * The custom groups job from the main menu: the Me tab's Fans button opens the fans page with the
 * stand-in's groups, and a group opens its fans; "New group" creates a group that the page then lists and searches;
 * on a group's screen its fans are searched, a fan taken out, the group renamed and deleted, and the fans page follows.
 */
@RunWith(RobolectricTestRunner::class)
class FansGroupsJobTest {
    /**
     * Started fresh in signIn before every test and stopped in stopBackend.
     */
    private lateinit var backend: BackendServer

    @Before
    fun signIn() {
        // Creates the single account whose credentials the login request below must match.
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
        // Cleared again in stopBackend, so the property does not leak into later tests.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // Logs in with a plain OkHttp call outside the app. body!! fails the test if the reply has
        // no body.
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // The token sits at response.token in the login reply.
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is stored before any screen is built.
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
        // The Fans button shows only after the Me tab opens, which is why the test waits for it
        // next.
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Fans") != null }
        click(activity.window.decorView, "Fans")

        val fragments = activity.supportFragmentManager
        // A lambda, so each call looks the fragment up again after transactions. It returns null
        // until the fragment is added.
        val page = { fragments.findFragmentByTag("FansMainPageFragment") as UsersCustomGroupsFragment? }
        // The page is ready once its view model holds the server's two groups.
        settle { page()?.fansViewModel?.value?.state?.value?.userGroups?.size == 2 }
        val fans = page()!!.fansViewModel.value
        assertEquals(listOf("Top fans", "VIP"), fans.state.value.userGroups.map { it.userListName })

        // What a tap on the VIP row sends.
        fans.handleIntent(NavIntent.NavToGroupFans(fans.state.value.userGroups[1].id))
        val group = { fragments.findFragmentByTag("GroupGansListFragment") as GroupFansFragment? }
        settle { group()?.view != null }
        val screen = group()!!
        // Asking the fragment's own store returns the GroupFansListViewModel instance the screen
        // already uses instead of creating a new one.
        val model = ViewModelProvider(screen.viewModelStore, screen.defaultViewModelProviderFactory, screen.defaultViewModelCreationExtras)[GroupFansListViewModel::class.java]
        // The group's fans arrive asynchronously.
        settle { model.publicState.value.fansList.isNotEmpty() }
        // The second group holds exactly one fan.
        assertEquals(listOf("Chloe Tran"), model.publicState.value.fansList.map { it.name })
    }

    @Test
    fun aGroupCreatedOnTheFansPageJoinsItsGroups() {
        val page = openFansPage()
        val view = page.requireView()
        tap(view, "New group")
        // The create form is open once two nodes accept text.
        settle { nodes(view).count { it.config.getOrNull(SemanticsActions.SetText) != null } == 2 }
        type(view, 0, "Close friends")
        tap(view, "Create")

        val fans = page.fansViewModel.value
        // Waits until the third group is listed and the form is hidden.
        settle { fans.state.value.userGroups.size == 3 && !fans.state.value.createGroupUiState.isVisible }
        assertEquals(listOf("Top fans", "VIP", "Close friends"), fans.state.value.userGroups.map { it.userListName })
        assertEquals(false, fans.state.value.createGroupUiState.isVisible)

        // The search keeps the groups whose name starts so.
        type(view, 0, "cl")
        // The filter applies after typing, so the test waits until VIP is no longer shown.
        settle { !texts(view).contains("VIP") }
        // Keeps only the group names among all shown texts, dropping labels and field content.
        assertEquals(listOf("Close friends"), texts(view).filter { it in listOf("Top fans", "VIP", "Close friends") })
    }

    @Test
    fun aGroupsFansAreTakenOutAndTheGroupRenamedAndDeleted() {
        val page = openFansPage()
        val fans = page.fansViewModel.value
        // Tapping the first group's row opens that group's screen.
        tap(page.requireView(), "Top fans")
        // The group screen is added to the same fragment manager as the page.
        val group = { page.parentFragmentManager.findFragmentByTag("GroupGansListFragment") as GroupFansFragment? }
        // A fan's name shows only after the group's fans load.
        settle { group()?.view?.let { texts(it).contains("Ben Okafor") } == true }
        val view = group()!!.requireView()
        assertEquals(true, texts(view).containsAll(listOf("Top fans", "Alice Moreno", "Ben Okafor")))
        // The search asks the stand-in for the fans whose name starts so.
        type(view, 0, "Al")
        settle { !texts(view).contains("Ben Okafor") }
        assertEquals(listOf("Alice Moreno"), texts(view).filter { it.endsWith("Okafor") || it.endsWith("Moreno") })
        // Clearing the search brings both fans back.
        type(view, 0, "")
        settle { texts(view).contains("Ben Okafor") }

        // Remove on the first row takes Alice out; the fans page loads the new count.
        tap(view, "Remove")
        // Waits for both screens: the row gone from the group screen, and the page's first group
        // counting one member.
        settle { !texts(view).contains("Alice Moreno") && fans.state.value.userGroups.first().userCount == 1 }
        assertEquals(listOf("Ben Okafor"), texts(view).filter { it.endsWith("Okafor") || it.endsWith("Moreno") })
        assertEquals(1, fans.state.value.userGroups.first().userCount)

        // A blank name is refused with the form's message; a new one is kept and shown on both screens.
        tap(view, "Rename group")
        // The rename form is open once two nodes accept text, as with the create form.
        settle { nodes(view).count { it.config.getOrNull(SemanticsActions.SetText) != null } == 2 }
        rename(view, "")
        // The refusal message is searched among the window's Android views, not in this Compose
        // tree.
        settle { find(page.requireActivity().window.decorView, "Enter a name for the group.") != null }
        assertNotNull(find(page.requireActivity().window.decorView, "Enter a name for the group."))
        rename(view, "Best fans")
        // Both screens must follow: the group screen's first text and the page's first group name.
        settle { texts(view).firstOrNull() == "Best fans" && fans.state.value.userGroups.first().userListName == "Best fans" }
        assertEquals(listOf("Best fans", "VIP"), fans.state.value.userGroups.map { it.userListName })

        // Delete closes the group's screen and drops the group from the fans page.
        tap(view, "Delete group")
        // Deleting removes the group screen's fragment, so the lookup returns null.
        settle { group() == null && fans.state.value.userGroups.size == 1 }
        assertNull(group())
        assertEquals(listOf("VIP"), fans.state.value.userGroups.map { it.userListName })
    }

    @Test
    fun aReloadDropsTheNextPageStillOnItsWay() {
        // Takes the app's UserApi from its component, both to create groups and to answer the held
        // page.
        val api = ((RuntimeEnvironment.getApplication() as LoyalfansApp).generatedComponent() as AppComponent).userApi()
        // The two groups from signIn plus these 23 make the 25 that the first load waits for.
        repeat(23) { api.createGroup(CreateNewGroupBody("Group $it")).blockingGet() }
        // The second page's reply is held back until the list has been loaded again.
        val secondPage = SingleSubject.create<GetUserListsResponse>()
        // The proxy answers page-2 list requests with the held subject and passes every other call
        // on to the real API.
        val held = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, method, args ->
            if ((args?.firstOrNull() as? GetUserListsBody)?.page == 2) secondPage else method.invoke(api, *args.orEmpty())
        } as UserApi
        // Only the API is given; the repository's other arguments are null.
        val users = UserActionsRepository(null, null, held, null, null)
        val fans = FansViewModel(AppNavigator(ChatSession()), UseCase(users, 1), UseCase(users, 3), FansRepository(users),
            AndroidResourceHelper(), Preferences(users, 4), UseCase(users, 16))

        fans.handleIntent(EventIntent.Load)
        settle { fans.state.value.userGroups.size == 25 }
        fans.handleIntent(EventIntent.LoadMore)
        // hasObservers becomes true once the LoadMore request has subscribed and is waiting on
        // page 2.
        settle { secondPage.hasObservers() }
        // A second Load starts while page 2 is still pending.
        fans.handleIntent(EventIntent.Load)
        settle { !fans.state.value.isLoading }
        // Page 2's real reply is released only after the reload has finished. The count must stay
        // at 25, so the late page is not appended.
        secondPage.onSuccess(api.getUserLists(GetUserListsBody(25, 2)).blockingGet())
        assertEquals(25, fans.state.value.userGroups.size)
    }

    /**
     * Types the name into the field at index 0 and confirms with Save.
     */
    private fun rename(view: View, name: String) {
        type(view, 0, name)
        tap(view, "Save")
    }

    /** Types [text] into the [index]th text field. */
    private fun type(view: View, index: Int, text: String) {
        // A lambda, so every read sees the current tree. Indexing throws if fewer fields than
        // index + 1 exist.
        val field = { nodes(view).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index] }
        // Calls the field's SetText action directly instead of sending key events.
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Returns only once the field shows the text, so later steps see it.
        settle { field().config.getOrNull(SemanticsProperties.EditableText)?.text == text }
    }

    /**
     * Follows the same route as the first test, but also waits for the New group button, so taps
     * can follow at once.
     */
    private fun openFansPage(): UsersCustomGroupsFragment {
        val activity = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        settle { find(activity.window.decorView, "Me") != null }
        click(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Fans") != null }
        click(activity.window.decorView, "Fans")
        val page = { activity.supportFragmentManager.findFragmentByTag("FansMainPageFragment") as UsersCustomGroupsFragment? }
        settle { page()?.fansViewModel?.value?.state?.value?.userGroups?.size == 2 && texts(page()!!.requireView()).contains("New group") }
        return page()!!
    }

    private fun nodes(view: View): List<SemanticsNode> {
        val root = composeRoot(view) ?: return emptyList()
        // Measures and lays out first, so the semantics tree reflects the latest state.
        root.measureAndLayoutForTest()
        val all = ArrayList<SemanticsNode>()
        // Walks depth-first with parents before children, so indexes follow tree order.
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach { walk(it) }
        }
        // Uses the unmerged tree, so each text stays on its own node instead of merging into a
        // clickable parent.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    /**
     * Searches the Android view hierarchy depth-first for the first Compose root, returning null
     * if there is none.
     */
    private fun composeRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Collects plain texts plus the editable content of fields, in tree order.
     */
    private fun texts(view: View): List<String> = nodes(view).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    private fun tap(view: View, text: String) {
        // Picks the first clickable node whose own text or a direct child's text matches exactly.
        // first throws NoSuchElementException when no node matches.
        nodes(view).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                    node.children.any { child -> child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } })
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun find(root: View, text: String): View? {
        // Matches a TextView's text, or any view's content description, exactly.
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Climbs from the matched view to its nearest clickable ancestor, stopping when the parent
        // is no longer a View.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
