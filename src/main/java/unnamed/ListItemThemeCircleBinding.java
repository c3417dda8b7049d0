/*
 * Wraps a layout whose whole content is a single ImageView. inflate creates it, optionally
 * attaches it to parent, and passes it to bind. bind casts the root and stores the same object in
 * both rootView and view, so the two fields always refer to one image.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvodor.loyalfanscreator.R;

/**
 * View binding of res/layout/list_item_theme_circle.xml (one colour or background of the conversation theme dialog).
 */
public final class ListItemThemeCircleBinding implements RootViewProvider {
    @NonNull
    private final ImageView rootView;
    @NonNull
    public final ImageView view;

    private ListItemThemeCircleBinding(@NonNull ImageView rootView, @NonNull ImageView view) {
        this.rootView = rootView;
        this.view = view;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemThemeCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_theme_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemThemeCircleBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException naming rootView even when a caller
        // ignores the NonNull annotation. A root of another type fails at the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ImageView view = (ImageView) rootView;
        return new ListItemThemeCircleBinding(view, view);
    }
}
