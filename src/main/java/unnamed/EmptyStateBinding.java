package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvodor.loyalfanscreator.R;

/**
 * View binding of a list screen's included empty state (the notifications tab's noNotifications,
 * the messages tab's emptyList): its root is the ConstraintLayout that is shown or hidden.
 */
public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View container;
    /** The empty state's icon, title and message (layout_messages_empty_state.xml); null where the layout has none. */
    @Nullable
    public final AppCompatImageView icon;
    @Nullable
    public final AppCompatTextView title;
    @Nullable
    public final AppCompatTextView message;

    public EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull View container) {
        this.rootView = rootView;
        this.container = container;
        this.icon = container.findViewById(R.id.emptyStateIcon);
        this.title = container.findViewById(R.id.emptyStateTitle);
        this.message = container.findViewById(R.id.emptyStateMessage);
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
