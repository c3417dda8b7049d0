/*
 * Pagination hook for a list: on every scroll it asks for more items once the last item is
 * visible, unless a load is already running or the last page has been reached.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListenerBase extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;

    public ScrollListenerBase(LinearLayoutManager layoutManager) {
        layoutManager.getClass();
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Loads only when the visible count plus the first visible position reaches the total; for
        // example, 10 visible from position 90 of 100 gives 100, which triggers a load. A negative
        // position, as when nothing is laid out, blocks it.
        if (isLoading() || isLastPage() || visibleItemCount + firstVisibleItemPosition < totalItemCount || firstVisibleItemPosition < 0) {
            return;
        }
        loadMoreItems();
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract void loadMoreItems();
}
