/*
 * Holds typed references to the fragment_post_details layout: a ConstraintLayout root with an
 * image view, a PostCommentComposerView, a RecyclerView, a ProgressBar and a SwipeRefreshLayout.
 * The inflate methods funnel into bind. bind resolves the five children in the order backButton,
 * postCommentComposer, postDetailsList, postDetailsProgressView, swipeToRefreshTimeline and builds
 * the instance only when all are found.
 */
package com.valvodor.loyalfanscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.ui.view.timeline.PostCommentComposerView;

/** View binding of res/layout/fragment_post_details.xml. */
public final class FragmentPostDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView backButton;
    /**
     * Custom view from the app's ui.view.timeline package. The lookup result is cast to it on
     * assignment, so the id must be on that class or a subclass.
     */
    @NonNull
    public final PostCommentComposerView postCommentComposer;
    @NonNull
    public final RecyclerView postDetailsList;
    @NonNull
    public final ProgressBar postDetailsProgressView;
    /**
     * Found the same way as every other field, by id anywhere beneath the root, so its nesting in
     * the layout does not change how bind reaches it.
     */
    @NonNull
    public final SwipeRefreshLayout swipeToRefreshTimeline;

    private FragmentPostDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton,
            @NonNull PostCommentComposerView postCommentComposer, @NonNull RecyclerView postDetailsList,
            @NonNull ProgressBar postDetailsProgressView, @NonNull SwipeRefreshLayout swipeToRefreshTimeline) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.postCommentComposer = postCommentComposer;
        this.postDetailsList = postDetailsList;
        this.postDetailsProgressView = postDetailsProgressView;
        this.swipeToRefreshTimeline = swipeToRefreshTimeline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: no parent, so no layout params from a container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Any given parent only informs layout params here. Attachment follows explicitly and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_post_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPostDetailsBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failed lookup. With postDetailsList missing, the message names
        // it and the progress bar and refresh layout are never searched.
        missingId: {
            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.postCommentComposer;
            PostCommentComposerView postCommentComposer = ViewBindings.findChildViewById(rootView, id);
            if (postCommentComposer == null) {
                break missingId;
            }
            id = R.id.postDetailsList;
            RecyclerView postDetailsList = ViewBindings.findChildViewById(rootView, id);
            if (postDetailsList == null) {
                break missingId;
            }
            id = R.id.postDetailsProgressView;
            ProgressBar postDetailsProgressView = ViewBindings.findChildViewById(rootView, id);
            if (postDetailsProgressView == null) {
                break missingId;
            }
            id = R.id.swipeToRefreshTimeline;
            SwipeRefreshLayout swipeToRefreshTimeline = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefreshTimeline == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout, raised only after
            // all five children were found.
            return new FragmentPostDetailsBinding((ConstraintLayout) rootView, backButton, postCommentComposer,
                    postDetailsList, postDetailsProgressView, swipeToRefreshTimeline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
