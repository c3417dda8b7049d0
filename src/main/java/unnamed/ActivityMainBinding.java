package unnamed;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * A view binding of a layout with one looked-up view, shared by several layouts; kind tells which
 * (6 is fragment_main: its bottom navigation bar; 10 layout_text_custom_text_view: the edit text;
 * 11 fragment_timeline_photos_gallery: its pager).
 * The callers look the view up themselves; each getter names it as its layout does.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final int kind;
    public final View view;
    public final View rootView;

    public ActivityMainBinding(int kind, View view, View rootView) {
        this.kind = kind;
        this.view = view;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** fragment_main's bottom navigation bar (kind 6). */
    public BottomNavigationView getBottomNavigation() {
        return (BottomNavigationView) view;
    }

    /** layout_text_custom_text_view's edit text (kind 10). */
    public View getContent() {
        return view;
    }

    /** fragment_timeline_photos_gallery (kind 11, TimelinePhotosGalleryFragment): the photo posts' pager. */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(com.valvodor.loyalfanscreator.R.layout.fragment_timeline_photos_gallery, parent, false);
        View pager = root.findViewById(com.valvodor.loyalfanscreator.R.id.photosViewPager);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(com.valvodor.loyalfanscreator.R.id.photosViewPager));
        }
        return new ActivityMainBinding(11, pager, root);
    }

    /** fragment_timeline_photos_gallery's pager (kind 11). */
    public View getViewPager() {
        return view;
    }
}
