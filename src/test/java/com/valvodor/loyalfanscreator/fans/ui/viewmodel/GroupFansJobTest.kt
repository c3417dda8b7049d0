package com.valvodor.loyalfanscreator.fans.ui.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvodor.loyalfanscreator.fans.ui.events.GroupFansEvent
import com.valvodor.loyalfanscreator.userlib.model.body.v2.GetUserListsBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AppNavigator
import unnamed.ChatSession
import unnamed.FansGroupLabelFormatter
import unnamed.UserApi

/**
 * Custom groups: a group's fans screen lists the fans the backend stand-in holds in that group,
 * and taking a fan out of the group removes it there and from the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupFansJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aGroupsFansAreListedAndOneIsTakenOut() {
        val api = backend.api(UserApi::class.java)
        // The stand-in seeds "Top fans" with two fans.
        val group = api.getUserLists(GetUserListsBody(25, 1)).blockingGet().userLists.first()
        val viewModel = GroupFansListViewModel(
            api,
            AppNavigator(ChatSession()),
            SavedStateHandle(mapOf("fansGroupId.key" to group.id, "fansGroupName.key" to group.name, "fansGroupCount.key" to 2)),
            FansGroupLabelFormatter(RuntimeEnvironment.getApplication()),
        )

        settle { !viewModel.publicState.value.isLoading }
        val fans = viewModel.publicState.value.fansList
        assertEquals(listOf("Alice Moreno", "Ben Okafor"), fans.map { it.name })

        viewModel.handleEvent(GroupFansEvent.RemoveFan(fans.first().uid))
        settle { viewModel.publicState.value.fansList.size == 1 }
        assertEquals(listOf("Ben Okafor"), viewModel.publicState.value.fansList.map { it.name })
        assertEquals(1, api.getUserLists(GetUserListsBody(25, 1)).blockingGet().userLists.first().userCount)
    }

}
