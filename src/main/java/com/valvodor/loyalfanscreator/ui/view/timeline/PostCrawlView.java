/*
 * Builds a RelativeLayout that inflates its content from a layout resource, resolves thirteen
 * required child views by id, and stores them with the inflated CardView root in a
 * PostCrawlBinding. Lookups run in a fixed order, and the first missing child ends construction
 * with a NullPointerException naming its resource. Besides construction, the class only stores a
 * listener through setListener; no click or other listeners are attached to the children here.
 */
package com.valvodor.loyalfanscreator.ui.view.timeline;

import androidx.viewbinding.ViewBindings;

import viewutils.ViewFinder;

import timelineviews.PostCrawlListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import postbinding.PostCrawlBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * The view itself is a RelativeLayout, but the layout root it wraps must be a CardView, because
 * the constructor casts it to one for the binding.
 */
public final class PostCrawlView extends RelativeLayout {
    public static final int $stable;
    public final PostCrawlBinding binding;
    public PostCrawlListener listener;

    static {
        $stable = 0;
    }

    public PostCrawlView(Context context, AttributeSet attr) {
        super(context, attr, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot is false, so inflate returns the layout's root rather than this view. That
        // lets the lookups below search that root and the binding receive it, with addView
        // attaching it afterwards.
        View inflate = LayoutInflater.from(context).inflate(2131558973, this, false);
        addView(inflate);
        // missingId holds the id being resolved, reported if that child is absent
        int missingId = 2131362266;
        // Each lookup runs only if the one before it succeeded, so the first absent child is the
        // one reported. For example, if firstLayout is missing, missingId stays at its id and the
        // remaining seven lookups are skipped.
        AppCompatImageView firstImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362266);
        if (firstImageView != null) {
            missingId = 2131362267;
            AppCompatImageView secondImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362267);
            if (secondImageView != null) {
                missingId = 2131362394;
                AppCompatTextView firstTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362394);
                if (firstTextView != null) {
                    missingId = 2131362396;
                    AppCompatTextView secondTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362396);
                    if (secondTextView != null) {
                        missingId = 2131362397;
                        AppCompatTextView thirdTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362397);
                        if (thirdTextView != null) {
                            missingId = 2131363195;
                            ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131363195);
                            if (firstLayout != null) {
                                missingId = 2131363314;
                                ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131363314);
                                if (secondLayout != null) {
                                    missingId = 2131364097;
                                    AppCompatImageButton firstButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, 2131364097);
                                    if (firstButton != null) {
                                        missingId = 2131364101;
                                        AppCompatImageButton secondButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, 2131364101);
                                        if (secondButton != null) {
                                            missingId = 2131364279;
                                            AppCompatImageView thirdImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131364279);
                                            if (thirdImageView != null) {
                                                missingId = 2131364849;
                                                AppCompatImageView fourthImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131364849);
                                                if (fourthImageView != null) {
                                                    missingId = 2131364850;
                                                    ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate,
                                                            2131364850);
                                                    if (thirdLayout != null) {
                                                        missingId = 2131364851;
                                                        AppCompatTextView fourthTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate,
                                                                2131364851);
                                                        if (fourthTextView != null) {
                                                            // The root and all thirteen children are passed in
                                                            // lookup order. The CardView cast throws
                                                            // ClassCastException if the layout root has another
                                                            // type. Returning right after leaves no listeners
                                                            // set on any child.
                                                            binding = new PostCrawlBinding((CardView) inflate, firstImageView, secondImageView, firstTextView, secondTextView,
                                                                    thirdTextView, firstLayout, secondLayout, firstButton, secondButton, thirdImageView,
                                                                    fourthImageView, thirdLayout, fourthTextView);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into the resource's package:type/entry name for the
        // message. It may itself throw Resources.NotFoundException for an id that is not defined.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Accepts null without a check; the value is only stored.
     */
    public final void setListener(PostCrawlListener listener) {
        this.listener = listener;
    }
}
