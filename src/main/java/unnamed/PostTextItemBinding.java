package unnamed;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a scheduled text post row (layout list_item_scheduled_post_event_text), as
 * TransactionsAdapter's screen 9 finds them: the row, its date, its content, its "post for" header
 * and its title.
 */
public final class PostTextItemBinding implements RootViewProvider {
    private final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final AppCompatTextView dateText;
    public final AppCompatTextView contentText;
    public final AppCompatTextView headerText;
    public final AppCompatTextView titleText;
    public final int rowType;

    public PostTextItemBinding(ConstraintLayout rootView, AppCompatTextView dateText, AppCompatTextView contentText,
            AppCompatTextView headerText, AppCompatTextView titleText, int rowType) {
        this.rootView = rootView;
        this.container = rootView;
        this.dateText = dateText;
        this.contentText = contentText;
        this.headerText = headerText;
        this.titleText = titleText;
        this.rowType = rowType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
