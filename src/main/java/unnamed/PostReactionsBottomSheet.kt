/*
 * Bottom sheet dialog that lists the reactions to an object, with an "All" tab plus one tab per
 * reaction type taken from the PostReaction in its arguments. As a Hilt fragment, it wraps its
 * context through FragmentComponentManager on attach and creates its component lazily.
 * onCreateView binds the list and tab bar into a HighlightBinding, onViewCreated builds the tabs,
 * adapter and skeleton and starts the first load, and onStart and onStop add and remove the
 * LiveData observers that feed the adapter. Choosing a tab changes the view model's filter, clears
 * the paging cursor and loads again.
 */
package unnamed

import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlib.model.PostReaction
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostReactionsViewModel
import androidx.viewbinding.ViewBindings
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout

class PostReactionsBottomSheet : BaseBottomSheetDialogFragment(), GeneratedComponentHolder {
    /**
     * Wrapper around super.getContext(); it stays null until the first attach or getContext call
     * creates it.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * Volatile so that the double-checked creation in generatedComponent sees a fully built
     * manager.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    lateinit var viewModel: PostReactionsViewModel
    private lateinit var binding: HighlightBinding
    private lateinit var skeleton: Skeleton
    private var reactionsAdapter: TimelineAdapter2? = null
    /**
     * True when FragmentGetContextFix is disabled for the parent context; getContext then returns
     * the wrapper even when super.getContext() is null.
     */
    private var hasParentContext = false
    private val componentLock = Any()
    /**
     * Makes sure the component lookup in either onAttach overload happens only once per instance.
     */
    private var injected = false
    /**
     * Wraps the default factory with Hilt's, so the PostReactionsViewModel built in onCreate comes
     * from that combined factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    private fun initContextWrapper() {
        // The wrapper is built only once; later attaches reuse it.
        if (componentContext == null) {
            componentContext =
                FragmentComponentManager.createContextWrapper(super.getContext(), this@PostReactionsBottomSheet)
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Null only when the fragment has no host context and the fix flag did not allow keeping
        // the wrapper.
        if (super.getContext() == null && !hasParentContext) {
            return null
        } else {
            initContextWrapper()
            return componentContext
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = this.componentContext
        // Attaching again to the same activity is allowed; attaching to a different activity fails
        // this check.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!injected) {
            this.injected = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            this.injected = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it lasts as long as the fragment does.
        viewModel = ViewModelProvider(this).get(PostReactionsViewModel::class.java)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    /**
     * Set to true when the adapter is installed, and set back to false once the reactions observer
     * receives rows.
     */
    var adapterAttached: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.dialog_post_reactions, container, false)
        // i holds the id being looked up, so the error below names the first view that is missing.
        var i = R.id.reactionsList
        val reactionsList = ViewBindings.findChildViewById<View>(rootView, R.id.reactionsList) as RecyclerView?
        if (reactionsList != null) {
            i = R.id.reactionsTabBar
            val reactionsTabBar = ViewBindings.findChildViewById<View>(rootView, R.id.reactionsTabBar) as TabLayout?
            if (reactionsTabBar != null) {
                i = R.id.titleReactions
                val titleReactions = ViewBindings.findChildViewById<View>(rootView, R.id.titleReactions) as AppCompatTextView?
                if (titleReactions != null) {
                    val root = rootView as ConstraintLayout
                    binding =
                        HighlightBinding(root, reactionsList, reactionsTabBar, 3, false)
                    return root
                }
            }
        }
        // If any of the three views is missing, the problem is reported and null is returned, so
        // binding is never assigned.
        ErrorReporter2.report("Missing required view with ID: " + rootView.getResources()
            .getResourceName(i))
        return null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned with the component context, so views inflated through it see that
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun onStart() {
        super.onStart()
        // false removes the loading row and posts notifyDataSetChanged to run after the current
        // frame; true adds a loading row.
        viewModel.loadingEventLive.observe(this) {
            val reactionsList = binding.primaryView as RecyclerView
            when (it) {
                false -> {
                    (reactionsList.adapter as TimelineAdapter2).removeLoadingItem()
                    reactionsList.post {
                        (reactionsList.adapter as TimelineAdapter2).notifyDataSetChanged()
                    }
                }

                true -> {
                    (reactionsList.adapter as TimelineAdapter2).addLoadingItem()
                }
            }
            // An empty list gets 20dp of top padding (20 times density, for example 40px at
            // density 2.0). The list always gets dp_96 of bottom padding.
            binding.root.post {
                if (reactionsList.adapter!!.itemCount == 0)
                    reactionsList.setPadding(
                        0,
                        (20 * resources.displayMetrics.density).toInt(),
                        0,
                        resources.getDimensionPixelSize(R.dimen.dp_96)
                    )
                else reactionsList.setPadding(
                    0,
                    0,
                    0,
                    resources.getDimensionPixelSize(R.dimen.dp_96)
                )
            }
            // Records the filter whose results are now shown.
            viewModel.previousSelectedFilter = viewModel.reactionFilter
        }

        // The padding check runs in submitList's callback, so itemCount reflects the new list.
        viewModel.reactions.observe(this) {
            val reactionsList = binding.primaryView as RecyclerView
            // With rows shown, the list may ask for the next page.
            if (!it.isNullOrEmpty()) adapterAttached = false
            (reactionsList.adapter as TimelineAdapter2).submitList(it) {
                binding.root.post {
                    if (reactionsList.adapter!!.itemCount == 0)
                        reactionsList.setPadding(
                            0,
                            (20 * resources.displayMetrics.density).toInt(),
                            0,
                            resources.getDimensionPixelSize(R.dimen.dp_96)
                        )
                    else reactionsList.setPadding(
                        0,
                        0,
                        0,
                        resources.getDimensionPixelSize(R.dimen.dp_96)
                    )
                }
            }
            viewModel.previousSelectedFilter = viewModel.reactionFilter
        }
    }

    /**
     * Observers are removed here because onStart adds them again; without this, a second start
     * would register them twice.
     */
    override fun onStop() {
        super.onStop()

        viewModel.loadingEventLive.removeObservers(this)
        viewModel.reactions.removeObservers(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // secondaryView is the tab bar and primaryView the list, matching the order in which
            // onCreateView built the binding.
            val reactionsTabBar = binding.secondaryView as TabLayout
            val reaction = arguments?.parcelable<PostReaction>(
                ".reactions.key"
            )

            val objectId =
                arguments?.getString(".reactionsObjectId.key")

            // Without a reaction argument, no tabs, adapter or tab listener are set up.
            if (reaction == null) return@apply

            // With a null objectId, no tabs or adapter are built, but the tab listener below is
            // still added.
            if (objectId != null) {
                val allTabLabel = (LayoutInflater.from(requireContext())
                    .inflate(R.layout.view_reaction_tab, null, false)
                    ?: return ErrorReporter2.report("rootView")) as AppCompatTextView
                // The "All" tab goes at position 0 and is selected; it shows reaction.total and
                // has no icon.
                val tab = reactionsTabBar.newTab()
                allTabLabel.let {
                    it.text = getString(
                        R.string.timeline_reactions_all, "${reaction.total}"
                    )
                    it.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_text_color))
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                    tab.customView = it
                    reactionsTabBar.addTab(
                        tab,
                        0,
                        true
                    )
                }


                // One tab per summary entry: its label is the count, its icon depends on the type
                // (unknown types get the outline icon), and its tag holds the type string used as
                // the filter.
                reaction.summary.forEachIndexed { index, postReactionSummary ->
                    val tabView = LayoutInflater.from(requireContext())
                        .inflate(R.layout.view_reaction_tab, null, false)
                        ?: ErrorReporter2.report("rootView")
                    val tabLabel = tabView as AppCompatTextView
                    val tab = reactionsTabBar.newTab()
                    tabLabel.text = "${postReactionSummary.count}"
                    tabLabel.setCompoundDrawablesWithIntrinsicBounds(
                        when (postReactionSummary.type) {
                            "like" -> R.drawable.ic_timeline_post_like_small
                            "wow" -> R.drawable.ic_timeline_post_wow_small
                            "omg" -> R.drawable.ic_timeline_post_omg_small
                            "love" -> R.drawable.ic_timeline_post_love_small
                            "sorry" -> R.drawable.ic_timeline_post_sorry_small
                            "no" -> R.drawable.ic_timeline_post_smiley_small
                            else -> R.drawable.ic_like_outline_small
                        },
                        0,
                        0,
                        0
                    )
                    tab.customView = tabLabel
                    tab.tag = postReactionSummary.type
                    // Placed after "All" at index + 1; it is selected only if the bar has no tabs
                    // yet.
                    reactionsTabBar.addTab(
                        tab,
                        index + 1,
                        reactionsTabBar.tabCount == 0
                    )

                }
                (primaryView as RecyclerView).apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    // The paging listener receives this fragment and the layout manager that was
                    // just set.
                    addOnScrollListener(PagingScrollListener(this@PostReactionsBottomSheet, layoutManager!!))
                    val adapter = TimelineAdapter2(requireContext(), 2)
                    this.adapter = adapter
                    reactionsAdapter = adapter
                    adapterAttached = true
                    // The first load always uses the "All" filter with no selected reaction.
                    viewModel.apply {
                        currentObjectId = objectId
                        reactionFilter = "All"
                        selectedReaction = null
                        loadReactions()
                    }

                    // Shows 10 placeholder rows of the loading layout with a 750 ms shimmer.
                    skeleton = applySkeleton(
                        R.layout.list_item_timeline_reaction_loading,
                        10
                    ).apply {
                        showShimmer = true
                        shimmerDurationInMillis = 750L
                        maskCornerRadius = 300f
                    }
                }
            }

            reactionsTabBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // The "All" tab has no tag, so it maps to "All" and clears selectedReaction.
                // Resetting nextCursor makes the load start from the first page; every selection
                // ends in loadReactions.
                override fun onTabSelected(tab: TabLayout.Tab) = viewModel.run {
                    reactionFilter = tab.tag?.toString() ?: "All"
                    if (reactionFilter == "All") selectedReaction = null
                    nextCursor = null
                    setLoading(false)
                    if (reaction.total > 0 && reaction.summary == null) {
                        loadReactions()
                    }else{
                        loadReactions()
                    }
                }

                // Selecting the current tab again does not reload.
                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener receives the dialog itself and the value 7.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(
            ExpandOnShowListener(
                dialog,
                7
            )
        )
        return dialog
    }

    /**
     * Double-checked locking creates the manager only once, even when several threads ask at the
     * same time.
     */
    override fun generatedComponent(): Any? {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
}
