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
import unnamed.FanDiscountsRequestFactory
import unnamed.FanDiscountsSource
import unnamed.SettingsApi
import unnamed.UserSettingsApi

/**
 * Fan discounts: the list shows the fans' discounts the backend stand-in holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FanDiscountsJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theListShowsTheFansDiscounts() {
        val settings = SettingsApi(backend.api(UserSettingsApi::class.java))
        val changes = FanDiscountsRequestFactory()
        val viewModel = FanDiscountsViewModel(
            AppNavigator(ChatSession()), FanDiscountsSource(RuntimeEnvironment.getApplication()),
            DiscountRepositoryImpl(settings), DiscountRepositoryImpl(settings), changes,
        )

        viewModel.reload()
        // The list screen asks for the first page as it opens.
        viewModel.loadMore()
        // The state is filled in off the main thread: wait for the list itself.
        settle { viewModel.viewState.discounts.isNotEmpty() }
        assertEquals(false, viewModel.viewState.loading)
        // The default order is by start date, ascending; both seeded fans start at the same moment.
        assertEquals(setOf("Mia Rivers", "Leo Stone"), viewModel.viewState.discounts.map { it.displayName }.toSet())
        assertEquals(setOf(30, 15), viewModel.viewState.discounts.map { it.discountPercent }.toSet())
    }
}
