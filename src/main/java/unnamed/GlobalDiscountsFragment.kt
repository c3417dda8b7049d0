/*
 * Shows the global discounts in a reorderable list backed by a GlobalDiscountsViewModel scoped to
 * this fragment's own ViewModelStore. onBindingCreated wires the add and save buttons to
 * GlobalDiscountClickListener with codes 0 and 1, builds the adapter and attaches drag reordering.
 * bindState then pushes each view state into that adapter. bindState relies on onBindingCreated
 * having run first, because the adapter is lateinit.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.GlobalDiscountsViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects

/**
 * Hilt fragment that lists the global discounts.
 */
@AndroidEntryPoint
class GlobalDiscountsFragment: HiltBaseFragment7<GlobalDiscountsBinding, Any>(GlobalDiscountsBinding::inflate) {

    private lateinit var globalDiscountsAdapter: PricingListAdapter

    override fun createViewModel(): BaseViewModel<out Any> =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[
            GlobalDiscountsViewModel::class
        ]

    override fun onBindingCreated(
        binding: GlobalDiscountsBinding,
        savedInstanceState: Bundle?
    ) {
        val profilePricingBinding = binding as GlobalDiscountsBinding

        profilePricingBinding.addButton.setOnClickListener(
            GlobalDiscountClickListener(this, 0)
        )

        //Save button
        profilePricingBinding.saveButton.setOnClickListener(
            GlobalDiscountClickListener(this, 1)
        )

        val layoutInflater = getLayoutInflater()
        globalDiscountsAdapter = PricingListAdapter(Objects.requireNonNull(layoutInflater), 0)
        val recyclerView: RecyclerView = profilePricingBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = globalDiscountsAdapter
        // DragReorderCallback gets both the adapter and this fragment, and ItemTouchHelper feeds
        // it the drag gestures made on the list.
        val callBack = DragReorderCallback(globalDiscountsAdapter, this)
        ItemTouchHelper(callBack).attachToRecyclerView(recyclerView)
    }

    override fun bindState(
        binding: GlobalDiscountsBinding,
        state: Any
    ) {
        val fragmentBinding = binding as GlobalDiscountsBinding
        val viewState = state as GlobalDiscountsViewState
        // The empty placeholder follows showEmpty from the state, not the size of the discounts
        // list.
        ViewUtils2.setVisible(fragmentBinding.emptyView, viewState.showEmpty)
        // A new ArrayList copy is submitted, so the adapter never holds the state's own list.
        globalDiscountsAdapter.submitList(ArrayList(viewState.discounts))
    }
}
