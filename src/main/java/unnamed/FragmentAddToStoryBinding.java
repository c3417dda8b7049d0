/*
 * Gives typed access to the sixteen child views of the add-to-story layout. The inflate methods
 * build the layout's view tree and pass its root to bind, which looks up each view by id in a
 * fixed order. Only when all sixteen are found does bind build the binding, so a binding never
 * holds a null view. The first id not found stops the lookup and raises a NullPointerException
 * naming that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valvodor.loyalfanscreator.R;

/** The view binding of fragment_add_to_story, as the view-binding generator writes it. */
public final class FragmentAddToStoryBinding implements ViewBinding {
    /**
     * The layout's root, cast in bind; a root of any other type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView captureButton;
    @NonNull
    public final TextView collapseButton;
    @NonNull
    public final LinearLayout selectionContainer;
    @NonNull
    public final TextView galleryImageButton;
    @NonNull
    public final TextView galleryVideoButton;
    @NonNull
    public final TextView publishButton;
    @NonNull
    public final LinearLayout selectedContainer;
    @NonNull
    public final ProgressBar uploadProgress;
    @NonNull
    public final ProgressBar processingIndicator;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView cancelUploadButton;
    @NonNull
    public final LinearLayout coverSelectionContainer;
    @NonNull
    public final RecyclerView coversList;
    @NonNull
    public final TextView scheduleButton;

    /**
     * Private: only bind creates a binding, after checking every argument against the root's tree.
     */
    private FragmentAddToStoryBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout bottomSheet, @NonNull TextView titleText, @NonNull TextView captureButton, @NonNull TextView collapseButton, @NonNull LinearLayout selectionContainer, @NonNull TextView galleryImageButton, @NonNull TextView galleryVideoButton, @NonNull TextView publishButton, @NonNull LinearLayout selectedContainer, @NonNull ProgressBar uploadProgress, @NonNull ProgressBar processingIndicator, @NonNull TextView statusText, @NonNull TextView cancelUploadButton, @NonNull LinearLayout coverSelectionContainer, @NonNull RecyclerView coversList, @NonNull TextView scheduleButton) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.titleText = titleText;
        this.captureButton = captureButton;
        this.collapseButton = collapseButton;
        this.selectionContainer = selectionContainer;
        this.galleryImageButton = galleryImageButton;
        this.galleryVideoButton = galleryVideoButton;
        this.publishButton = publishButton;
        this.selectedContainer = selectedContainer;
        this.uploadProgress = uploadProgress;
        this.processingIndicator = processingIndicator;
        this.statusText = statusText;
        this.cancelUploadButton = cancelUploadButton;
        this.coverSelectionContainer = coverSelectionContainer;
        this.coversList = coversList;
        this.scheduleButton = scheduleButton;
    }

    /**
     * Returns the CoordinatorLayout that bind received as rootView.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params for, so the root's own
     * layout_width and layout_height attributes are dropped.
     */
    @NonNull
    public static FragmentAddToStoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with attachToParent false, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddToStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the call returns the layout's root rather than the
        // parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_add_to_story, parent, false);
        // A true attachToParent needs a non-null parent; with null, addView is called on null and
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added before the lookup, so if a view is missing the exception is thrown
        // with the root already inside the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentAddToStoryBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it still names the view that was missing,
        // which the message below reads.
        int id;
        // A labelled block: any break skips the return and falls through to the throw.
        missingId: {
            id = R.id.bottomSheet;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when the root is not a ViewGroup.
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            // Order matters only for the error: if several views are missing, the message names
            // the first one in this sequence.
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.captureButton;
            TextView captureButton = ViewBindings.findChildViewById(rootView, id);
            if (captureButton == null) {
                break missingId;
            }

            id = R.id.collapseButton;
            TextView collapseButton = ViewBindings.findChildViewById(rootView, id);
            if (collapseButton == null) {
                break missingId;
            }

            id = R.id.selectionContainer;
            LinearLayout selectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectionContainer == null) {
                break missingId;
            }

            id = R.id.galleryImageButton;
            TextView galleryImageButton = ViewBindings.findChildViewById(rootView, id);
            if (galleryImageButton == null) {
                break missingId;
            }

            id = R.id.galleryVideoButton;
            TextView galleryVideoButton = ViewBindings.findChildViewById(rootView, id);
            if (galleryVideoButton == null) {
                break missingId;
            }

            id = R.id.publishButton;
            TextView publishButton = ViewBindings.findChildViewById(rootView, id);
            if (publishButton == null) {
                break missingId;
            }

            id = R.id.selectedContainer;
            LinearLayout selectedContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectedContainer == null) {
                break missingId;
            }

            id = R.id.uploadProgress;
            ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
            if (uploadProgress == null) {
                break missingId;
            }

            id = R.id.processingIndicator;
            ProgressBar processingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (processingIndicator == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.cancelUploadButton;
            TextView cancelUploadButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelUploadButton == null) {
                break missingId;
            }

            id = R.id.coverSelectionContainer;
            LinearLayout coverSelectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (coverSelectionContainer == null) {
                break missingId;
            }

            id = R.id.coversList;
            RecyclerView coversList = ViewBindings.findChildViewById(rootView, id);
            if (coversList == null) {
                break missingId;
            }

            // The last required view. None of the sixteen is optional, so removing any of these
            // ids from the layout makes every bind fail.
            id = R.id.scheduleButton;
            TextView scheduleButton = ViewBindings.findChildViewById(rootView, id);
            if (scheduleButton == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed; the cast requires the root to be a
            // CoordinatorLayout.
            return new FragmentAddToStoryBinding((CoordinatorLayout) rootView, bottomSheet, titleText, captureButton, collapseButton, selectionContainer, galleryImageButton, galleryVideoButton, publishButton, selectedContainer, uploadProgress, processingIndicator, statusText, cancelUploadButton, coverSelectionContainer, coversList, scheduleButton);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view, for example ending in id/coversList, instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
