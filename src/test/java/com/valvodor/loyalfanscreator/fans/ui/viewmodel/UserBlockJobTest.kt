/*
 * Drives the user block dialog's view model against a signed-in test backend, checking both the
 * immediate UI state and what the backend stores later. The view model is wired by hand, and every
 * repository in it is built from one UserApi that the backend creates. The order is fixed:
 * initialize with the fan id, send the two block events, assert the UI flags at once, then poll
 * the backend with settle before the final check.
 */
package com.valvodor.loyalfanscreator.fans.ui.viewmodel

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.ConversationMenuRepositories
import unnamed.FanBlockedUiState
import unnamed.FlowWrapper
import unnamed.GeneralBlockEvent
import unnamed.GroupRepository
import unnamed.MessageBlockEvent
import unnamed.ReactionsHelper
import unnamed.SocketManager
import unnamed.SubscriptionApi
import unnamed.TaggedDispatcher
import unnamed.UserActionsRepository
import unnamed.UserApi

/**
 * Block a fan from the fan's block dialog: the live and social switches show at once and the
 * backend stand-in holds the fan blocked on those channels afterwards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserBlockJobTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own backend, and
     * tearDown stops it.
     */
    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aFanIsBlockedOnLiveAndSocial() {
        val api = backend.api(UserApi::class.java)
        val users = UserActionsRepository(null, null, api, null, null)
        val subscriptions = SubscriptionApi(users)
        val flow = FlowWrapper(null as SocketManager?, 1)
        val viewModel = UserBlockDialogViewModel(
            ReactionsHelper(subscriptions, flow), TaggedDispatcher(subscriptions, flow),
            GroupRepository(users, 5), ConversationMenuRepositories(users, 8),
            GroupRepository(users, 11), ConversationMenuRepositories(users, 13), flow,
        )
        val fan = "f1a7c3e2-0002-4c1e-9a10-000000000002"
        // initialize must run before handleEvent, because the events act on the fan set here,
        // starting from a default FanBlockedUiState.
        viewModel.initialize(fan, FanBlockedUiState())

        viewModel.handleEvent(GeneralBlockEvent(true))
        viewModel.handleEvent(MessageBlockEvent(true))
        // These are asserted with no settle, so the two events must update uiState synchronously,
        // before any backend write completes.
        assertTrue(viewModel.uiState.value.isLiveBlocked)
        assertTrue(viewModel.uiState.value.isSocialBlocked)

        // The backend write may land later, so the lambda re-reads the statuses on each round
        // until both flags are true.
        settle {
            val statuses = api.getUserBlockedStatuses(fan).blockingGet().blockStatuses
            statuses.liveBlocked && statuses.socialBlocked
        }
        val statuses = api.getUserBlockedStatuses(fan).blockingGet().blockStatuses
        // completeBlocked must stay false, because only the live and social events were sent.
        assertEquals(listOf(true, true, false), listOf(statuses.liveBlocked, statuses.socialBlocked, statuses.completeBlocked))
    }
}
