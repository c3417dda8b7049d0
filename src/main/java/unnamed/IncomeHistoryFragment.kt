package unnamed

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.incomehistory.ui.IncomeHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.util.Locale

@AndroidEntryPoint
internal class IncomeHistoryFragment :
    ShimmerListFragment<IncomeHistoryBinding, IncomeHistoryViewState>(IncomeHistoryBinding::inflate), GeneratedComponentHolder {

    // What @AndroidEntryPoint gives the screen: the view model comes from the DI graph.
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any? {
        val manager = componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        return manager.generatedComponent()
    }

    lateinit var adapter: ViewHolderAdapter

    override fun createViewModel(): IncomeHistoryViewModel =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[IncomeHistoryViewModel::class]

    override fun bindContent(binding: IncomeHistoryBinding, savedInstanceState: Bundle?) {
        // adapter is lateinit, so reading it before this runs throws.
        adapter = ViewHolderAdapter(layoutInflater, 3, false)
    }

    override fun updateView(binding: IncomeHistoryBinding, viewState: IncomeHistoryViewState) {
        // Throws if the state is null or of any other type, so this fragment only accepts
        // IncomeHistoryViewState.
        val state = viewState as IncomeHistoryViewState
        adapter.submitList(state.incomeHistory.map {
            HistoryViewState(it.label, String.format(Locale.US, "$%.2f", it.total), it.method, it.status, Color.DKGRAY)
        })
        // The empty view is shown exactly when the submitted list has no items.
        binding.emptyView.setVisible(state.incomeHistory.isEmpty())
    }

    override fun createAdapter(): AdapterSupertype = adapter

    override fun createLayoutManager(): LinearLayoutManager = LinearLayoutManager(context)

    /**
     * Throws if called while the binding is null.
     */
    override fun getRecyclerView(): RecyclerView = binding?.recyclerView!!
}
