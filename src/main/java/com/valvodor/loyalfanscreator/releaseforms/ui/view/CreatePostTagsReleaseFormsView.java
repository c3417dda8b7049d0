/*
 * Custom layout for the create-post tags section. It inflates its item layout into itself and
 * binds an icon and a list, both of which are required. If either lookup fails, construction ends
 * with a NullPointerException carrying the missing view's resource name. Otherwise the binding is
 * stored and the list gets a horizontal layout manager.
 */
package com.valvodor.loyalfanscreator.releaseforms.ui.view;

import androidx.viewbinding.ViewBindings;

import A7.CreatePostTagsBinding;

import B3.ReleaseFormsListener;

import F1.ViewFinder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;

import lh.Intrinsics;

public final class CreatePostTagsReleaseFormsView extends ConstraintLayout {
    public static final int $stable = 0;
    public final CreatePostTagsBinding binding;
    public ReleaseFormsListener listener;

    public CreatePostTagsReleaseFormsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_create_post_tags_release_forms, this, false);
        addView(view);
        // Bind the inflated layout; a missing child view is a fatal layout error
        int missingId = 2131364110;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131364110);
        if (iconView != null) {
            missingId = 2131364552;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131364552);
            if (recyclerView != null) {
                binding = new CreatePostTagsBinding((ConstraintLayout) view, iconView, recyclerView, 0);
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the list scrolls sideways in
                // one row.
                recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
                return;
            }
        }
        // Only reached after a failed lookup, and the resource name is resolved from missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
