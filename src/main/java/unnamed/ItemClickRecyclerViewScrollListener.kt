package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages a list: once its last item shows, [fetch] gets that item's position. It asks once for each
 * item count, so the next fetch waits until the list has grown.
 */
abstract class ItemClickRecyclerViewScrollListener(val layoutManager: RecyclerView.LayoutManager?) : RecyclerView.OnScrollListener() {
    private var fetchedAtCount = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = layoutManager as? LinearLayoutManager ?: return
        val count = manager.itemCount
        val lastVisible = manager.findLastVisibleItemPosition()
        if (count == 0 || lastVisible < count - 1 || count == fetchedAtCount) return
        fetchedAtCount = count
        fetch(lastVisible)
    }

    abstract fun fetch(position: Int)
}
