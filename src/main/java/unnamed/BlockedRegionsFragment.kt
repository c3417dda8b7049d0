package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.BlockedRegionsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.ChangeRegionStatusBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.RegionActionType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BlockedRegionsFragment :
  HiltBaseFragment7<BlockedRegionsBinding, BlockedRegionsState>(
    BlockedRegionsBinding::inflate
  ) {
  /**
   * Both adapters are set in onBindingCreated; using either before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var availableBlockRegionsAdapter: RecyclerAdapterBase
  lateinit var blockedRegionsAdapter: RecyclerAdapterBase

  override fun createViewModel(): BlockedRegionsViewModel =
    ViewModelProvider(this)[BlockedRegionsViewModel::class.java]

  /**
   * Each state replaces both lists in full.
   */
  override fun bindState(binding: BlockedRegionsBinding, state: BlockedRegionsState) {
    availableBlockRegionsAdapter.submitList(state.availableRegions)
    blockedRegionsAdapter.submitList(state.blockedRegions)
  }

  override fun onBindingCreated(binding: BlockedRegionsBinding, savedInstanceState: Bundle?) {
    binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

    binding.searchInput.setSearchInputChangedListener(SearchInputListeners(this, 22))

    // activity!! throws if the fragment is not attached when the binding is created.
    availableBlockRegionsAdapter = RecyclerAdapterBase(activity!!, this, 0, false)
    blockedRegionsAdapter = RecyclerAdapterBase(activity!!, this, 2, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A null binding skips setup; each RecyclerView needs its own layout manager to show items.
    binding?.blockedRegionsList?.let { recycler ->
      recycler.layoutManager =
        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
      recycler.adapter = this.blockedRegionsAdapter
    }

    binding?.availableRegionsList?.let { recycler ->
      recycler.layoutManager =
        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
      recycler.adapter = this.availableBlockRegionsAdapter
    }
  }

  /**
   * This only sends the UNBLOCK request for the region; any list update comes from the
   * BlockedRegionsCallbacks, not from this method.
   */
  fun unblockRegion(regionName: String) {
    val settingsHost = viewModel.settingsHost
    viewModel.requestWithError(
      settingsHost.dataSource.api
        .changeRegionStatus(ChangeRegionStatusBody(RegionActionType.UNBLOCK.type, regionName))
        .e(RegionResponseMappers.unblock),
      BlockedRegionsCallbacks(viewModel, 1),
      BlockedRegionsCallbacks(viewModel, 2),
    )
  }
}
