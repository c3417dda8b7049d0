/*
 * Lets the user pick a highlight cover from a three-column grid, type a title and save. The view
 * model supplies covers and save state, and bindState pushes the list into the adapter and sets
 * the save button's colour, loading and enabled state. Typing in the title and picking a cover
 * both run the same HighlightCoverFunctions handler. The view model's covers are observed only
 * between onStart and onStop. The parent fragment is expected to implement
 * SelectHighlightCoverCallback.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.storieshighlights.ui.SelectHighlightCoverViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectHighlightCoverFragment :
    ListBindingFragment<SelectHighlightCoverBinding, HighlightCoverState>(
        SelectHighlightCoverInflater
    ), CoverSelectionListener {

    /**
     * Assigned in bindViews; createAdapter reads it, so requesting the adapter earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var highlightCoverAdapter: ColorAdapter
    var callback: SelectHighlightCoverCallback? = null

    override fun createLayoutManager(): LinearLayoutManager {
        // Builds a grid of three columns; it fits the declared return type because
        // GridLayoutManager extends LinearLayoutManager.
        return GridLayoutManager(requireContext(), 3)
    }

    override fun createAdapter(): AdapterSupertype {
        return highlightCoverAdapter
    }

    /**
     * A picked cover becomes the only one selected; the typed name is then checked again, as
     * save needs both.
     */
    override fun onCoverSelected(query: String) {
        viewModel().updateState { FieldUpdateLambda(query, 3).invoke(it) }
        // If binding is null, the safe calls give null, and toString() then passes the text "null"
        // to the handler.
        HighlightCoverFunctions(this, 0).invoke(binding?.titleInput?.text.toString())
    }

    override val recyclerView: RecyclerView
        get() = binding?.coversRecycler!!

    override val itemSpacing: Float = 0f

    override val layoutId: Int = R.layout.list_item_story_archive_loading

    override val swipeRefreshLayout: SwipeRefreshLayout? = null

    private fun viewModel() = getViewModel() as SelectHighlightCoverViewModel

    override fun createViewModel(): SelectHighlightCoverViewModel {
        return ViewModelProvider(this)[SelectHighlightCoverViewModel::class.java]
    }

    override fun bindViews(binding: SelectHighlightCoverBinding, savedInstanceState: Bundle?) {
        // Shows a count of 0 before any text is typed.
        updateCharCount("")
        highlightCoverAdapter = ColorAdapter(activity!!, this, 14)
        EditTextUtils.addChangeListener(binding.titleInput, HighlightCoverFunctions(this, 0))
        binding.backButton.setOnClickListener(HighlightCoverClickListener(this, 0))
        binding.clearButton.setOnClickListener(HighlightCoverClickListener(this, 1))
        binding.saveButton.setOnClickListener(BindingClickListener(21, this, binding))
    }

    fun updateCharCount(query: String) {
        val binding = binding
        binding?.apply {
            // Formats the query length into the string; for example, "abc" gives 3.
            charsLeftText.text = getString(R.string.highlight_title_chars_left).format(query.length)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without a parent that implements the callback, the error is reported and callback stays
        // null.
        if (parentFragment is SelectHighlightCoverCallback) {
            callback = parentFragment as SelectHighlightCoverCallback
        } else {
            ErrorReporter2.report("caller class must implement SelectHighlightCoverCallback interface")
        }
    }

    override fun bindState(binding: SelectHighlightCoverBinding, state: HighlightCoverState) {
        with(binding) {
            highlightCoverAdapter.submitList(state.covers)
            saveButton.setButtonTextColor(if (state.isSaveEnabled) R.color.app_text_color_over_primary else R.color.app_generic_inactive_icon_tint_color)
            saveButton.setLoading(state.isSaving)
            saveButton.isEnabled = state.isSaveEnabled
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with removeObservers in onStop, so cover updates stop arriving while the fragment
        // is stopped and the observer is added again on the next start.
        viewModel().covers.observe(this, FunctionAdapter(12, HighlightCoverFunctions(this, 1)))
    }

    override fun onStop() {
        super.onStop()
        viewModel().covers.removeObservers(this)
    }
}
