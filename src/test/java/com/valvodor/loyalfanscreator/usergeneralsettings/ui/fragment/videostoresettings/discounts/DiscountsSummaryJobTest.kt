package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts

import android.app.Application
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
import unnamed.DiscountRepositoryImpl
import unnamed.DiscountSummaryStore
import unnamed.FanRepository
import unnamed.LabelFormatter
import unnamed.SettingsApi
import unnamed.UserSettingsApi

/**
 * Video discounts summary: the list shows the store's videos that have discounts of their own, as
 * the backend stand-in holds them, each with its discounts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscountsSummaryJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theSummaryListsTheDiscountedVideos() {
        val settings = SettingsApi(backend.api(UserSettingsApi::class.java))
        val viewModel = DiscountsSummaryViewModel(
            AppNavigator(ChatSession()), LabelFormatter(RuntimeEnvironment.getApplication()),
            DiscountRepositoryImpl(settings), DiscountRepositoryImpl(settings), FanRepository(settings, 4),
            DiscountSummaryStore(),
        )

        viewModel.reload()
        // The list screen asks for the first page as it opens; the state is filled in off the main thread.
        viewModel.loadMore()
        settle { viewModel.viewState.discounts.isNotEmpty() }
        assertEquals(setOf("Behind the scenes", "Workout session"), viewModel.viewState.discounts.map { it.discountVideoTitle }.toSet())
        assertEquals(listOf(1, 1), viewModel.viewState.discounts.map { it.discounts.size })
        assertEquals(20, viewModel.viewState.discounts[0].discounts[0].discountPercent)
    }
}
