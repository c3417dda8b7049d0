package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a scheduled gif (kind 0, list_item_scheduled_message_event_gif) or video (kind 1,
 * list_item_scheduled_message_event_video) message row, as TransactionsAdapter's screen 9 finds them:
 * the row, its date, the first media's cover, the "message to" header, the text, the "+n" of the
 * other medias and the play icon over the cover.
 */
public final class MediaMessageBinding implements RootViewProvider {
    private final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final AppCompatTextView dateText;
    public final AppCompatImageView coverImage;
    public final AppCompatTextView headerText;
    public final AppCompatTextView messageText;
    public final AppCompatTextView plusText;
    public final AppCompatImageView plusOverlay;
    public final int kind;

    public MediaMessageBinding(ConstraintLayout rootView, AppCompatTextView dateText, AppCompatImageView coverImage,
            AppCompatTextView headerText, AppCompatTextView messageText, AppCompatTextView plusText,
            AppCompatImageView plusOverlay, int kind) {
        this.rootView = rootView;
        this.container = rootView;
        this.dateText = dateText;
        this.coverImage = coverImage;
        this.headerText = headerText;
        this.messageText = messageText;
        this.plusText = plusText;
        this.plusOverlay = plusOverlay;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
