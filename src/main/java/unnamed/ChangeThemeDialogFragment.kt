/*
 * Shows two horizontal rows of theme circles, one for colours and one for backgrounds, with their
 * items taken from the view model's state. The check mark follows the view model's current
 * selection. bindContent sets up the lists and buttons once, and each updateView replaces both
 * rows' items from the new state. A tap runs the item's own callback and redraws the row. Hilt
 * supplies the component and the view model factory that createViewModel uses.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.conversationsettings.ui.dialog.ChangeThemeDialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The conversation theme dialog: the chat colours and backgrounds to choose from for one partner
 * ("PartnerId.key"); Save stores the choice, Close leaves it.
 */
@AndroidEntryPoint
class ChangeThemeDialogFragment :
    BaseBindingFragment<DialogChangeThemeBinding, ChangeThemeViewState>(DialogChangeThemeBinding::inflate),
    GeneratedComponentHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Hilt's factory, which makes the view model with the dialog's arguments as its saved state. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Casts the base class's viewModel, which createViewModel makes as a
     * ChangeThemeDialogViewModel.
     */
    val themeViewModel: ChangeThemeDialogViewModel
        get() = viewModel as ChangeThemeDialogViewModel

    /**
     * Each adapter reads the selection through a lambda every time a row binds, so it sees the
     * view model's value at that moment rather than one captured when the adapter was built.
     */
    private val colors = ThemeCirclesAdapter { themeViewModel.selectedTheme }
    private val backgrounds = ThemeCirclesAdapter { themeViewModel.selectedBackground }

    override fun createViewModel(): BaseViewModel<*> =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[
            ChangeThemeDialogViewModel::class.java]

    override fun bindContent(binding: DialogChangeThemeBinding, savedInstanceState: Bundle?) {
        binding.themeColorsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.themeColorsList.adapter = colors
        binding.themeBackgroundsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.themeBackgroundsList.adapter = backgrounds
        // The listener switches on its kind: 0 is given to Close and 1 to Save.
        binding.closeButton.setOnClickListener(ThemeDialogClickListener(this, 0))
        binding.saveButton.setOnClickListener(ThemeDialogClickListener(this, 1))
    }

    override fun updateView(binding: DialogChangeThemeBinding, state: ChangeThemeViewState) {
        colors.submit(state.themeColorsList)
        backgrounds.submit(state.themeBackgroundList)
    }

    /** One row of circles; the chosen one carries the check mark, a tap chooses it. */
    private class ThemeCirclesAdapter(private val selected: () -> String) :
        RecyclerView.Adapter<ThemeCirclesAdapter.Holder>() {

        private var items: List<ThemeColorItem> = emptyList()

        class Holder(val binding: ListItemThemeCircleBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Replaces the list wholesale and redraws every row, with no diffing, so each state update
         * rebinds all circles.
         */
        fun submit(list: List<ThemeColorItem>) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ListItemThemeCircleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * The background shows the circle's colour. The check mark is set only when the item's id
         * equals the current selection, and resource 0 clears it from a recycled holder. After the
         * callback runs, the whole row is rebound, so the mark moves to whatever id the selection
         * lambda now returns.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.view.setBackgroundResource(item.circleColor)
            holder.binding.view.setImageResource(if (item.id == selected()) R.drawable.theme_selected_white else 0)
            holder.binding.view.setOnClickListener {
                item.callback()
                notifyDataSetChanged()
            }
        }
    }
}
