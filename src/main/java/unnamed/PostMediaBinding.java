package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a scheduled media row with a cover and three texts, as TransactionsAdapter's screen 9
 * finds them, by kind: the audio message (2, list_item_scheduled_message_event_audio: cover, date,
 * "message to", text, "+n"; the root-last constructor), the gif post (3), the video post (4), the video
 * store (5), the audio store (0) and the image store (1) rows. Which text goes in which slot differs per row (see the adapter).
 */
public final class PostMediaBinding implements RootViewProvider {
    private final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final AppCompatImageView coverImage;
    public final AppCompatTextView dateText;
    public final AppCompatTextView headerText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView bodyText;
    public final int kind;

    public PostMediaBinding(ConstraintLayout rootView, AppCompatTextView dateText, AppCompatImageView coverImage,
            AppCompatTextView headerText, AppCompatTextView titleText, AppCompatTextView bodyText, int kind) {
        this.rootView = rootView;
        this.container = rootView;
        this.coverImage = coverImage;
        this.dateText = dateText;
        this.headerText = headerText;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.kind = kind;
    }

    /** The audio message row's order: the cover first, the row last. */
    public PostMediaBinding(AppCompatImageView coverImage, AppCompatTextView dateText, AppCompatTextView headerText,
            AppCompatTextView titleText, AppCompatTextView bodyText, ConstraintLayout rootView) {
        this(rootView, dateText, coverImage, headerText, titleText, bodyText, 2);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
