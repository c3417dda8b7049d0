/*
 * Connects a paging scroll listener to the global discount view model of its owning fragment. The
 * base listener asks whether a load is running or the last page has been reached, and calls
 * loadMoreItems to fetch more. Both mode values take the same path.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountViewModel;

public final class EndlessScrollListener extends EndlessScrollListener2 {
    public final int mode;
    public final NewGlobalDiscountFragment owner;

    public EndlessScrollListener(NewGlobalDiscountFragment newGlobalDiscountFragment, RecyclerView.LayoutManager layoutManager, int mode) {
        super((LinearLayoutManager) layoutManager);
        this.mode = mode;
        this.owner = newGlobalDiscountFragment;
    }

    /**
     * Both modes fetch the view model but return false, so the base listener never sees a load as
     * in progress.
     */
    @Override
	public final boolean isLoading() {
		switch (this.mode) {
			case 0: {
				NewGlobalDiscountViewModel viewModel = (NewGlobalDiscountViewModel) this.owner.getViewModel();
				return false;
			}
			default: {
				NewGlobalDiscountViewModel viewModel = (NewGlobalDiscountViewModel) this.owner.getViewModel();
				return false;
			}
		}
    }

    /**
     * Paging counts as finished whenever the view model's pagingEnabled flag is false.
     */
    @Override
	public final boolean isLastPage() {
		switch (this.mode) {
			case 0:
				return !((NewGlobalDiscountViewModel) this.owner.getViewModel()).pagingEnabled;
			default:
				return !((NewGlobalDiscountViewModel) this.owner.getViewModel()).pagingEnabled;
		}
    }

    /**
     * Each request for more items triggers a refresh on the view model.
     */
    @Override
	public final void loadMoreItems() {
		switch (this.mode) {
			case 0:
				((NewGlobalDiscountViewModel) this.owner.getViewModel()).refresh();
				return;
			default:
				((NewGlobalDiscountViewModel) this.owner.getViewModel()).refresh();
				return;
		}
    }
}
