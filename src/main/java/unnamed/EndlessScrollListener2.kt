package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list's load-more listener: once the list is scrolled to its last row, it asks for the next
 * page, unless a page is loading or the last page is in.
 */
abstract class EndlessScrollListener2(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    abstract val isLoading: Boolean

    abstract val isLastPage: Boolean

    abstract fun loadMoreItems()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (isLoading || isLastPage || firstVisibleItemPosition < 0 || visibleItemCount + firstVisibleItemPosition < totalItemCount) {
            return
        }
        loadMoreItems()
    }
}
