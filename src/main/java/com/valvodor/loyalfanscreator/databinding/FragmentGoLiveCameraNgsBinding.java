/*
 * Binds the fragment_go_live_camera_ngs layout: a FrameLayout root holding one SurfaceView. Both
 * inflate methods route to bind. bind fails with NullPointerException naming localVideoLayout when
 * that view is not under the root, and with ClassCastException when the root is not a FrameLayout.
 */
package com.valvodor.loyalfanscreator.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/fragment_go_live_camera_ngs.xml. */
public final class FragmentGoLiveCameraNgsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Typed as SurfaceView. The assignment in bind casts whatever view carries the
     * localVideoLayout id, so the layout must declare that id on a SurfaceView or a subclass.
     */
    @NonNull
    public final SurfaceView localVideoLayout;

    private FragmentGoLiveCameraNgsBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView localVideoLayout) {
        this.rootView = rootView;
        this.localVideoLayout = localVideoLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGoLiveCameraNgsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated without container layout params and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoLiveCameraNgsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_go_live_camera_ngs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoLiveCameraNgsBinding bind(@NonNull View rootView) {
        int id;
        // The block holds a single lookup. The label gives it the same exit path as bindings with
        // many views, and id is already set for the message if the lookup fails.
        missingId:
        {
            id = R.id.localVideoLayout;
            SurfaceView localVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (localVideoLayout == null) {
                break missingId;
            }
            return new FragmentGoLiveCameraNgsBinding((FrameLayout) rootView, localVideoLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
