package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety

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
import unnamed.AndroidResourceHelper
import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.BlockedRegionsHandler
import unnamed.BlockedRegionsMapper
import unnamed.ChatSession
import unnamed.CountryBlockModel
import unnamed.FanRepository
import unnamed.RegionsBlockStatus
import unnamed.SettingsApi
import unnamed.StateBlockItemModel
import unnamed.UserSettingsApi

/**
 * Which regions the blocked list keeps: a country with states is judged by its states alone (and
 * keeps only the blocked ones), a country without states by its own flag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlockedRegionsRulesTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aCountryWithStatesKeepsOnlyItsBlockedStates() {
        val context = RuntimeEnvironment.getApplication()
        val settingsApi = SettingsApi(backend.api(UserSettingsApi::class.java))
        val viewModel = BlockedRegionsViewModel(
            AppNavigator(ChatSession()), BlockedRegionsMapper(context), AudioStoreRepository2(settingsApi, 0),
            FanRepository(settingsApi, 0), FanRepository(settingsApi, 1), AndroidResourceHelper(context)
        )
        // The stand-in's own countries load first; the rule is then applied to a list with states.
        viewModel.reload()
        settle { viewModel.viewState.availableRegions.isNotEmpty() }
        val texas = StateBlockItemModel("US-TX", "TX", "Texas").apply { isBlocked = true }
        val ohio = StateBlockItemModel("US-OH", "OH", "Ohio")
        val ontario = StateBlockItemModel("CA-ON", "ON", "Ontario")
        val countries = arrayListOf(
            // The country's own flag is ignored when it has states.
            CountryBlockModel("US", "United States", arrayListOf(texas, ohio), false),
            CountryBlockModel("CA", "Canada", arrayListOf(ontario), true),
            CountryBlockModel("FR", "France", ArrayList(), true),
            CountryBlockModel("DE", "Germany", ArrayList(), false),
        )

        BlockedRegionsHandler(viewModel, 0).invoke(RegionsBlockStatus(countries, 2))
        settle { (viewModel.viewState.blockedRegions.firstOrNull() as CountryBlockModel?)?.countryCode == "US" }

        val blocked = viewModel.viewState.blockedRegions.map { it as CountryBlockModel }
        assertEquals(listOf("US", "FR"), blocked.map { it.countryCode })
        assertEquals(listOf("Texas"), blocked[0].states.map { it.fullName })
        assertEquals(4, viewModel.viewState.availableRegions.size)
        assertEquals(2, viewModel.viewState.selectedCount)
    }
}
