package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.databinding.DialogPostSalesBinding
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePostSales
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostSalesViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet listing sales for one post. The object id comes from the ".salesObjectId.key"
 * argument, or else from the id of the post under ".salesPost.key".
 */
@AndroidEntryPoint
class PostSalesDialogFragment : BottomSheetDialogFragment() {

    private lateinit var viewModel: PostSalesViewModel
    private lateinit var binding: DialogPostSalesBinding

    private var salesAdapter: TimelineAdapter? = null
    private var adapterSet: Boolean = false
    private lateinit var skeleton: RecyclerViewSkeletonScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it outlives a recreated view and keeps its
        // previous page and data.
        viewModel = ViewModelProvider(this)[PostSalesViewModel::class.java]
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
        viewModel.loadingEventLive.observe(this) { state ->
            when (state) {
                is LoadingState.Idle -> Logger.i { "Idle" }
                is LoadingState.Loading -> Logger.i { "Loading" }
                is LoadingState.Error -> Logger.e { ", ${state.error.message}" }
                LoadingState.Completed -> Logger.i { "Completed" }
            }
        }

        viewModel.sales.observe(this) {
            it.execute {
                Logger.i { "Completed" }
            }
        }

        viewModel.refreshes.observe(this) {
            it.execute { success ->
                if (success) onRefresh()
            }
        }

        // The key and listener must match the unbindService call in onStop, or the tip listener
        // stays bound after the sheet stops.
        viewModel.revenueRepository.bindService("notifications_tip_on_object", viewModel.tipNotificationListener)
    }

    override fun onStop() {
        super.onStop()
        viewModel.loadingEventLive.removeObservers(this)
        viewModel.sales.removeObservers(this)
        viewModel.revenueRepository.unbindService("notifications_tip_on_object", viewModel.tipNotificationListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            massMessages.setOnClickListener { dismiss() }
            massMessages.visible(salesPost != null)
            massMessages.isEnabled = false
        }

        // An id in the arguments wins over the post's id. With neither, this returns early, so no
        // adapter, skeleton or load is set up.
        val objectId = arguments?.getString(".salesObjectId.key") ?: salesPost?.id
        objectId ?: return
        with(binding) {
            salesList.layoutManager = LinearLayoutManager(requireContext())

            salesAdapter = TimelineAdapter(requireContext(), 3)
            salesList.adapter = salesAdapter

            // This becomes true only after the adapter is attached to the list.
            adapterSet = true

            // Paging and data are reset before the first load so a recreated view starts from page
            // 1. Without the reset it would show results the view model kept.
            viewModel.page = 1
            viewModel.objectId = objectId
            viewModel.salesData.value = DisplayablePostSales(emptyList())
            viewModel.setLoading(true)
            viewModel.loadRevenue(1)

            // Ten placeholder rows shimmer over the list, with one sweep every 750 ms.
            skeleton = salesList.applySkeleton(R.layout.list_item_timeline_reaction_loading, 10)
            skeleton.shimmer(true)
            skeleton.duration(750L)
            skeleton.angle(300f)

            salesList.addOnScrollListener(object : PagingScrollListener(salesList.layoutManager) {
                override fun loadMoreItems(currentPage: Int) {
                    Logger.i { "currentPage:$currentPage" }
                }
            })
        }
    }

    /**
     * Read from the arguments on every access, never cached.
     */
    private val salesPost get() = arguments?.parcelable<PostModel>(".salesPost.key")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // When shown, the peek height becomes the sheet's full measured height, so the sheet opens
        // fully rather than stopping at the default peek. If the sheet view is not found, the peek
        // height is 0.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val view = bottomSheetDialog.window
                ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val bottomSheetBehavior = view?.let { BottomSheetBehavior.from(it) }
            bottomSheetBehavior?.peekHeight = view?.measuredHeight ?: 0
        }
        return dialog
    }

    /**
     * The order matters: data and adapter are emptied first, then page is reset to 1 before
     * loadRevenue reads it, so the reload requests page 1.
     */
    private fun onRefresh() {
        Logger.i { "onRefresh()" }
        with(binding) {
            salesList.showSkeleton()
            val itemsData = viewModel.salesData.value?.items?.toMutableList()
            itemsData?.clear()
            viewModel.salesData.value = DisplayablePostSales(itemsData.orEmpty())
            salesAdapter?.clear()
            salesAdapter?.notifyDataSetChanged()
            viewModel.setLoading(true)
            viewModel.page = 1
            viewModel.loadRevenue(viewModel.page)
        }
    }
}
