/*
 * Renames a fan through UserStatisticsViewModel, built by hand on repositories over the test
 * backend's API. The fan is set as the selected user, then renameUser runs. After userState holds
 * a value, both the published state and selectedUser must show the new name, and the uid must be
 * unchanged.
 */
package com.valvodor.loyalfanscreator.viewmodel.fans

import android.app.Application
import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AppNavigator
import unnamed.BlockUserNavigator
import unnamed.ChartRepository
import unnamed.ChatSession
import unnamed.EventStream
import unnamed.LoyalFansApi
import unnamed.UserStatisticsRepository
import unnamed.VideoStoreApi2

/**
 * A fan's statistics: the creator renames the fan; the stand-in takes the name and the screen's
 * selected user carries it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FanRenameJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aFanIsRenamed() {
        val api = backend.api(LoyalFansApi::class.java)
        val viewModel = UserStatisticsViewModel(
            ChartRepository(api), ChartRepository(api), VideoStoreApi2(api), ChartRepository(api),
            UserStatisticsRepository(api), VideoStoreApi2(api), null, EventStream(),
            AppNavigator(ChatSession()), BlockUserNavigator(),
        )
        val fan = DisplayableUser("f1a7c3e2-0001-4c1e-9a10-000000000001", "Alice Moreno", "alice-moreno")
        // The fan is selected before the rename, so the check below shows that renameUser updates
        // the selected user and does not only publish state.
        viewModel.selectedUser = fan

        viewModel.renameUser(fan, "Ali")
        // userState stays null until the rename completes, so a non-null value means the result is
        // in.
        settle { viewModel.userState.value != null }
        assertEquals("Ali", viewModel.userState.value?.name)
        assertEquals("Ali", viewModel.selectedUser.name)
        // Same uid: the rename changed the name and kept the identity.
        assertEquals(fan.uid, viewModel.selectedUser.uid)
    }
}
