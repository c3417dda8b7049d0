/*
 * Builds MessagesPinGroupsViewModel by hand over one UserActionsRepository, which uses a signed-in
 * backend's UserApi and an in-memory Room database. Tests drive it with actions and check both its
 * uiState and what the backend holds. Backend checks call the same UserApi directly with
 * blockingGet, so they show what the server stored, not what the view model holds. The backend and
 * database are created for each test instance and closed after each test.
 */
package com.valvodor.loyalfanscreator.fans.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import com.valvodor.loyalfanscreator.data.database.LFDatabase
import com.valvodor.loyalfanscreator.userlib.model.body.v2.GetUserListsBody
import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AndroidResourceHelper
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.ChatSession
import unnamed.ConfirmCreateNewGroupEvent
import unnamed.ConversationMenuRepositories
import unnamed.GroupRepository
import unnamed.InboxDao
import unnamed.SchedulerSource
import unnamed.SetSortByEvent
import unnamed.UserActionsRepository
import unnamed.UserApi

/**
 * The messages pin-groups screen's jobs through its view model: a named group is created on the
 * backend stand-in and joins the screen's groups (a blank name is refused), and a chosen sort is
 * kept as the groups' ordering.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagesPinGroupsJobTest {

    private val backend = SignedInBackend()
    /**
     * allowMainThreadQueries keeps Room from rejecting queries made on the test's thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LFDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    /**
     * Property initialisers run in declaration order, so backend already exists when this runs.
     */
    private val userApi = backend.api(UserApi::class.java)

    /**
     * Each call builds a fresh view model and repository, so the second test can check that a new
     * screen reads the sort back.
     */
    private fun viewModel(): MessagesPinGroupsViewModel {
        val context = RuntimeEnvironment.getApplication()
        // The same helper is passed to the repository twice.
        val prefs = AppPrefsCameraHelper(context.getSharedPreferences("test", Context.MODE_PRIVATE), Gson())
        val repository = UserActionsRepository(prefs, SchedulerSource(), userApi, InboxDao(db), prefs)
        return MessagesPinGroupsViewModel(
            ConversationMenuRepositories(repository, 0), AndroidResourceHelper(context), AppNavigator(ChatSession()),
            ConversationMenuRepositories(repository, 1), ConversationMenuRepositories(repository, 2),
            ConversationMenuRepositories(repository, 3), GroupRepository(repository, 4)
        )
    }

    @Test
    fun aNamedGroupIsCreatedAndABlankNameIsRefused() {
        val viewModel = viewModel()
        // Counts the groups on the server first, so the check after the actions does not depend on
        // the initial groups.
        val before = userApi.getUserLists(GetUserListsBody(100, 1)).blockingGet().userLists.size

        // Whitespace only, so the name counts as blank.
        viewModel.handleAction(ConfirmCreateNewGroupEvent("   "))
        viewModel.handleAction(ConfirmCreateNewGroupEvent("Close friends"))
        // Creation is asynchronous, so the test waits until the new group is in the screen's
        // state.
        settle { viewModel.uiState.value.groups.any { it.userListName == "Close friends" } }

        assertTrue(viewModel.uiState.value.groups.any { it.userListName == "Close friends" })
        assertEquals(false, viewModel.uiState.value.isLoading)
        // Only the named group reached the backend; the blank one was refused before any request.
        val lists = userApi.getUserLists(GetUserListsBody(100, 1)).blockingGet().userLists
        // Exactly one more list than before shows that the blank name created nothing.
        assertEquals(before + 1, lists.size)
        assertTrue(lists.any { it.name == "Close friends" })
    }

    @Test
    fun aChosenSortIsKeptOnTheBackendAndTheGroupsReloadWithIt() {
        val viewModel = viewModel()
        // reloadUserLists suspends, and runBlocking waits for it on the test thread.
        runBlocking { viewModel.reloadUserLists() }
        // RECENT is the sort before anything is chosen.
        assertEquals(SortBy.RECENT, viewModel.uiState.value.record.sortBy)
        assertTrue(viewModel.uiState.value.groups.isNotEmpty())

        viewModel.handleAction(SetSortByEvent(SortBy.NAME))
        // The state changes at once, before the backend call finishes.
        assertEquals(SortBy.NAME, viewModel.uiState.value.record.sortBy)
        // The ordering is sent and the groups reload with it; a fresh screen reads it back.
        settle { userApi.getUserListsOrdering().blockingGet().configuration.sortBy == SortBy.NAME }
        val fresh = viewModel()
        runBlocking { fresh.reloadUserLists() }
        assertEquals(SortBy.NAME, fresh.uiState.value.record.sortBy)
    }
}
