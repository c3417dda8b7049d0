/*
 * Screen for creating a discount for one fan. Every tap and callback becomes an action object
 * passed to the view model's observeViewState. Each resulting NewFanDiscountViewState comes back
 * through bindState, which redraws the views. bindState uses the adapter that setupListeners
 * creates, so binding before setup would throw on the lateinit access. While the fragment is
 * started, it also follows the view model's selectedFan and selectedDiscount live data and feeds
 * their values back as the same actions that its direct callbacks produce.
 */
package unnamed

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewFanDiscountViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.time.LocalDateTime

@AndroidEntryPoint
class NewFanDiscountFragment : FragmentCommons<FragmentNewFanDiscountBinding, NewFanDiscountViewState, NewFanDiscountViewModel>(FragmentNewFanDiscountBinding::inflate), SearchResultListener<FanItem>, DatePickerDialogCallback, DiscountFragmentCallbacks {

    /**
     * Assigned in setupListeners and returned by getAdapter. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchFanAdapter: SearchFanAdapter

    override fun createViewModel(): NewFanDiscountViewModel {
        // The view model is scoped to this fragment's own ViewModelStore, so it is not shared with
        // the activity or with other fragments.
        val model = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[NewFanDiscountViewModel::class.java]

        return model
    }

    override fun getRecyclerView(): RecyclerView {
        // Throws NullPointerException whenever viewBinding is null.
        return viewBinding?.fansList!!
    }

    override fun getAdapter(): SearchFanAdapter {
        return searchFanAdapter
    }

    override fun createLayoutManager() = LinearLayoutManager(requireContext())

    override fun onTagChanged(tag: String) {}

    override fun setupListeners(binding: FragmentNewFanDiscountBinding, savedInstanceState: Bundle?) {
        with(binding) {
            // Each listener only posts an action; no view is changed here directly.
            quitButton.onClick {
                viewModel.observeViewState(BackNavigationAction(viewModel))
            }

            searchFanAdapter = SearchFanAdapter(requireActivity(), this@NewFanDiscountFragment)

            // Each reported text change is sent as a SearchFanAction that carries that text.
            searchFanInput.searchInputChangedListener = SearchInputListener {
                viewModel.observeViewState(SearchFanAction(it, viewModel))
            }

            discountCategoryFanView.onClick {
                viewModel.observeViewState(FanDiscountType(viewModel))
            }

            standardDiscountSelectorView.onClick {
                viewModel.observeViewState(SelectDiscountAction(viewModel))
            }

            clearStartDateButton.onClick {
                // The start-date button passes true and the end-date button passes false.
                viewModel.observeViewState(ClearDateAction(true, viewModel))
            }

            clearEndDateButton.onClick {
                viewModel.observeViewState(ClearDateAction(false, viewModel))
            }

            startDateSelectorView.onClick {
                viewModel.observeViewState(StartDateSelectAction(viewModel))
            }

            endDateSelectorView.onClick {
                viewModel.observeViewState(EndDateSelectAction(viewModel))
            }

            confirmButton.onClick {
                viewModel.observeViewState(SaveAction(viewModel))
            }
        }
    }

    override fun bindState(binding: FragmentNewFanDiscountBinding, state: NewFanDiscountViewState) {
        with(binding) {
            with(state) {
                // The listener is set again on every bind, so it always calls the current state's
                // selectDiscountClickListener.
                discountInfoButton.setOnClickListener { selectDiscountClickListener() }

                // When no discount is selected, the label keeps whatever text it had before.
                selectedDiscount?.let {
                    // toInt truncates any fraction, so 15.7 would show as 15.
                    val valueFormated = it.toInt()
                    discountValuePercentage.text = requireContext().getString(R.string.discount_percentage_value, valueFormated)
                }

                // Exactly one of the two containers is visible at any time.
                noFanSelectedContainer.isVisible = selectedFan == null
                selectedFanContainer.isVisible = selectedFan != null

                selectedFan?.let {
                    fanName.setUserName(it.fanName, it.fanSlug)
                    fanImage.updateProfile(it.fanImageUrl, it.fanName, false, false)
                }

                if (startDate != null) {
                    // startDate is a var on the state, so Kotlin does not smart-cast it after the
                    // null check, and !! unwraps it.
                    selectedStartDateText.text = LabelFormatter.formatDateTime(startDate!!)
                    clearStartDateButton.visibility = View.VISIBLE
                } else {
                    // Resetting the text and hiding the button keeps the row in step once a date
                    // is removed.
                    selectedStartDateText.text = ""
                    clearStartDateButton.visibility = View.GONE
                }

                if (endDate != null) {
                    selectedEndDateText.text = LabelFormatter.formatDateTime(endDate!!)
                    clearEndDateButton.visibility = View.VISIBLE
                } else {
                    selectedEndDateText.text = ""
                    clearEndDateButton.visibility = View.GONE
                }

                confirmButton.isEnabled = state.isConfirmButtonEnabled

                // The clear icon shows only while the field holds text; both null and empty text
                // hide it.
                binding.searchFanInput.setClearVisible(!binding.searchFanInput.getTextInput().isNullOrEmpty())

                // The current search results are passed to the adapter on every bind.
                searchFanAdapter.submitList(fansList)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The fragment itself is the lifecycle owner, so values reach the view model only between
        // onStart and onStop.
        viewModel.selectedFan.observe(this, {
            onResult(it)
        })

        viewModel.selectedDiscount.observe(this, {
            onDiscountSelected(it)
        })
    }

    override fun onStop() {
        super.onStop()

        // Without this removal, each onStart would add another observer, and every value would
        // then be handled once per registration.
        viewModel.selectedFan.removeObservers(this)
        viewModel.selectedDiscount.removeObservers(this)
    }

    override fun onResult(result: FanItem) {
        viewModel.observeViewState(SelectFanAction(result, viewModel))
    }

    override fun onDiscountSelected(value: Int) {
        viewModel.observeViewState(SelectStandardDiscountAction(value, viewModel))
    }

    /**
     * Only the time is passed, so this method does not decide which of the two dates it sets.
     */
    override fun updateScheduledDate(time: LocalDateTime) {
        viewModel.observeViewState(SetDateAction(time, viewModel))
    }
}

/**
 * File-private shorthand; the lambda ignores the clicked View.
 */
private fun View.onClick(action: () -> Unit) = setOnClickListener { action() }
