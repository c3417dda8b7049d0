/*
 * Runs NotificationsViewModel over ApiRepository and AppRepository, both created from the test
 * backend's one Retrofit instance. The test loads the list, then calls markAllAsRead. After
 * refreshEvent fires, it checks that the list has the same entries and that every one is read.
 */
package com.valvodor.loyalfanscreator.viewmodel.notifications

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AndroidResourceHelper
import unnamed.ApiRepository
import unnamed.AppRepository
import unnamed.ConfigStore
import unnamed.LoyalFansApi
import unnamed.MessageApi

/**
 * The notifications job through the list's view model: the list loads the backend stand-in's notifications,
 * and "mark all as read" marks them read there and the refreshed list shows them read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun listLoadsAndMarkAllReadShowsTheItemsRead() {
        val retrofit = backend.retrofit
        // The same ApiRepository fills three constructor slots and the same AppRepository fills
        // two.
        val api = ApiRepository(retrofit.create(LoyalFansApi::class.java))
        val query = AppRepository(retrofit.create(MessageApi::class.java))
        val viewModel = NotificationsViewModel(
            api, query, api, api, query, ConfigStore(null), AndroidResourceHelper(RuntimeEnvironment.getApplication())
        )

        viewModel.loadNotifications(null)
        settle { viewModel.notifications.value.orEmpty().isNotEmpty() }
        val loaded = viewModel.notifications.value.orEmpty()
        // At least two entries with one unread are needed, otherwise marking all read would prove
        // nothing.
        assertTrue(loaded.size >= 2)
        assertTrue(loaded.any { !it.notification.isRead })

        var refreshed = false
        // The observer is registered before markAllAsRead, so the refresh that follows is caught.
        viewModel.refreshEvent.observeForever { refreshed = true }
        viewModel.markAllAsRead()
        settle { refreshed }
        // Same count as before: marking them read changed their state but added or dropped no
        // entry.
        assertEquals(loaded.size, viewModel.notifications.value.orEmpty().size)
        assertTrue(viewModel.notifications.value.orEmpty().all { it.notification.isRead })
    }
}
