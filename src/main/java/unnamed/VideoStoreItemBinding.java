/*
 * Holds one video row's views, which are supplied through the constructor; nothing here looks them
 * up or checks them.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a video of the add-on picker (layout list_video_store_layout), as the view-binding generator
 * writes them. CategoryOrVideoViewHolder inflates it.
 */
public final class VideoStoreItemBinding implements RootViewProvider {
    private final ConstraintLayout rootView;
    public final AppCompatImageView thumbnailImage;
    public final AppCompatTextView selectVideoButton;
    public final AppCompatTextView videoDate;
    public final AppCompatTextView videoDuration;
    public final AppCompatTextView videoTitle;

    /**
     * The root comes last here, after the five child views, unlike the field order, so callers
     * must pass it in that position.
     */
    public VideoStoreItemBinding(AppCompatImageView thumbnailImage, AppCompatTextView selectVideoButton,
            AppCompatTextView videoDate, AppCompatTextView videoDuration, AppCompatTextView videoTitle,
            ConstraintLayout rootView) {
        this.rootView = rootView;
        this.thumbnailImage = thumbnailImage;
        this.selectVideoButton = selectVideoButton;
        this.videoDate = videoDate;
        this.videoDuration = videoDuration;
        this.videoTitle = videoTitle;
    }

    /**
     * Returns the row's ConstraintLayout, typed only as View.
     */
    public View getRoot() {
        return rootView;
    }
}
