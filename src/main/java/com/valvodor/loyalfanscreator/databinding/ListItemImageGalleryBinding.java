/*
 * Holds a typed reference to the gallery item's ConstraintLayout root and its zoomable PhotoView.
 * inflate builds the item detached, attaches it on request, then calls bind, which finds the image
 * view and throws if the layout lacks it.
 */
package com.valvodor.loyalfanscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/list_item_image_gallery.xml. */
public final class ListItemImageGalleryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final PhotoView imageMediaView;

    private ListItemImageGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView imageMediaView) {
        this.rootView = rootView;
        this.imageMediaView = imageMediaView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so this call returns the item's own root instead of the
        // parent.
        View root = inflater.inflate(R.layout.list_item_image_gallery, parent, false);
        // The parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ListItemImageGalleryBinding bind(@NonNull View rootView) {
        PhotoView imageMediaView = ViewBindings.findChildViewById(rootView, R.id.imageMediaView);
        if (imageMediaView == null) {
            // The message carries the full resource name of the missing id, not the bare number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageMediaView));
        }
        // The cast assumes the layout's root is a ConstraintLayout; any other root throws
        // ClassCastException.
        return new ListItemImageGalleryBinding((ConstraintLayout) rootView, imageMediaView);
    }
}
