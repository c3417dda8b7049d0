package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The video-call screens' binding, built by the activity from the views it looks up, in this order:
 * root, primary text, secondary view, action button, root layout, user image, tertiary view
 * (EndVideoCallActivity: duration, earnings, close button, its layout, the caller's picture and name).
 */
public final class VideoCallBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final View primaryTextView;
    @NonNull
    public final View secondaryView;
    @NonNull
    public final View actionButton;
    @NonNull
    public final View rootLayout;
    @NonNull
    public final View userImageView;
    @NonNull
    public final View tertiaryView;

    public VideoCallBinding(@NonNull View root, @NonNull View primaryTextView, @NonNull View secondaryView,
            @NonNull View actionButton, @NonNull View rootLayout, @NonNull View userImageView, @NonNull View tertiaryView) {
        this.root = root;
        this.primaryTextView = primaryTextView;
        this.secondaryView = secondaryView;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.userImageView = userImageView;
        this.tertiaryView = tertiaryView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
