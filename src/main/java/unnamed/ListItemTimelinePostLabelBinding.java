/*
 * Holds one label row: a LinearLayoutCompat root and the text view that shows the label's name.
 * The caller finds both views and passes them to the constructor. getRoot returns the root typed
 * as View, so code that needs LinearLayoutCompat calls on it must cast.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * View binding of res/layout/list_item_timeline_post_label.xml (one label of a post's row); ViewHolderAdapter's
 * type 15 inflates it.
 */
public final class ListItemTimelinePostLabelBinding implements RootViewProvider {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final AppCompatTextView labelName;

    public ListItemTimelinePostLabelBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView labelName) {
        this.rootView = rootView;
        this.labelName = labelName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
