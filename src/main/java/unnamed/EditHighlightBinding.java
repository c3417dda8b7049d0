/*
 * Holds typed references to the highlight editor layout's LinearLayout root and its nine required
 * views. Among them are two lists, a tab bar, a swipe-to-refresh wrapper and the title input with
 * its counter. inflate builds the layout without a parent and tests each view in turn through
 * nested checks. It returns a binding only when all nine are found; otherwise it throws, naming
 * the first missing one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;

/** View binding of res/layout/edit_highlight.xml (EditHighlightFragment). */
public final class EditHighlightBinding implements RootViewProvider {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final RecyclerView covers;
    @NonNull
    public final LFButton saveButton;
    @NonNull
    public final AppCompatCheckBox saveButton2;
    @NonNull
    public final SwipeRefreshLayout scrollRefresh;
    @NonNull
    public final RecyclerView stories;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AppCompatTextView titleCounter;
    @NonNull
    public final AppCompatEditText titleInput;

    /**
     * Takes views that were already found as they are; only inflate makes sure each is non-null.
     */
    public EditHighlightBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView closeButton,
            @NonNull RecyclerView covers, @NonNull LFButton saveButton, @NonNull AppCompatCheckBox saveButton2,
            @NonNull SwipeRefreshLayout scrollRefresh, @NonNull RecyclerView stories, @NonNull TabLayout tabLayout,
            @NonNull AppCompatTextView titleCounter, @NonNull AppCompatEditText titleInput) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.covers = covers;
        this.saveButton = saveButton;
        this.saveButton2 = saveButton2;
        this.scrollRefresh = scrollRefresh;
        this.stories = stories;
        this.tabLayout = tabLayout;
        this.titleCounter = titleCounter;
        this.titleInput = titleInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditHighlightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller adds the root to its container.
        View root = inflater.inflate(R.layout.edit_highlight, null, false);
        // id is set before every lookup, so when a test fails it names the view that failed. If
        // closeButton and stories are both absent, only closeButton is reported, because the
        // search stops at the first miss.
        int id = R.id.closeButton;
        AppCompatImageView closeButton = ViewBindings.findChildViewById(root, id);
        // Each nested test runs only when every earlier view was found; a null here skips past the
        // return to the throw.
        if (closeButton != null) {
            id = R.id.covers;
            RecyclerView covers = ViewBindings.findChildViewById(root, id);
            if (covers != null) {
                id = R.id.saveButton;
                LFButton saveButton = ViewBindings.findChildViewById(root, id);
                if (saveButton != null) {
                    id = R.id.saveButton2;
                    // The result is cast to AppCompatCheckBox on assignment. A different widget
                    // class under this id would fail with a ClassCastException here rather than
                    // with the missing-view error.
                    AppCompatCheckBox saveButton2 = ViewBindings.findChildViewById(root, id);
                    if (saveButton2 != null) {
                        id = R.id.scrollRefresh;
                        SwipeRefreshLayout scrollRefresh = ViewBindings.findChildViewById(root, id);
                        if (scrollRefresh != null) {
                            id = R.id.stories;
                            RecyclerView stories = ViewBindings.findChildViewById(root, id);
                            if (stories != null) {
                                id = R.id.tabLayout;
                                TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
                                if (tabLayout != null) {
                                    id = R.id.titleCounter;
                                    AppCompatTextView titleCounter = ViewBindings.findChildViewById(root, id);
                                    if (titleCounter != null) {
                                        id = R.id.titleInput;
                                        AppCompatEditText titleInput = ViewBindings.findChildViewById(root, id);
                                        if (titleInput != null) {
                                            // Reached only with all nine views present; the cast
                                            // needs the layout's root element to be a
                                            // LinearLayout.
                                            return new EditHighlightBinding((LinearLayout) root, closeButton, covers, saveButton,
                                                    saveButton2, scrollRefresh, stories, tabLayout, titleCounter, titleInput);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
