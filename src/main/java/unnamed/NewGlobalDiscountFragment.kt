/*
 * Connects the discount form's views to NewGlobalDiscountViewModel. onBindingCreated wires every
 * control to a view model action only once. bindState redraws the whole form, including both
 * search lists, the selections, the dates and the confirm button. The percentage and audience
 * dialogs are built from the options in the current state. Picker results come back through the
 * callback interfaces the fragment implements. One-off results arrive on LiveData that is observed
 * between onStart and onStop: a true discount result leaves the screen, and each error shows a
 * toast.
 */
package unnamed

import android.app.AlertDialog
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.invokeAction
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime

/**
 * Screen for creating or editing a global discount. User input is forwarded to the view model as
 * actions, and each view state is drawn back by bindState.
 */
@AndroidEntryPoint
class NewGlobalDiscountFragment :
    HiltBaseFragment7<NewGlobalDiscountBinding, NewGlobalDiscountViewState>(
        NewGlobalDiscountBinding::inflate
    ),
    DiscountFragmentCallbacks,
    DatePickerDialogCallback,
    GroupItemCallback,
    FanItemCallback {
    private lateinit var searchGroupAdapter: SearchListAdapter
    private lateinit var searchFanAdapter: SearchListAdapter

    override fun onBindingCreated(
        binding: NewGlobalDiscountBinding,
        savedInstanceState: Bundle?
    ) {
        with(binding) {
            // The back arrow goes through the activity's back handling, while btnCancel below
            // calls the repository's goBack.
            ivBack.setOnClickListener { requireActivity().onBackPressed() }
            searchGroupAdapter = SearchListAdapter(layoutInflater, this@NewGlobalDiscountFragment, 9)
            searchFanAdapter = SearchListAdapter(layoutInflater, this@NewGlobalDiscountFragment, 7)
            // Each change in the query text sends a new group search to the view model.
            svGroupSearch.searchInputChangedListener = SearchInputListener { query ->
                with(viewModel) { invokeAction { searchGroups(query) } }
            }
            svFanSearch.searchInputChangedListener = SearchInputListener { query ->
                with(viewModel) { invokeAction { searchFans(query) } }
            }
            svFanSearch.searchInputChangedListener = SearchInputListener { query ->
                with(viewModel) { invokeAction { searchFans(query) } }
            }
            rvGroups.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = searchGroupAdapter
                // The scroll listener reads this local copy, taken just after the manager is set,
                // so it does not see a layout manager set on the list later.
                val layoutManager = layoutManager

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val manager = layoutManager as? LinearLayoutManager ?: return
                        // Paging starts when the last row shows: with 20 rows, a visible position
                        // 19 requests more. Every scroll callback that finds the last row visible
                        // asks again. With no rows both sides are -1, so the request is made then
                        // too.
                        if (manager.findLastVisibleItemPosition() == manager.itemCount - 1) {
                            with(viewModel) { invokeAction { loadMoreGroups() } }
                        }
                    }
                })
            }
            rvFans.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = searchFanAdapter
                val layoutManager = layoutManager
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val manager = layoutManager as? LinearLayoutManager ?: return
                        // The fan list uses the same last-row paging rule as the group list.
                        if (manager.findLastVisibleItemPosition() == manager.itemCount - 1) {
                            with(viewModel) { invokeAction { loadMoreFans() } }
                        }
                    }
                })
            }
            // The percentages are offered in a list; the one picked comes back through onDiscountSelected.
            flSelectDiscount.setOnClickListener {
                val options = viewModel.viewState.discountRangeOptions
                AlertDialog.Builder(requireContext())
                    .setItems(options.toTypedArray()) { _, which -> onDiscountSelected(options[which].removeSuffix("%").toInt()) }
                    .show()
            }
            // Cancel calls goBack on the repository directly instead of sending an action through
            // invokeAction.
            btnCancel.setOnClickListener { (viewModel as NewGlobalDiscountViewModel).settingsRepository.goBack() }
            flSelectAudience.setOnClickListener {
                val options = viewModel.viewState.audienceOptions
                AlertDialog.Builder(requireContext())
                    .setItems(options.toTypedArray()) { _, which -> with(viewModel) { invokeAction { selectAudience(options[which]) } } }
                    .show()
            }
            // Clearing a date is a view model action. Once that date is null, bindState hides its
            // clear icon.
            ivClearStartDate.setOnClickListener { with(viewModel) { invokeAction { clearStartDate() } } }
            flSelectEndDate.setOnClickListener { with(viewModel) { invokeAction { selectEndDate() } } }
            ivClearEndDate.setOnClickListener { with(viewModel) { invokeAction { clearEndDate() } } }
            btnConfirm.setOnClickListener {
                // bindState decides whether this button can be pressed, from
                // isConfirmButtonEnabled.
                with(viewModel) { invokeAction { generateNewDiscount() } }
            }
            btnDeleteDiscount.setOnClickListener { with(viewModel) { invokeAction { deleteDiscount() } } }
        }
    }

    /**
     * This runs for every new view state. The clear listeners empty their search field, which
     * starts a new search through its listener.
     */
    override fun bindState(
        binding: NewGlobalDiscountBinding,
        viewState: NewGlobalDiscountViewState
    ) {
        with(binding) {
            ivClearGroupSearch.setOnClickListener { svGroupSearch.setInputText("") }
            ivClearFanSearch.setOnClickListener { svFanSearch.setInputText("") }
            searchGroupAdapter.submitList(viewState.groupsList)
            searchFanAdapter.submitList(viewState.fansList)
            // The clear icon shows only for non-empty text. A null result from getTextInput counts
            // as empty, so the icon is hidden.
            svGroupSearch.setClearVisible(svGroupSearch.getTextInput()?.isNotEmpty() == true)
            svFanSearch.setClearVisible(svFanSearch.getTextInput()?.isNotEmpty() == true)
            // The title changes only in edit mode; otherwise the current text is left as it is.
            if (viewState.editMode) {
                tvTitle.text = getString(R.string.edit_discount_text)
            }
            // A null audience leaves the previous text in place instead of clearing it, and a null
            // discount below does the same.
            viewState.selectedAudience?.let {
                tvSelectAudience.text = it
            }
            viewState.selectedDiscount?.let {
                // The selected value passes through toInt before it is put into the string
                // resource.
                tvSelectDiscount.text = requireContext().getString(
                    R.string.discount_percentage_value, it.toInt()
                )
            }
            // While the group container is hidden, both the picker and the selected-group card are
            // hidden. While it is shown, exactly one of them is visible, depending on whether a
            // group is selected.
            flSelectGroup.isVisible =
                viewState.selectedGroup == null &&
                    viewState.searchGroupContainerIsVisible
            cvSelectedGroup.isVisible =
                viewState.selectedGroup != null &&
                    viewState.searchGroupContainerIsVisible
            viewState.selectedGroup?.let {
                tvGroupName.text = it.groupName
                tvFollowers.text =
                    requireContext().getString(R.string.fans_amount, it.groupMembersCount)
            }
            // The fan picker and flSelectedFan follow the same rule as the group pair, driven by
            // selectedFan and searchFanContainerIsVisible.
            flSelectFan.isVisible =
                viewState.selectedFan == null &&
                    viewState.searchFanContainerIsVisible
            flSelectedFan.isVisible =
                viewState.selectedFan != null &&
                    viewState.searchFanContainerIsVisible
            viewState.selectedFan?.let {
                val name = it.fanName
                slFanInfo.setUserName(name, it.fanSlug)
                ivSlFanImage.updateProfile(it.fanImageUrl, name, false, false)
            }
            // A date that is present shows as formatted text with its clear icon. A null date
            // gives an empty label and hides the icon.
            with(viewState.startDate) {
                if (this != null) {
                    tvStartDate.text = LabelFormatter.formatDateTime(this)
                    ivClearStartDate.isVisible = true
                } else {
                    tvStartDate.text = ""
                    ivClearStartDate.isVisible = false
                }
            }
            with(viewState.endDate) {
                if (this != null) {
                    tvEndDate.text = LabelFormatter.formatDateTime(this)
                    ivClearEndDate.isVisible = true
                } else {
                    tvEndDate.text = ""
                    ivClearEndDate.isVisible = false
                }
            }
            btnConfirm.isEnabled = viewState.isConfirmButtonEnabled
        }
    }

    /**
     * The list callbacks pass the picked item to the view model: a group by its cache key, a fan
     * as the whole item.
     */
    override fun onGroupSelected(cacheKey: String) {
        with(viewModel) { invokeAction { selectGroup(cacheKey) } }
    }

    override fun onFanSelected(fan: FanItem) {
        with(viewModel) { invokeAction { selectFan(fan) } }
    }

    /**
     * The percentage dialog above also reaches this method, with the parsed integer.
     */
    override fun onDiscountSelected(discountValue: Int) {
        with(viewModel) { invokeAction { selectDiscountValue(discountValue) } }
    }

    /**
     * Picker times go to selectDate unchanged.
     */
    override fun updateScheduledDate(time: LocalDateTime) {
        with(viewModel) { invokeAction { selectDate(time) } }
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it survives the
     * fragment's configuration changes but not the fragment's removal. The casts elsewhere depend
     * on this type.
     */
    override fun createViewModel(): BaseViewModel<NewGlobalDiscountViewState> =
        ViewModelProvider(this)[NewGlobalDiscountViewModel::class.java]

    override fun onStart() {
        super.onStart()
        with(viewModel as NewGlobalDiscountViewModel) {
            // Observers are added here with the fragment as owner and removed in onStop, so
            // stopping and restarting leaves one observer on each LiveData.
            discountState.observe(this@NewGlobalDiscountFragment) {
                // Only true (the discount saved or deleted) leaves the form, back to the screen that
                // opened it; false is ignored.
                if (it == true) {
                    settingsRepository.goBack()
                }
            }
            /* comes in with a sender of audienceState (left out: its one sender, the state's selectAudienceClickListener, runs only
               from ClickDispatcher kind 0, which no file creates: the audience is picked from the state's options, through
               selectAudience; AudienceStatus stands in no file)
            audienceState.safeObserve(this@NewGlobalDiscountFragment) {
                when (it) {
                    // This sets group visibility directly, alongside the visibility rules in
                    // renderViewState; whichever runs last decides what is shown.
                    AudienceStatus.Global -> {
                        binding.tvSelectAudience.text = getString(R.string.global_fans)
                        binding.flSelectGroup.isVisible = true
                        binding.cvSelectedGroup.isVisible = false
                    }

                    AudienceStatus.Custom -> {
                        binding.tvSelectAudience.text = getString(R.string.custom_group)
                        binding.flSelectGroup.isVisible = false
                        binding.cvSelectedGroup.isVisible = true
                    }

                    else -> {
                        // Any other status is only logged, and the views are left unchanged.
                        Logger.logError("No audience status for $it")
                    }
                }
            }
            */
            errorState.observe(this@NewGlobalDiscountFragment) {
                // Each error value is shown by its string form in a short toast.
                Toast.makeText(requireContext(), "$it", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        with(viewModel as NewGlobalDiscountViewModel) {
            // removeObservers takes off every observer registered with this fragment as owner,
            // whichever call added it.
            audienceState.removeObservers(this@NewGlobalDiscountFragment)
            discountState.removeObservers(this@NewGlobalDiscountFragment)
            errorState.removeObservers(this@NewGlobalDiscountFragment)
        }
    }
}
