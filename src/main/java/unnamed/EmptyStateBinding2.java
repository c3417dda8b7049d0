package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding of a layout with two looked-up views, shared by several layouts (kind tells which;
 * 8 is layout_lf_button: its text and its progress bar). The callers look the views up themselves.
 */
public final class EmptyStateBinding2 implements ViewBinding {
    public final View rootView;
    public final View button;
    public final View progressLoading;
    public final int kind;

    public EmptyStateBinding2(View rootView, View button, View progressLoading, int kind, boolean merged) {
        this.rootView = rootView;
        this.button = button;
        this.progressLoading = progressLoading;
        this.kind = kind;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
