/*
 * Keeps two region lists on screen, regions that can still be blocked and regions already blocked,
 * each in a vertical RecyclerView with its own adapter. onBindingCreated wires the back button and
 * search input and creates both adapters. onViewCreated then attaches them to their lists, and
 * bindState pushes both lists from each new BlockedRegionsState. unblockRegion sends the status
 * change through the view model's API service.
 */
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
   * Receives state.availableRegions and is created with mode 0. It is lateinit, so bindState and
   * onViewCreated must run after onBindingCreated assigns it, or Kotlin throws
   * UninitializedPropertyAccessException.
   */
  lateinit var availableBlockRegionsAdapter: ViewHolderFactory
  /**
   * Receives state.blockedRegions and is created with mode 2. The same lateinit ordering rule
   * applies.
   */
  lateinit var blockedRegionsAdapter: ViewHolderFactory

  /**
   * A ViewModelProvider scoped to this fragment returns the same instance across calls and
   * configuration changes. unblockRegion casts viewModel back to this type.
   */
  override fun createViewModel(): BlockedRegionsViewModel =
    ViewModelProvider(this)[BlockedRegionsViewModel::class.java]

  override fun bindState(binding: BlockedRegionsBinding, state: BlockedRegionsState) {
    availableBlockRegionsAdapter.submitList(state.availableRegions)
    blockedRegionsAdapter.submitList(state.blockedRegions)
  }

  override fun onBindingCreated(binding: BlockedRegionsBinding, savedInstanceState: Bundle?) {
    // Goes through the activity's OnBackPressedDispatcher, so any registered back callbacks run
    // just as for a system back.
    binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

    binding.searchInput.searchInputChangedListener = SearchInputListeners(this, 22)

    availableBlockRegionsAdapter = ViewHolderFactory(activity!!.layoutInflater, this, 0, false)
    blockedRegionsAdapter = ViewHolderFactory(activity!!.layoutInflater, this, 2, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // binding is nullable here; when it is null, neither list gets a layout manager or an adapter.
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
   * BlockedRegionsHandler, not from this method.
   */
  fun unblockRegion(regionName: String) {
    val viewModel = viewModel as BlockedRegionsViewModel
    viewModel.subscribeWithCallbacks(
      viewModel.navigator.api.service
        .changeRegionStatus(ChangeRegionStatusBody(RegionActionType.UNBLOCK.type, regionName))
        .map(ResponseMapper6.REGION_STATUS_MAPPER),
      BlockedRegionsHandler(viewModel, 1),
      BlockedRegionsHandler(viewModel, 2),
    )
  }
}
