/*
 * Shows a bottom sheet that lists the sales of one object, whose id comes from the
 * ".salesObjectId.key" argument or from the id of the ".salesPost.key" post. onViewCreated
 * attaches the adapter, resets the view model to page 1 and starts loadRevenue. The onStart
 * observers then feed the loading flag to the skeleton and the loaded rows to the adapter.
 * onRefresh repeats the first load from page 1. The rest builds a Hilt context wrapper and
 * component manager for injection and view model creation.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.databinding.DialogPostSalesBinding
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostSalesViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions

@AndroidEntryPoint
class PostSalesDialogFragment : BottomSheetDialogFragment(), GeneratedComponentHolder {

    /**
     * It is assigned in onCreate through ViewModelProvider(this), which takes its factory from the
     * defaultViewModelProviderFactory override.
     */
    lateinit var viewModel: PostSalesViewModel
    private lateinit var binding: DialogPostSalesBinding

    /**
     * The adapter stays null when no object id is found, and the observers call it with ?., so
     * rows that arrive then are dropped.
     */
    private var salesAdapter: TimelineAdapter2? = null
    /**
     * It is set true when the adapter is attached and the first page is requested, and cleared
     * when a non-empty batch of rows arrives.
     */
    var adapterSet: Boolean = false
    /**
     * It is assigned only after an object id is found, which is why the onStart observers check
     * isInitialized before using it.
     */
    private lateinit var skeleton: Skeleton

    /**
     * Kept as a field so the same observer instance is registered, and a false value leaves the
     * list as it is.
     */
    private val refreshObserver = Observer<Boolean> { success ->
        if (success) onRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[PostSalesViewModel::class.java]
        // setStyle runs here, before onCreateDialog builds the dialog, so the sheet gets the
        // custom theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPostSalesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // These observers use the fragment as owner and start in onStart, so they run only while
        // the sheet is started.
        // The loading flag shows the placeholder rows; the loaded rows replace them.
        viewModel.loadingEventLive.observe(this) { loading ->
            if (::skeleton.isInitialized) {
                if (loading) skeleton.showSkeleton() else skeleton.showOriginal()
            }
        }

        viewModel.sales.observe(this) { rows ->
            salesAdapter?.submitList(rows.orEmpty())
            // With rows shown, the list may ask for the next page.
            if (!rows.isNullOrEmpty()) adapterSet = false
            if (::skeleton.isInitialized) skeleton.showOriginal()
        }

        viewModel.refreshes.observe(this, refreshObserver)

        // The same key and listener are passed to unsubscribe in onStop, so each start is matched
        // by one unsubscribe.
        viewModel.revenueRepository.subscribe("notifications_tip_on_object", viewModel.tipNotificationListener)
    }

    override fun onStop() {
        super.onStop()
        viewModel.loadingEventLive.removeObservers(this)
        viewModel.sales.removeObservers(this)
        viewModel.revenueRepository.unsubscribe("notifications_tip_on_object", viewModel.tipNotificationListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            massMessages.setOnClickListener { dismiss() }
            // The button is visible only when a post argument is present.
            massMessages.visibility = if (salesPost != null) View.VISIBLE else View.GONE
            massMessages.isEnabled = false
        }

        // An explicit id argument takes precedence over the post's id. With neither, the method
        // returns here, leaving the list without an adapter and the skeleton unset.
        val objectId = arguments?.getString(".salesObjectId.key") ?: salesPost?.id
        objectId ?: return
        with(binding) {
            salesList.layoutManager = LinearLayoutManager(requireContext())

            salesAdapter = TimelineAdapter2(requireContext(), 3)
            salesList.adapter = salesAdapter

            adapterSet = true

            // Page, object id and sales data are reset before loading, so rows kept in the view
            // model from an earlier object are cleared first.
            viewModel.page = 1
            viewModel.objectId = objectId
            viewModel.salesData.value = emptyList()
            viewModel.setLoading(true)
            // The loaded page's rows become the shown sales.
            viewModel.loadRevenue(ModelCallback(viewModel, 1))

            // Ten placeholder rows of the loading layout cover the list, shimmering in 750 ms
            // cycles with mask corners rounded to a radius of 300.
            skeleton = salesList.applySkeleton(R.layout.list_item_timeline_reaction_loading, 10)
            skeleton.showShimmer = true
            skeleton.shimmerDurationInMillis = 750L
            skeleton.maskCornerRadius = 300f

            /* another version's paging listener (an open PagingScrollListener whose next page only logs); kind 15 pages instead
            salesList.addOnScrollListener(object : PagingScrollListener(salesList.layoutManager) {
                override fun loadMoreItems(currentPage: Int) {
                    Logger.i { "currentPage:$currentPage" }
                }
            })
            */
            salesList.addOnScrollListener(PagingScrollListener(this@PostSalesDialogFragment, salesList.layoutManager!!))
        }
    }

    /**
     * The post is read from the arguments on every access and is null when there are no arguments
     * or no post under this key.
     */
    private val salesPost get() = arguments?.parcelable<PostModel>(".salesPost.key")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs once the sheet has been shown and measured, and setting the peek
        // height to the sheet's full measured height shows the whole sheet at once. If the sheet
        // view is not found, the behavior is null and nothing is changed.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val view = bottomSheetDialog.window
                ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val bottomSheetBehavior = view?.let { BottomSheetBehavior.from(it) }
            bottomSheetBehavior?.peekHeight = view?.measuredHeight ?: 0
        }
        return dialog
    }

    private fun onRefresh() {
        with(binding) {
            skeleton.showSkeleton()
            // With salesData null, itemsData is null and orEmpty() stores an empty list. Otherwise
            // the cleared copy is stored, so the data ends up empty in both cases.
            val itemsData = viewModel.salesData.value?.toMutableList()
            itemsData?.clear()
            viewModel.salesData.value = itemsData.orEmpty()
            salesAdapter?.submitList(emptyList())
            salesAdapter?.notifyDataSetChanged()
            viewModel.setLoading(true)
            viewModel.page = 1
            viewModel.loadRevenue(ModelCallback(viewModel, 1))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        // AndroidX Fragment's onAttach(Context) also calls the Activity overload when there is a
        // host activity, so this flag keeps injection to a single pass.
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // The check throws IllegalStateException with the message shown if an existing wrapper
        // belongs to a different activity than the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned with the component wrapper as context, so views inflated through
        // it see the fragment's Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun getContext(): Context? {
        // Before attach this returns null unless contextInjected is set. Otherwise it returns the
        // wrapper, building it on first use.
        if (super.getContext() == null && !contextInjected) return null
        initComponentContext()
        return componentContext
    }

    private var componentContext: ContextWrapper? = null
    private var contextInjected = false

    private fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // The wrapper and the flag are set together once and kept for later calls, so
            // getContext keeps returning the wrapper when the flag is true.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private val componentLock = Any()
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var injected = false

    /**
     * Double-checked locking with a volatile field and a private lock lets concurrent callers
     * create at most one FragmentComponentManager, which then supplies the component.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }
}
