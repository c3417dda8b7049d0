/*
 * Holds the views of one archived story tile (its cover image, a selection text and a date) and
 * builds them from list_item_story_archive_for_highlight. inflate creates the tile, adds it to
 * parent only when asked, then finds the three children in a fixed order. The first one absent
 * stops the chain, and its resource name goes into the thrown NullPointerException.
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

/** View binding of res/layout/list_item_story_archive_for_highlight.xml (a story of the archive a highlight's stories are picked from). */
public final class ListItemStoryArchiveForHighlightBinding implements RootViewProvider {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView highlightCover;
    /**
     * Typed as AppCompatTextView, so it offers no checked state of its own; callers can only
     * change its text or appearance.
     */
    @NonNull
    public final AppCompatTextView selectHighlightCheckbox;
    @NonNull
    public final AppCompatTextView storyDate;

    public ListItemStoryArchiveForHighlightBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView highlightCover,
            @NonNull AppCompatTextView selectHighlightCheckbox, @NonNull AppCompatTextView storyDate) {
        this.rootView = rootView;
        this.highlightCover = highlightCover;
        this.selectHighlightCheckbox = selectHighlightCheckbox;
        this.storyDate = storyDate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemStoryArchiveForHighlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_story_archive_for_highlight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.highlightCover;
        AppCompatImageView highlightCover = ViewBindings.findChildViewById(root, id);
        if (highlightCover != null) {
            // Each reassignment of id comes before its lookup, so a missing storyDate, say, is
            // reported as storyDate and not as an earlier id.
            id = R.id.selectHighlightCheckbox;
            AppCompatTextView selectHighlightCheckbox = ViewBindings.findChildViewById(root, id);
            if (selectHighlightCheckbox != null) {
                id = R.id.storyDate;
                AppCompatTextView storyDate = ViewBindings.findChildViewById(root, id);
                if (storyDate != null) {
                    // The FrameLayout cast throws ClassCastException if the layout's root element
                    // is of another type.
                    return new ListItemStoryArchiveForHighlightBinding((FrameLayout) root, highlightCover,
                            selectHighlightCheckbox, storyDate);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
