package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of a post's fundraising (kind 9: res/layout/layout_timeline_fundraising_view.xml,
 * TimelineFundraisingView's target, progress, raised or reached text and the tip options); the view
 * looks its children up and builds it.
 */
public final class FragmentPostDetailsBinding implements RootViewProvider {
    public final ViewGroup root;
    public final RecyclerView optionsList;
    public final ProgressBar pollOptionProgressBar;
    public final TextView raisedTextView;
    public final TextView targetReachedTextView;
    public final TextView targetTextView;
    public final int kind;

    public FragmentPostDetailsBinding(ViewGroup root, RecyclerView optionsList, ProgressBar pollOptionProgressBar,
            TextView raisedTextView, TextView targetReachedTextView, TextView targetTextView, int kind) {
        this.root = root;
        this.optionsList = optionsList;
        this.pollOptionProgressBar = pollOptionProgressBar;
        this.raisedTextView = raisedTextView;
        this.targetReachedTextView = targetReachedTextView;
        this.targetTextView = targetTextView;
        this.kind = kind;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
