package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A list's pull-to-refresh: the swipe gesture's onRefresh goes to refresh. */
public interface Refreshable extends SwipeRefreshLayout.OnRefreshListener {
    void refresh();

    @Override
    default void onRefresh() {
        refresh();
    }
}
