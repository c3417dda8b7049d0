/*
 * Backs the blocked regions screen. The state starts with empty blocked and available lists, an
 * empty search query and a zero selection count. Every reload delegates to loadBlockedRegions,
 * which fetches the regions through navigator and routes them through an AccountSession wrapper
 * into BlockedRegionsHandler.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel

import unnamed.AccountSession
import unnamed.AndroidResourceHelper
import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.BlockRegionMapper
import unnamed.BlockedRegionsHandler
import unnamed.BlockedRegionsMapper
import unnamed.BlockedRegionsState
import unnamed.FanRepository

class BlockedRegionsViewModel(
    @JvmField val settingsHost: AppNavigator,
    @JvmField val regionMapper: BlockedRegionsMapper,
    @JvmField val navigator: AudioStoreRepository2,
    private val appComponent: FanRepository,
    private val preferences: FanRepository,
    @JvmField val regionsCache: AndroidResourceHelper
) : BaseViewModel<BlockedRegionsState>() {

    /**
     * Going through loadBlockedRegions keeps one fetch path for reloads and direct calls.
     */
    override fun reload() {
        super.reload()
        loadBlockedRegions()
    }

    /**
     * Both lists are fresh ArrayLists per state, so no instance is shared between view models.
     */
    override fun createInitialState(): BlockedRegionsState {
        return BlockedRegionsState(
            blockedRegions = ArrayList(),
            availableRegions = ArrayList(),
            searchQuery = "",
            selectedCount = 0
        )
    }

    /**
     * The fetched regions are wrapped in AccountSession together with BlockRegionMapper before
     * subscribing; BlockedRegionsHandler gets what that wrapper emits.
     */
    fun loadBlockedRegions() {
        val regions = navigator.api.service.fetchBlockedRegions()
        subscribeWithDefaults(
            AccountSession(regions, BlockRegionMapper, 0),
            BlockedRegionsHandler(this, 0)
        )
    }
}
