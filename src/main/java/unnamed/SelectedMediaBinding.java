package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of one picked medium in the composer's media strip (layout item_list_selected_media), in the order
 * SelectedMediaViewHolder finds them; the fields are named after the layout's ids.
 */
public final class SelectedMediaBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final AppCompatImageView allowDownloadIcon;
    public final AppCompatImageView coverImageView;
    public final AppCompatTextView durationTextView;
    public final AppCompatImageView editMediaCover;
    public final AppCompatImageView iconMediaType;
    public final CardView mediaCardView;
    public final ImageView mediaLockedImageView;
    public final AppCompatTextView mediaLockedState;
    public final LinearLayout mediaLockedStateLayout;
    public final AppCompatImageView playButton;
    public final ProgressBar processingProgressBar;
    public final AppCompatImageView removeSelectedMedia;
    public final ProgressBar uploadingProgressBar;
    public final AppCompatTextView uploadingTextView;

    public SelectedMediaBinding(
            ConstraintLayout root, AppCompatImageView allowDownloadIcon, AppCompatImageView coverImageView,
            AppCompatTextView durationTextView, AppCompatImageView editMediaCover,
            AppCompatImageView iconMediaType, CardView mediaCardView, ImageView mediaLockedImageView,
            AppCompatTextView mediaLockedState, LinearLayout mediaLockedStateLayout, AppCompatImageView playButton,
            ProgressBar processingProgressBar, AppCompatImageView removeSelectedMedia,
            ProgressBar uploadingProgressBar, AppCompatTextView uploadingTextView) {
        this.root = root;
        this.allowDownloadIcon = allowDownloadIcon;
        this.coverImageView = coverImageView;
        this.durationTextView = durationTextView;
        this.editMediaCover = editMediaCover;
        this.iconMediaType = iconMediaType;
        this.mediaCardView = mediaCardView;
        this.mediaLockedImageView = mediaLockedImageView;
        this.mediaLockedState = mediaLockedState;
        this.mediaLockedStateLayout = mediaLockedStateLayout;
        this.playButton = playButton;
        this.processingProgressBar = processingProgressBar;
        this.removeSelectedMedia = removeSelectedMedia;
        this.uploadingProgressBar = uploadingProgressBar;
        this.uploadingTextView = uploadingTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
