/*
 * Custom layout for the video-store post tags section. It inflates its item layout, adds it to
 * itself, and binds three required child views before the constructor returns. A failed lookup
 * ends construction with a NullPointerException that names the missing resource, so any instance
 * that is built holds a complete binding whose list runs horizontally. setRootBackgroundResource
 * later restyles that layout through the binding.
 */
package com.valvodor.loyalfanscreator.releaseforms.ui.view;

import androidx.viewbinding.ViewBindings;

import A7.AddVideoStorePostTagsBinding;

import F1.ViewFinder;

import F7.ReleaseFormsListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;

import lh.Intrinsics;

public final class AddVideoStorePostTagsReleaseFormsView extends ConstraintLayout {
    public static final int $stable = 0;
    public final AddVideoStorePostTagsBinding binding;
    public ReleaseFormsListener listener;

    public AddVideoStorePostTagsReleaseFormsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_add_video_store_post_tags_release_forms, this, false);
        addView(view);
        // Bind the inflated layout; a missing child view is a fatal layout error
        int missingId = 2131362016;
        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362016);
        if (titleView != null) {
            missingId = 2131364552;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131364552);
            if (recyclerView != null) {
                missingId = 2131364671;
                // This third view is only checked for presence and is not passed into the binding.
                if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131364671) != null) {
                    binding = new AddVideoStorePostTagsBinding((ConstraintLayout) view, titleView, recyclerView, 0);
                    // Horizontal and not reversed, so items sit in one row in adapter order.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null, at which point missingId holds that lookup's
        // ID.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setRootBackgroundResource(int resId) {
        AddVideoStorePostTagsBinding binding2 = binding;
        // Acts on the binding's root rather than on this outer ConstraintLayout.
        binding2.root.setBackgroundResource(resId);
    }
}
