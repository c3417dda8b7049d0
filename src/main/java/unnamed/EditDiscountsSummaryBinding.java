/*
 * Holds typed references to the edit discounts summary layout's LinearLayout root and its seven
 * required child views, so the screen reaches them without lookups of its own. The static inflate
 * builds the layout, then finds each child by id in a fixed order. The first absent child stops
 * the search and the method throws with that id's resource name, so a caller gets either a
 * complete binding or none.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/edit_discounts_summary.xml (EditDiscountsSummaryFragment). */
public final class EditDiscountsSummaryBinding implements RootViewProvider {
    /**
     * Kept private; getRoot is the only way out.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatButton addButton;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatTextView closeButton;
    @NonNull
    public final RecyclerView discountsList;
    @NonNull
    public final AppCompatButton saveButton;
    @NonNull
    public final AppCompatImageView videoImage;
    @NonNull
    public final AppCompatTextView videoName;

    /**
     * Stores the views as given without checking them; inflate is the path that makes sure none is
     * null.
     */
    public EditDiscountsSummaryBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton addButton,
            @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView closeButton,
            @NonNull RecyclerView discountsList, @NonNull AppCompatButton saveButton,
            @NonNull AppCompatImageView videoImage, @NonNull AppCompatTextView videoName) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.discountsList = discountsList;
        this.saveButton = saveButton;
        this.videoImage = videoImage;
        this.videoName = videoName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditDiscountsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the returned root to
        // its container itself.
        View root = inflater.inflate(R.layout.edit_discounts_summary, null, false);
        // id is set before every lookup, so after a break it names the view that was missing. With
        // addButton absent, the message names addButton and no later view is searched.
        int id = R.id.addButton;
        // A break from this labelled block skips the return and falls through to the throw.
        missingId: {
            AppCompatButton addButton = ViewBindings.findChildViewById(root, id);
            if (addButton == null) break missingId;
            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(root, id);
            if (backButton == null) break missingId;
            id = R.id.closeButton;
            AppCompatTextView closeButton = ViewBindings.findChildViewById(root, id);
            if (closeButton == null) break missingId;
            id = R.id.discountsList;
            RecyclerView discountsList = ViewBindings.findChildViewById(root, id);
            if (discountsList == null) break missingId;
            id = R.id.saveButton;
            AppCompatButton saveButton = ViewBindings.findChildViewById(root, id);
            if (saveButton == null) break missingId;
            id = R.id.videoImage;
            AppCompatImageView videoImage = ViewBindings.findChildViewById(root, id);
            if (videoImage == null) break missingId;
            id = R.id.videoName;
            AppCompatTextView videoName = ViewBindings.findChildViewById(root, id);
            if (videoName == null) break missingId;
            // The cast holds only while the layout's root element is a LinearLayout.
            return new EditDiscountsSummaryBinding((LinearLayout) root, addButton, backButton, closeButton,
                    discountsList, saveButton, videoImage, videoName);
        }
        String missingId = root.getResources().getResourceName(id);
        // The failure surfaces as an unchecked NullPointerException carrying the missing view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
