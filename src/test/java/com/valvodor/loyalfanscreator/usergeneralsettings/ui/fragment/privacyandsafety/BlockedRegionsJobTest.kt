package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety

import android.app.Application
import com.valvodor.loyalfanscreator.usersettingslib.model.body.ChangeRegionStatusBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.RegionActionType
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
import unnamed.BlockedRegionsMapper
import unnamed.ChatSession
import unnamed.CountryBlockModel
import unnamed.FanRepository
import unnamed.SettingsApi
import unnamed.UserSettingsApi

/**
 * The blocked-regions job through its view model: the countries and the blocked ones load from the
 * backend stand-in, and a country blocked there shows blocked on the next load.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlockedRegionsJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun regionsLoadAndABlockedCountryShowsBlocked() {
        val context = RuntimeEnvironment.getApplication()
        val service = backend.api(UserSettingsApi::class.java)
        val settingsApi = SettingsApi(service)
        val viewModel = BlockedRegionsViewModel(
            AppNavigator(ChatSession()), BlockedRegionsMapper(context), AudioStoreRepository2(settingsApi, 0),
            FanRepository(settingsApi, 0), FanRepository(settingsApi, 1), AndroidResourceHelper(context)
        )

        viewModel.reload()
        settle { viewModel.viewState.availableRegions.isNotEmpty() }
        // The stand-in offers four countries, with France blocked.
        assertEquals(4, viewModel.viewState.availableRegions.size)
        assertEquals(listOf("FR"), viewModel.viewState.blockedRegions.map { (it as CountryBlockModel).countryCode })
        assertEquals(1, viewModel.viewState.selectedCount)

        service.changeRegionStatus(ChangeRegionStatusBody(RegionActionType.BLOCK.type, "DE")).blockingGet()
        viewModel.reload()
        settle { viewModel.viewState.selectedCount == 2 }
        assertEquals(listOf("DE", "FR"), viewModel.viewState.blockedRegions.map { (it as CountryBlockModel).countryCode }.sorted())
    }
}
