/*
 * Holds typed references to the timeline layout's FrameLayout root, its SwipeRefreshLayout and its
 * RecyclerView feed. Each inflate overload builds the view tree detached and then calls bind,
 * which looks up both children in turn and throws, naming the first missing id, if either is
 * absent.
 */
package com.valvodor.loyalfanscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/fragment_timeline.xml. */
public final class FragmentTimelineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SwipeRefreshLayout swipeToRefreshTimeline;
    @NonNull
    public final RecyclerView timelineFeedList;

    private FragmentTimelineBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeToRefreshTimeline,
            @NonNull RecyclerView timelineFeedList) {
        this.rootView = rootView;
        this.swipeToRefreshTimeline = swipeToRefreshTimeline;
        this.timelineFeedList = timelineFeedList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root is left for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent;
        // a null parent is allowed here but not together with attachToParent true.
        View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTimelineBinding bind(@NonNull View rootView) {
        int id;
        // Either failed lookup breaks out of this block to the one shared throw below; id always
        // holds the id of the lookup that failed, so the error names the first missing view.
        missingId: {
            id = R.id.swipeToRefreshTimeline;
            SwipeRefreshLayout swipeToRefreshTimeline = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefreshTimeline == null) {
                break missingId;
            }
            id = R.id.timelineFeedList;
            RecyclerView timelineFeedList = ViewBindings.findChildViewById(rootView, id);
            if (timelineFeedList == null) {
                break missingId;
            }
            // Reached only when both lookups succeed; the cast assumes the layout's root is a
            // FrameLayout.
            return new FragmentTimelineBinding((FrameLayout) rootView, swipeToRefreshTimeline, timelineFeedList);
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
