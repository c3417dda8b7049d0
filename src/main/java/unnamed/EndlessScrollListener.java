package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountViewModel;

public final class EndlessScrollListener extends EndlessScrollListener2 {
    public final int mode;
    public final NewGlobalDiscountFragment owner;

    public EndlessScrollListener(NewGlobalDiscountFragment newGlobalDiscountFragment, androidx.recyclerview.widget.a layoutManager, int mode) {
        super((LinearLayoutManager) layoutManager);
        this.mode = mode;
        this.owner = newGlobalDiscountFragment;
    }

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

    @Override
	public final boolean isPagingEnabled() {
		switch (this.mode) {
			case 0:
				return ((NewGlobalDiscountViewModel) this.owner.getViewModel()).pagingEnabled;
			default:
				return ((NewGlobalDiscountViewModel) this.owner.getViewModel()).pagingEnabled;
		}
    }

    @Override
	public final void loadMore() {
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
