/*
 * Shows a shimmer-backed list of income history entries, each turned into a HistoryViewState row.
 * The view model comes from IncomeHistoryViewModel through the Hilt component manager and factory.
 * createAdapter and updateView both read the lateinit adapter, so bindContent has to run first.
 */
package unnamed

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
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

    /**
     * Creates the component manager on the first call, caches it in componentManager and reuses it
     * afterwards.
     */
    override fun generatedComponent(): Any? {
        val manager = componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        return manager.generatedComponent()
    }

    lateinit var adapter: ViewHolderAdapter

    override fun createViewModel(): IncomeHistoryViewModel =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[IncomeHistoryViewModel::class]

    override fun bindContent(binding: IncomeHistoryBinding, savedInstanceState: Bundle?) {
        // Created once here, so createAdapter and every updateView share this same adapter
        // instance.
        adapter = ViewHolderAdapter(layoutInflater, 3, false)
    }

    override fun updateView(binding: IncomeHistoryBinding, viewState: IncomeHistoryViewState) {
        val state = viewState as IncomeHistoryViewState
        // A paid payout shows "Paid" in green; any other status shows "Processing".
        adapter.submitList(state.incomeHistory.map {
            // Only the exact, case-sensitive string "PAID" counts as paid.
            val paid = it.status == "PAID"
            // Total uses the US locale and two decimals, e.g. 12.5 becomes "$12.50". The method is
            // lowercased with the root locale, so device language never changes it.
            HistoryViewState(
                it.label, String.format(Locale.US, "$%.2f", it.total), it.method.lowercase(Locale.ROOT),
                getString(if (paid) R.string.payment_paid_status_text else R.string.payment_processing_status_text),
                ContextCompat.getColor(requireContext(), if (paid) R.color.message_price_green else R.color.payment_status_processing_color)
            )
        })
        // Driven by the same list, so the empty view shows only when no rows were submitted.
        binding.emptyView.setVisible(state.incomeHistory.isEmpty())
    }

    override fun createAdapter(): AdapterSupertype = adapter

    override fun createLayoutManager(): LinearLayoutManager = LinearLayoutManager(context)

    /**
     * The !! throws if this runs while the view binding is null.
     */
    override fun getRecyclerView(): RecyclerView = binding?.recyclerView!!
}
