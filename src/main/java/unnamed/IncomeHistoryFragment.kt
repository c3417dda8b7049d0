package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.incomehistory.ui.IncomeHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class IncomeHistoryFragment :
    BaseFragment<IncomeHistoryBinding, IncomeHistoryViewModel>(IncomeHistoryBinding::inflate) {

    lateinit var adapter: ViewHolderAdapter<IncomeHistory>

    override fun createViewModel(): IncomeHistoryViewModel =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[IncomeHistoryViewModel::class]

    override fun onBindingCreated(binding: IncomeHistoryBinding, savedInstanceState: Bundle?) {
        // adapter is lateinit, so reading it before this runs throws.
        adapter = ViewHolderAdapter<IncomeHistory>(requireContext(), 3, false)
    }

    override fun bindData(binding: IncomeHistoryBinding, viewState: BaseViewState?) {
        // Throws if the state is null or of any other type, so this fragment only accepts
        // IncomeHistoryViewState.
        val state = viewState as IncomeHistoryViewState
        adapter.submitList(state.incomeHistory)
        // The empty view is shown exactly when the submitted list has no items.
        ViewUtils.setVisible(binding.emptyView, state.incomeHistory.isEmpty())
    }

    override fun getAdapter(): AdapterSupertype = adapter

    override fun createLayoutManager(): LinearLayoutManager = LinearLayoutManager(context)

    /**
     * Throws if called while the binding is null.
     */
    override fun getRecyclerView(): RecyclerView = binding?.recyclerView!!
}
