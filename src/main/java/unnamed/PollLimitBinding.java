package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding of a layout with three looked-up views, shared by several layouts (kind tells
 * which; 10 is layout_lf_user_name_view: its layout, slug and name). The callers look the views up
 * themselves.
 */
public final class PollLimitBinding implements ViewBinding {
    public final View rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final int kind;

    public PollLimitBinding(View rootView, View firstView, View secondView, View thirdView, int kind) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
