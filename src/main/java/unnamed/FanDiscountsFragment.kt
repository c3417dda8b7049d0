package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.FanDiscountsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FanDiscountsFragment : HiltBaseFragment7<FragmentFanDiscountsBinding, Any>(FragmentFanDiscountsBinding::inflate) {
    lateinit var fanDiscountsAdapter: ViewHolderAdapter

    override fun onBindingCreated(binding: cda, savedInstanceState: Bundle?) {
        val b = binding as FragmentFanDiscountsBinding

        // One listener class serves all three buttons; 0, 1 and 2 select the action.
        b.btnMakeDiscount.setOnClickListener(FanDiscountsClickListener(this, 0))

        b.btnCancel.setOnClickListener(FanDiscountsClickListener(this, 1))

        // Created here, so getAdapter or bindData before view creation throws
        // UninitializedPropertyAccessException.
        fanDiscountsAdapter = ViewHolderAdapter(layoutInflater, 2)

        b.recyclerView.layoutManager = LinearLayoutManager(k2())
        b.recyclerView.adapter = fanDiscountsAdapter

        b.editSearch.setSearchInputChangedListener(SearchChangedListener(21, this, b))

        b.btnMakeOfferForAll.setOnClickListener(FanDiscountsClickListener(this, 2))
    }

    /**
     * Pairs with e2, which removes every events observer this fragment owns.
     */
    override fun d2() {
        super.d2()
        (viewModel as FanDiscountsViewModel).events.observe(this, ObserverWrapper(19, FanDiscountsEventHandler(this, 18)))
    }

    override fun e2() {
        super.e2()
        (viewModel as FanDiscountsViewModel).events.removeObservers(this)
    }

    override fun createViewModel(): BaseViewModel<*> {
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[FanDiscountsViewModel::class.java]
    }

    override fun bindData(binding: cda, data: Any?) {
        val b = binding as FragmentFanDiscountsBinding
        val it = data as FanDiscountsViewState

        // Options show only when there are fans.
        b.layoutOptions.showOrHideByVisibility(it.hasAnyFans)
        // A fresh copy, so the adapter never holds the state's own list.
        fanDiscountsAdapter.setItems(ArrayList(it.list))

        b.textFromTo.text = it.fromTo
        // The clear button shows only while search text is non-empty.
        b.editSearch.setClearVisible(it.search.isNotEmpty())
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(k2())
    }

    override fun getRecyclerView(): RecyclerView {
        // Throws NullPointerException whenever binding is null.
        return (binding as FragmentFanDiscountsBinding?)?.recyclerView!!
    }

    override fun getAdapter(): AdapterSupertype {
        return fanDiscountsAdapter
    }
}
