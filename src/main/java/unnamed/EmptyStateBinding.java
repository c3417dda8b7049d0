package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a list screen's included empty state (the notifications tab's noNotifications,
 * the messages tab's emptyList): its root is the ConstraintLayout that is shown or hidden.
 */
public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View container;

    public EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull View container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        return new EmptyStateBinding((ConstraintLayout) rootView, rootView);
    }
}
