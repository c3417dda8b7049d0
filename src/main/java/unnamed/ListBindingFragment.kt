/*
 * Wires up a fragment's RecyclerView once its view exists. It installs the subclass's layout
 * manager and adapter, adds a gap under each row, lays a shimmering skeleton of placeholder rows
 * over the list and asks the view model for its first page. Binding creation is forwarded to
 * bindViews, so subclasses fill their views there. The skeleton is the only state the class keeps.
 * showLoading and hideLoading do nothing until onViewCreated has set it. The view model must be a
 * BaseListViewModel, or the cast in onViewCreated throws.
 */
package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel

/**
 * The list form of the Hilt binding fragment (ReleaseFormsFragment's base): the subclass names its
 * list, adapter, layout manager, row spacing, loading row and pull-to-refresh; the first page loads
 * when the view is created, a pull reloads it, and showLoading/hideLoading show the loading rows.
 */
abstract class ListBindingFragment<B : ViewBinding, S : Any>(bindingFactory: (LayoutInflater) -> B) :
    HiltBaseFragment7<B, S>(bindingFactory) {

    abstract val recyclerView: RecyclerView
    abstract val itemSpacing: Float
    abstract val layoutId: Int
    abstract val swipeRefreshLayout: SwipeRefreshLayout?

    abstract fun createLayoutManager(): LinearLayoutManager

    abstract fun createAdapter(): AdapterSupertype

    abstract fun bindViews(binding: B, savedInstanceState: Bundle?)

    private var loadingRows: Skeleton? = null

    override fun onBindingCreated(binding: B, savedInstanceState: Bundle?) = bindViews(binding, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = recyclerView
        list.layoutManager = createLayoutManager()
        list.adapter = createAdapter()
        // itemSpacing is in dp. Multiplying by density gives pixels, truncated by toInt: 8 dp at
        // density 2.75 gives 22 px.
        val spacing = (itemSpacing * list.resources.displayMetrics.density).toInt()
        list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Only the bottom offset is set, so the last row also gets the gap and the first
                // row gets none above it.
                outRect.bottom = spacing
            }
        })
        // The skeleton shows 10 placeholder rows, each built from layoutId, in the two app colours
        // set below.
        loadingRows = list.applySkeleton(layoutId, 10).apply {
            maskColor = ContextCompat.getColor(list.context, R.color.app_background_secondary)
            shimmerColor = ContextCompat.getColor(list.context, R.color.app_shimmer_color)
        }
        val listViewModel = getViewModel() as BaseListViewModel<*>
        // A pull calls the same loadMore as the first load below. What a second call fetches is
        // decided by the view model.
        swipeRefreshLayout?.setOnRefreshListener { listViewModel.loadMore() }
        listViewModel.loadMore()
    }

    fun showLoading() {
        // The isSkeleton checks make repeated calls harmless: showing twice does not reapply the
        // skeleton, and hiding an already hidden one does nothing.
        loadingRows?.let { if (!it.isSkeleton()) it.showSkeleton() }
    }

    fun hideLoading() {
        loadingRows?.let { if (it.isSkeleton()) it.showOriginal() }
    }
}
