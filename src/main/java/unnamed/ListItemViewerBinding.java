/*
 * Holds the views of one story viewer row: a picture, a placeholder text, the viewer's name and a
 * container for reactions. The constructor only stores views the caller has already found, with no
 * checks. getRoot returns the ConstraintLayout for RootViewProvider.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView;

/**
 * The views of one story viewer row (layout list_item_viewer), as the view-binding generator writes
 * them; ViewHolderAdapter's kind 0 finds them.
 */
public final class ListItemViewerBinding implements RootViewProvider {
    private final ConstraintLayout rootView;
    public final AppCompatTextView placeholderViewerImage;
    /**
     * A RelativeLayout container, so whatever is added inside positions itself relative to its
     * siblings or to this layout.
     */
    public final RelativeLayout reactionsLayout;
    public final AppCompatImageView viewerImage;
    public final LFUserNameView viewerNameTextView;

    public ListItemViewerBinding(ConstraintLayout rootView, AppCompatTextView placeholderViewerImage,
            RelativeLayout reactionsLayout, AppCompatImageView viewerImage, LFUserNameView viewerNameTextView) {
        this.rootView = rootView;
        this.placeholderViewerImage = placeholderViewerImage;
        this.reactionsLayout = reactionsLayout;
        this.viewerImage = viewerImage;
        this.viewerNameTextView = viewerNameTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
