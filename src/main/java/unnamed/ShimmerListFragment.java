/*
 * Base fragment for a paged list with a skeleton placeholder. onViewCreated sets the subclass's
 * layout manager on getRecyclerView, adds a PagingScrollListener and the adapter, applies a
 * skeleton when getShimmerLayoutId is not -1, styles it and asks the view model to load.
 * startShimmer and stopShimmer switch between skeleton and content, and do nothing when no
 * skeleton was applied. The view model must be a BaseListViewModel, because several methods cast
 * it to that type.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.arch.ui.BaseListViewModel;
import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;

import kotlin.jvm.functions.Function1;

public abstract class ShimmerListFragment<B extends RootViewProvider, S> extends BaseBindingFragment<B, S> {
    public Skeleton shimmerHelper;

    public ShimmerListFragment(final Function1<? super LayoutInflater, ? extends B> function1) {
        super(function1);
    }

    /**
     * Paging continues only while the view model's pagingEnabled flag is set.
     */
    public boolean canLoadMore() {
        return ((BaseListViewModel)this.getViewModel()).pagingEnabled;
    }

    public abstract AdapterSupertype createAdapter();

    public abstract LinearLayoutManager createLayoutManager();

    public abstract RecyclerView getRecyclerView();

    public int getShimmerCount() {
        return 20;
    }

    public int getShimmerLayoutId() {
        // -1 means no skeleton; a subclass returns a layout id to enable one.
        return -1;
    }

    /**
     * Corner radius handed to setMaskCornerRadius for the skeleton mask.
     */
    public float getShimmerRadius() {
        return 50.0f;
    }

    public void loadMore() {
        ((BaseListViewModel)this.getViewModel()).refresh();
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final RecyclerView recyclerView = this.getRecyclerView();
        // The layout manager is set before it is read back, so PagingScrollListener receives the
        // same instance the list uses.
        recyclerView.setLayoutManager(this.createLayoutManager());
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new PagingScrollListener(this, layoutManager));
        recyclerView.setAdapter(this.createAdapter());
        final int shimmerLayoutId = this.getShimmerLayoutId();
        Skeleton shimmerHelper2 = null;
        // With the default -1, shimmerHelper stays null and every styling step below is skipped;
        // otherwise the layout id is repeated getShimmerCount times, 20 by default.
        if (shimmerLayoutId != -1) {
            shimmerHelper2 = SkeletonLayoutUtils.applySkeleton(recyclerView, shimmerLayoutId, this.getShimmerCount());
        }
        this.shimmerHelper = shimmerHelper2;
        if (shimmerHelper2 != null) {
            shimmerHelper2.setMaskCornerRadius(this.getShimmerRadius());
        }
        // Each later step re-reads the field, so all of them act on the helper stored just above.
        shimmerHelper2 = this.shimmerHelper;
        if (shimmerHelper2 != null) {
            shimmerHelper2.setShowShimmer(true);
        }
        shimmerHelper2 = this.shimmerHelper;
        if (shimmerHelper2 != null) {
            // Each shimmer pass lasts 750 milliseconds.
            shimmerHelper2.setShimmerDurationInMillis(750L);
        }
        shimmerHelper2 = this.shimmerHelper;
        if (shimmerHelper2 != null) {
            shimmerHelper2.setMaskColor(ContextCompat.getColor(recyclerView.getContext(), R.color.app_background_secondary));
        }
        shimmerHelper2 = this.shimmerHelper;
        if (shimmerHelper2 != null) {
            shimmerHelper2.setShimmerColor(ContextCompat.getColor(recyclerView.getContext(), R.color.app_shimmer_color));
        }
        ((BaseListViewModel)this.getViewModel()).loadMore();
    }

    public final void startShimmer() {
        final Skeleton shimmerHelper = this.shimmerHelper;
        // showSkeleton runs only while real content is showing, so repeated calls do not restart
        // it.
        if (shimmerHelper != null && !shimmerHelper.isSkeleton()) {
            final Skeleton shimmerHelper2 = this.shimmerHelper;
            if (shimmerHelper2 != null) {
                shimmerHelper2.showSkeleton();
            }
        }
    }

    public final void stopShimmer() {
        final Skeleton shimmerHelper = this.shimmerHelper;
        // showOriginal runs only while the skeleton is showing, and does nothing if no skeleton
        // was applied.
        if (shimmerHelper != null && shimmerHelper.isSkeleton()) {
            final Skeleton shimmerHelper2 = this.shimmerHelper;
            if (shimmerHelper2 != null) {
                shimmerHelper2.showOriginal();
            }
        }
    }
}
