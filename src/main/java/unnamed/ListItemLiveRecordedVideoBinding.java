/*
 * Holds the views of a recorded live row in final fields: the card root, a thumbnail, date and
 * duration texts, delete, download and post controls, and a progress bar. The constructor does no
 * lookup or null checks of its own; the @NonNull annotations only state what callers must pass.
 */
package unnamed;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of res/layout/list_item_live_recorded_video.xml (one recorded live); built by
 * ViewHolderAdapter's recorded live case, which looks the views up.
 */
public final class ListItemLiveRecordedVideoBinding implements RootViewProvider {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final AppCompatImageView deleteButton;
    @NonNull
    public final AppCompatImageView downloadButton;
    @NonNull
    public final AppCompatTextView postButton;
    @NonNull
    public final AppCompatImageView thumbnailImage;
    @NonNull
    public final ConstraintLayout videoContainer;
    @NonNull
    public final AppCompatTextView videoDate;
    @NonNull
    public final AppCompatTextView videoDuration;
    @NonNull
    public final ProgressBar videoIsDownloading;

    /**
     * Arguments are positional, with three AppCompatImageView and three AppCompatTextView among
     * them. Swapping deleteButton and downloadButton still compiles but binds each name to the
     * other view.
     */
    public ListItemLiveRecordedVideoBinding(@NonNull CardView rootView, @NonNull AppCompatImageView deleteButton,
            @NonNull AppCompatImageView downloadButton, @NonNull AppCompatTextView postButton,
            @NonNull AppCompatImageView thumbnailImage, @NonNull ConstraintLayout videoContainer,
            @NonNull AppCompatTextView videoDate, @NonNull AppCompatTextView videoDuration,
            @NonNull ProgressBar videoIsDownloading) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.downloadButton = downloadButton;
        this.postButton = postButton;
        this.thumbnailImage = thumbnailImage;
        this.videoContainer = videoContainer;
        this.videoDate = videoDate;
        this.videoDuration = videoDuration;
        this.videoIsDownloading = videoIsDownloading;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
