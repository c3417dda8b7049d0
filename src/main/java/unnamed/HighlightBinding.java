package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding of a layout with two looked-up views, shared by several layouts (kind tells which;
 * 1 is activity_main: the content layout and the notifications-disabled card). The callers look the
 * views up themselves.
 */
public final class HighlightBinding implements ViewBinding {
    public final View rootView;
    public final View primaryView;
    public final View secondaryView;
    public final int kind;

    public HighlightBinding(View rootView, View primaryView, View secondaryView, int kind, boolean merged) {
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.kind = kind;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
