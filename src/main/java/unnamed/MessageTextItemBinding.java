package unnamed;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a scheduled text message row (layout list_item_scheduled_message_event_text), as
 * TransactionsAdapter's screen 9 finds them: the row, its date, its "message to" header and its text.
 */
public final class MessageTextItemBinding implements RootViewProvider {
    private final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final AppCompatTextView dateText;
    public final AppCompatTextView headerText;
    public final AppCompatTextView messageText;
    public final int rowType;

    public MessageTextItemBinding(ConstraintLayout rootView, AppCompatTextView dateText, AppCompatTextView headerText,
            AppCompatTextView messageText, int rowType) {
        this.rootView = rootView;
        this.container = rootView;
        this.dateText = dateText;
        this.headerText = headerText;
        this.messageText = messageText;
        this.rowType = rowType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
