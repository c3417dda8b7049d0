package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The list base in its bottom-sheet form (HostCamJamFragment's, which names its rows' type, their
 * holder and its view model beside the binding; ShimmerListFragment is the screen form): the
 * subclass names its list, adapter and layout manager, and each view-model state is bound to the
 * binding while the view lives.
 */
abstract class ShimmerListFragment2<B : RootViewProvider, I, VH : AbstractViewHolder<I>, VM : BaseListViewModel<S>, S : Any>(
    private val bindingFactory: (LayoutInflater) -> B,
) : BottomSheetDialogFragment() {

    private var viewBinding: B? = null

    /** Set between onCreateView and onDestroyView. */
    val binding: B
        get() = viewBinding!!

    val viewModel: VM
        @JvmName("viewModelProperty") get() = getViewModel()

    private var viewDisposables = CompositeDisposable()

    abstract fun getViewModel(): VM

    abstract fun onBindingCreated(binding: B, savedInstanceState: Bundle?)

    abstract fun bindState(binding: B, viewState: S)

    abstract fun createAdapter(): AbstractAdapter<out VH>

    abstract fun createLayoutManager(): LinearLayoutManager

    abstract fun getRecyclerView(): RecyclerView

    open fun canLoadMore() = viewModel.pagingEnabled

    open fun loadMore() = viewModel.loadMore()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = bindingFactory(inflater)
        viewBinding = created
        onBindingCreated(created, savedInstanceState)
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = getRecyclerView()
        list.layoutManager = createLayoutManager()
        // As the screen form's paging listener: the end of the list asks for more unless
        // canLoadMore() holds it back.
        list.addOnScrollListener(object : ScrollListenerBase(list.layoutManager as LinearLayoutManager) {
            override fun isLastPage() = !canLoadMore()
            override fun isLoading() = false
            override fun loadMoreItems() = loadMore()
        })
        list.adapter = createAdapter()
        viewDisposables = CompositeDisposable()
        viewDisposables.add(
            viewModel.stateSubject.observeOnMainThread().subscribe { state ->
                viewBinding?.let { bindState(it, state) }
            }
        )
    }

    override fun onDestroyView() {
        viewDisposables.dispose()
        super.onDestroyView()
        viewBinding = null
    }

    /** Opens the sheet at its full height. */
    fun expandBottomSheet(dialog: DialogInterface) {
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
