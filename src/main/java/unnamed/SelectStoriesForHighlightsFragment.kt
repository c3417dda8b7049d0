/*
 * Lets the user pick stories for a highlight in a three-column grid and hands the chosen groups to
 * the parent AddHighlightFragment. The ShimmerListFragment base drives the list: bindContent
 * builds the adapter, and createAdapter and getRecyclerView supply it. updateView redraws from
 * each view state, toggling the skeleton and the confirm button. Selection changes arrive through
 * onPostAdded and onPostRemoved, which rewrite highlightsList in the view state, while the
 * remaining members set up Hilt by hand with a wrapped context, a lazily built component and a
 * one-time inject.
 */
package unnamed

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.storieshighlights.ui.SelectStoriesForHighlightViewModel
import java.util.Objects

class SelectStoriesForHighlightsFragment :
	ShimmerListFragment<HighlightItemBinding, SelectStoriesForHighlightViewState>(
		HighlightsLayoutSpec.DEFAULT
	), PostCallbacks, GeneratedComponentHolder {
	
	override val defaultViewModelProviderFactory: ViewModelProvider.Factory
		get() = DefaultViewModelFactories.getFragmentFactory(
			this,
			super.defaultViewModelProviderFactory
		)
	
	/**
	 * Set in bindContent; createAdapter reads it, so calling that first would throw
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var highlightsAdapter: ColorAdapter
	private var callback: AddHighlightFragment? = null
	override fun getShimmerCount(): Int {
		// With the three-column grid, these placeholders make three rows of three.
		return 9
	}
	
	override fun getShimmerLayoutId(): Int {
		return R.layout.list_item_story_archive_loading
	}
	
	private var hiltContext: Context? = null
	private var injected = false
	override fun getContext(): Context? {
		// Returns null only when there is no host context and the flag from ensureInjected is
		// false; otherwise it returns the Hilt wrapper, creating it first if needed.
		if (super.getContext() == null && !injected) {
			return null
		}
		ensureInjected()
		return hiltContext
	}
	
	override fun getShimmerRadius(): Float = 30f
	
	override fun onPostAdded(item: HighlightToAddItem) {
		(viewModel as SelectStoriesForHighlightViewModel).observeViewState {
			// Marks the item whose id matches; if none matches, nothing changes.
			highlightsList = highlightsList.map { if (it.id == item.id) it.copy(isSelected = true) else it }
		}
	}
	
	override fun onAttach(activity: Activity) {
		super.onAttach(activity)
		// A second attach may only target the same activity the wrapper was built for; a different
		// one fails this check.
		StateChecks.checkState(
			hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		)
		ensureInjected()
		inject()
	}
	
	override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
		val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
		return layoutInflater.cloneInContext(
			FragmentComponentManager.createContextWrapper(
				layoutInflater,
				this
			)
		)
	}
	
	override fun onAttach(context: Context) {
		super.onAttach(context)
		ensureInjected()
		inject()
		(parentFragment as? AddHighlightFragment)
			?.let {
				callback = it
			} ?: run {
			error(
				"caller class must implement SelectStoriesForHighlightsCallback interface"
			)
		}
	}
	
	private fun ensureInjected() {
		// Builds the wrapper once; later calls keep the first one, so hiltContext stays tied to
		// the first host.
		if (hiltContext == null) {
			hiltContext = FragmentComponentManager.createContextWrapper(
				super.getContext(),
				this
			)
			injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
		}
	}
	
	private var injectedFlag = false
	
	private fun inject() {
		// injectedFlag makes this run once, even though both onAttach overloads call it.
		if (!injectedFlag) {
			injectedFlag = true
			(generatedComponent() as FragmentInjector)
		}
	}
	
	// Hilt component handling
	override fun generatedComponent(): Any {
		// Double-checked locking, with the volatile field and componentLock, creates one
		// FragmentComponentManager even if several threads arrive together.
		if (componentManager == null) {
			synchronized(componentLock) {
				if (componentManager == null) {
					componentManager = FragmentComponentManager(this)
				}
			}
		}
		return componentManager!!.generatedComponent()
	}
	
	override fun onPostRemoved(item: HighlightToAddItem) {
		(viewModel as SelectStoriesForHighlightViewModel).observeViewState {
			// Only the entry with a matching id is copied, with isSelected = false. For example,
			// ids [a, b] with item b give [a, b unselected].
			highlightsList = highlightsList.map { if (it.id == item.id) it.copy(isSelected = false) else it }
		}
	}
	
	@Volatile
	private var componentManager: FragmentComponentManager? = null
	private val componentLock = Any()
	
	override fun createViewModel(): BaseViewModel<SelectStoriesForHighlightViewState> {
		val viewModel = ViewModelProvider(
			viewModelStore,
			defaultViewModelProviderFactory,
			defaultViewModelCreationExtras
		).get(SelectStoriesForHighlightViewModel::class)
		return viewModel
	}
	
	override fun bindContent(
		viewBinding: HighlightItemBinding,
		savedInstanceState: Bundle?,
	) {
		// activity!! throws when the fragment has no host activity.
		highlightsAdapter = ColorAdapter(activity!!, this)
	}
	
	override fun createAdapter(): AdapterSupertype {
		return highlightsAdapter
	}
	
	override fun getRecyclerView(): RecyclerView {
		// Throws NullPointerException when there is no view binding.
		return binding?.recyclerView!!
	}
	
	override fun createLayoutManager(): LinearLayoutManager {
		return GridLayoutManager(requireContext(), 3)
	}
	
	override fun updateView(
		viewBinding: HighlightItemBinding,
		item: SelectStoriesForHighlightViewState,
	) {
		item.apply {
			viewBinding.confirmButton.apply {
				highlightsAdapter.submitList(
					highlightsList
				)
				// The confirm button is enabled only while at least one item is selected; with
				// none selected, it stays disabled.
				isEnabled =
					highlightsList.any { it.isSelected }
			}
			
			if (isLoading) {
				startShimmer()
			} else {
				stopShimmer()
			}
			// The listeners are set again on every state, so each click uses the highlightsList of
			// the latest state.
			viewBinding.rowView.setOnClickListener {
				(viewModel as SelectStoriesForHighlightViewModel).toggleIsSelected(
					highlightsList
				)
			}
			viewBinding.confirmButton.setOnClickListener {
				(viewModel as SelectStoriesForHighlightViewModel).selectItems { groups ->
					callback?.onStoryGroupsSelected(groups)
				}
			}
		}
	}
}
