/*
 * Holds typed references to the views of the activity_go_live layout: a ConstraintLayout root with
 * seven FrameLayout containers and two Guidelines beneath it. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated view to bind, and both paths
 * end in bind. bind looks up each child id and builds the instance only when all nine are present.
 * After that the object only holds final references and never reads the view tree again.
 */
package com.valvodor.loyalfanscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/activity_go_live.xml. */
public final class ActivityGoLiveBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a layout whose root
     * is another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final Guideline camJamGuideline;
    @NonNull
    public final FrameLayout cameraControlContainer;
    @NonNull
    public final FrameLayout cameraPreviewContainer;
    @NonNull
    public final FrameLayout chatContainer;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final Guideline defaultGuideline;
    @NonNull
    public final FrameLayout goalContainer;
    @NonNull
    public final FrameLayout topContainer;
    /**
     * Same object as rootView, set from the same cast in bind, but exposed as a public field while
     * rootView stays private behind getRoot.
     */
    @NonNull
    public final ConstraintLayout rootConstraintLayout;

    /**
     * Private, so instances come only from bind, which has checked every argument to be non-null.
     */
    private ActivityGoLiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bottomContainer,
            @NonNull Guideline camJamGuideline,
            @NonNull FrameLayout cameraControlContainer,
            @NonNull FrameLayout cameraPreviewContainer,
            @NonNull FrameLayout chatContainer,
            @NonNull FrameLayout contentContainer,
            @NonNull Guideline defaultGuideline,
            @NonNull FrameLayout goalContainer,
            @NonNull FrameLayout topContainer,
            @NonNull ConstraintLayout rootConstraintLayout) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.camJamGuideline = camJamGuideline;
        this.cameraControlContainer = cameraControlContainer;
        this.cameraPreviewContainer = cameraPreviewContainer;
        this.chatContainer = chatContainer;
        this.contentContainer = contentContainer;
        this.defaultGuideline = defaultGuideline;
        this.goalContainer = goalContainer;
        this.topContainer = topContainer;
        this.rootConstraintLayout = rootConstraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGoLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false for attachment so inflate returns the layout's own root rather than the
        // parent; a given parent still supplies layout params. Attaching is done by hand next, and
        // a true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_go_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGoLiveBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first view
        // not found in this order. For example, if chatContainer and goalContainer are both
        // absent, the message names chatContainer.
        missingId:
        {
            id = R.id.bottomContainer;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }
            id = R.id.camJamGuideline;
            Guideline camJamGuideline = ViewBindings.findChildViewById(rootView, id);
            if (camJamGuideline == null) {
                break missingId;
            }
            id = R.id.cameraControlContainer;
            FrameLayout cameraControlContainer = ViewBindings.findChildViewById(rootView, id);
            if (cameraControlContainer == null) {
                break missingId;
            }
            id = R.id.cameraPreviewContainer;
            FrameLayout cameraPreviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreviewContainer == null) {
                break missingId;
            }
            id = R.id.chatContainer;
            FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
            if (chatContainer == null) {
                break missingId;
            }
            id = R.id.contentContainer;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.defaultGuideline;
            Guideline defaultGuideline = ViewBindings.findChildViewById(rootView, id);
            if (defaultGuideline == null) {
                break missingId;
            }
            id = R.id.goalContainer;
            FrameLayout goalContainer = ViewBindings.findChildViewById(rootView, id);
            if (goalContainer == null) {
                break missingId;
            }
            id = R.id.topContainer;
            FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }
            // rootView and rootConstraintLayout receive the same view. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;
            return new ActivityGoLiveBinding((ConstraintLayout) rootView, bottomContainer, camJamGuideline, cameraControlContainer, cameraPreviewContainer, chatContainer, contentContainer, defaultGuideline, goalContainer, topContainer, rootConstraintLayout);
        }
        // Reached only by a break. getResourceName turns the numeric id into its full resource
        // name of the form package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
