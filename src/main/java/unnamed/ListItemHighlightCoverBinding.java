/*
 * Inflates a highlight cover row and wraps its cover image, date text and selection checkbox,
 * checking each child in turn before building the binding. The public constructor skips these
 * checks and takes views the caller has already found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/list_item_highlight_cover.xml (MultiItemViewHolder's highlight cover row). */
public final class ListItemHighlightCoverBinding implements RootViewProvider {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView highlightCover;
    @NonNull
    public final AppCompatTextView highlightDate;
    @NonNull
    public final AppCompatImageView selectCoverCheckbox;

    public ListItemHighlightCoverBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView highlightCover,
            @NonNull AppCompatTextView highlightDate, @NonNull AppCompatImageView selectCoverCheckbox) {
        this.rootView = rootView;
        this.highlightCover = highlightCover;
        this.highlightDate = highlightDate;
        this.selectCoverCheckbox = selectCoverCheckbox;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemHighlightCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null, or the addView call below throws.
        View root = inflater.inflate(R.layout.list_item_highlight_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is overwritten before each lookup, so when a nested if falls through, the exception
        // below names the lookup that failed. For example, if highlightDate is missing, id still
        // holds R.id.highlightDate.
        int id = R.id.highlightCover;
        AppCompatImageView highlightCover = ViewBindings.findChildViewById(root, id);
        if (highlightCover != null) {
            id = R.id.highlightDate;
            AppCompatTextView highlightDate = ViewBindings.findChildViewById(root, id);
            if (highlightDate != null) {
                id = R.id.selectCoverCheckbox;
                AppCompatImageView selectCoverCheckbox = ViewBindings.findChildViewById(root, id);
                if (selectCoverCheckbox != null) {
                    // The layout's root must be a FrameLayout, or this cast throws
                    // ClassCastException.
                    return new ListItemHighlightCoverBinding((FrameLayout) root, highlightCover, highlightDate,
                            selectCoverCheckbox);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
