/*
 * Holds the cover editor layout's LinearLayout root and its five required views: the close, done
 * and two cover-source buttons, and the cover image. inflate builds the layout without a parent
 * and finds the views in a fixed order. It throws, naming the first missing view, so a returned
 * binding always has all five.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/**
 * The views of the composer's video cover editor (layout dialog_edit_video_media), as the view-binding
 * generator makes them.
 */
public final class EditVideoMediaBinding implements RootViewProvider {
    /**
     * Public as well as returned by getRoot, so both reach the same view.
     */
    public final LinearLayout root;
    public final AppCompatImageButton closeButton;
    public final AppCompatImageView coverImageView;
    public final AppCompatButton doneButton;
    public final AppCompatButton mediaCloudCoverButton;
    public final AppCompatButton originalCoverButton;

    /**
     * Stores the views unchecked; inflate is what makes sure they are present.
     */
    public EditVideoMediaBinding(LinearLayout root, AppCompatImageButton closeButton, AppCompatImageView coverImageView,
            AppCompatButton doneButton, AppCompatButton mediaCloudCoverButton, AppCompatButton originalCoverButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.coverImageView = coverImageView;
        this.doneButton = doneButton;
        this.mediaCloudCoverButton = mediaCloudCoverButton;
        this.originalCoverButton = originalCoverButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EditVideoMediaBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_edit_video_media, null, false);
        // id is updated before each lookup, so after a break it names the missing view. For
        // example, a layout without doneButton yields a message naming doneButton.
        int id = R.id.closeButton;
        // Breaking out of this block skips the return and reaches the throw.
        lookup: {
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton == null) break lookup;
            id = R.id.coverImageView;
            AppCompatImageView coverImageView = ViewBindings.findChildViewById(view, id);
            if (coverImageView == null) break lookup;
            id = R.id.doneButton;
            AppCompatButton doneButton = ViewBindings.findChildViewById(view, id);
            if (doneButton == null) break lookup;
            id = R.id.mediaCloudCoverButton;
            AppCompatButton mediaCloudCoverButton = ViewBindings.findChildViewById(view, id);
            if (mediaCloudCoverButton == null) break lookup;
            id = R.id.originalCoverButton;
            AppCompatButton originalCoverButton = ViewBindings.findChildViewById(view, id);
            if (originalCoverButton == null) break lookup;
            // The cast needs the layout's root element to be a LinearLayout.
            return new EditVideoMediaBinding((LinearLayout) view, closeButton, coverImageView, doneButton,
                    mediaCloudCoverButton, originalCoverButton);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
