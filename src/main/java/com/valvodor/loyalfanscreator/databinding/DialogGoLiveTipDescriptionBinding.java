/*
 * Wraps the dialog_go_live_tip_description layout, whose only referenced view is its LinearLayout
 * root. bind checks nothing but that the root is non-null and a LinearLayout, so no child lookup
 * can fail.
 */
package com.valvodor.loyalfanscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/dialog_go_live_tip_description.xml (no views with ids). */
public final class DialogGoLiveTipDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogGoLiveTipDescriptionBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoLiveTipDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoLiveTipDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_go_live_tip_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoLiveTipDescriptionBinding bind(@NonNull View rootView) {
        // This check runs even though the parameter is annotated NonNull, because the annotation
        // is not enforced at run time. A null root throws with the message "rootView" before the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the inflated root is not a LinearLayout.
        return new DialogGoLiveTipDescriptionBinding((LinearLayout) rootView);
    }
}
