/*
 * Holds the stories gallery layout's root frame, its progress view and its pager, each found once
 * by id so callers reach them as fields. Both inflate overloads build the view tree and hand it to
 * bind, which looks up each child in turn and throws when one is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valvodor.loyalfanscreator.R;

/**
 * The views of the stories gallery (layout fragment_stories_gallery), as the view-binding generator
 * writes them.
 */
public final class StoriesGalleryBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final StoriesProgressView progressView;
    public final ViewPager2 viewPager;

    private StoriesGalleryBinding(FrameLayout rootView, StoriesProgressView progressView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.viewPager = viewPager;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static StoriesGalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StoriesGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so it is added to parent only through addView when
        // attachToParent is set; in that case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_stories_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StoriesGalleryBinding bind(View rootView) {
        // id holds the view being looked up, so the exception names the first one missing:
        // progressView when both are absent.
        int id = R.id.progressView;
        StoriesProgressView progressView = ViewBindings.findChildViewById(rootView, id);
        if (progressView != null) {
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                return new StoriesGalleryBinding((FrameLayout) rootView, progressView, viewPager);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
