/*
 * Holds the views of a bottom dialog whose root is a ConstraintLayout: a cover image, a title
 * text, three text actions (view, edit and delete) and a separator view. The constructor only
 * stores the references it is given, and getRoot returns the root passed in. No lookup or
 * inflation happens here, so whoever calls the constructor must already have found every view.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of res/layout/fragment_highlight_bottom_dialog.xml (HighlightBottomDialogFragment). */
public final class FragmentHighlightBottomDialogBinding implements RootViewProvider {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView deleteHighlight;
    @NonNull
    public final AppCompatTextView editHighlight;
    @NonNull
    public final View firstSeparator;
    @NonNull
    public final AppCompatImageView highlightCover;
    @NonNull
    public final AppCompatTextView highlightTitleTextView;
    @NonNull
    public final AppCompatTextView viewHighlight;

    public FragmentHighlightBottomDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView deleteHighlight,
            @NonNull AppCompatTextView editHighlight, @NonNull View firstSeparator, @NonNull AppCompatImageView highlightCover,
            @NonNull AppCompatTextView highlightTitleTextView, @NonNull AppCompatTextView viewHighlight) {
        this.rootView = rootView;
        this.deleteHighlight = deleteHighlight;
        this.editHighlight = editHighlight;
        this.firstSeparator = firstSeparator;
        this.highlightCover = highlightCover;
        this.highlightTitleTextView = highlightTitleTextView;
        this.viewHighlight = viewHighlight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
