/*
 * Wraps the stickers layout in typed references to its FrameLayout root and its RecyclerView;
 * inflate builds the view tree detached, attaches it if asked, then hands it to bind, which finds
 * the child and throws if it is absent.
 */
package com.valvodor.loyalfanscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/**
 * The views of the stickers tab (layout fragment_stickers), as the view-binding generator writes
 * them: the root and its grid of stickers.
 */
public final class FragmentStickersBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView stickersRecyclerView;

    private FragmentStickersBinding(FrameLayout rootView, RecyclerView stickersRecyclerView) {
        this.rootView = rootView;
        this.stickersRecyclerView = stickersRecyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentStickersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_stickers, parent, false);
        if (attachToParent) {
            // The parent must not be null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentStickersBinding bind(View rootView) {
        RecyclerView stickersRecyclerView = ViewBindings.findChildViewById(rootView, R.id.stickersRecyclerView);
        // A null here means the layout has no view with this id; the thrown message gives its
        // resource name.
        if (stickersRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.stickersRecyclerView)));
        }
        // The cast assumes the layout's root is a FrameLayout; any other root type throws
        // ClassCastException.
        return new FragmentStickersBinding((FrameLayout) rootView, stickersRecyclerView);
    }
}
