package unnamed;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a payout row (layout list_item_income_history), which ViewHolderAdapter kind 3 looks
 * up, under the names ItemBinder row 3 binds.
 */
public final class ListItemIncomeHistoryBinding implements RootViewProvider {
    private final ConstraintLayout rootView;
    public final AppCompatTextView amount;
    public final AppCompatTextView method;
    public final AppCompatTextView status;
    public final AppCompatTextView title;

    public ListItemIncomeHistoryBinding(ConstraintLayout rootView, AppCompatTextView amount, AppCompatTextView method,
            AppCompatTextView status, AppCompatTextView title) {
        this.rootView = rootView;
        this.amount = amount;
        this.method = method;
        this.status = status;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
