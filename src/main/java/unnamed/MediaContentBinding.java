package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/activity_media_content.xml (the media viewer), whose root is its fragment container;
 * variant 0 is that layout.
 */
public final class MediaContentBinding implements ViewBinding {
    public final int variant;
    @NonNull
    public final FragmentContainerView rootView;
    @NonNull
    public final FragmentContainerView mediaContentLayout;

    public MediaContentBinding(int variant, @NonNull FragmentContainerView rootView, @NonNull FragmentContainerView mediaContentLayout) {
        this.variant = variant;
        this.rootView = rootView;
        this.mediaContentLayout = mediaContentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
