/*
 * Holds typed references to the activity_login layout: a ConstraintLayout root with a FrameLayout
 * and an ImageView under it. Both inflate methods end in bind, which finds the two children by id,
 * checking fragmentContainer before logoImageView. It throws NullPointerException naming the first
 * one missing.
 */
package com.valvodor.loyalfanscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/activity_login.xml. */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView logoImageView;
    /**
     * Refers to the same object as rootView; bind casts the root and passes it twice.
     */
    @NonNull
    public final ConstraintLayout rootConstraintLayout;

    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainer,
            @NonNull ImageView logoImageView, @NonNull ConstraintLayout rootConstraintLayout) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.logoImageView = logoImageView;
        this.rootConstraintLayout = rootConstraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root carries no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the root is added by addView after
        // inflation instead of by the inflater.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // Break target: id still holds the value assigned just before the failed lookup, and the
        // message after the block names that view.
        missingId:
        {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }
            ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;
            return new ActivityLoginBinding((ConstraintLayout) rootView, fragmentContainer, logoImageView,
                    rootConstraintLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
