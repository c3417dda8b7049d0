/*
 * Binds the group picker layout's root and its three child views (done button, next button, number
 * picker) into one object. inflate builds the view tree and hands it to bind, which looks up the
 * children and fails on the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/**
 * View binding of res/layout/group_selection.xml (the group picker of the message price rules).
 */
public final class GroupSelectionBinding implements RootViewProvider {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button doneButton;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final NumberPicker picker;

    /**
     * Private, so instances come only from bind, which has already checked that each view is
     * non-null.
     */
    private GroupSelectionBinding(@NonNull LinearLayout rootView, @NonNull Button doneButton,
            @NonNull Button nextButton, @NonNull NumberPicker picker) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.nextButton = nextButton;
        this.picker = picker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds getRoot() to its own
        // container; the root's XML layout params are not resolved against a parent here.
        return bind(inflater.inflate(R.layout.group_selection, null, false));
    }

    @NonNull
    public static GroupSelectionBinding bind(@NonNull View rootView) {
        // id always holds the id looked up last, so a failed lookup makes the exception name that
        // view. With done found and next missing, the message names nextButton and picker is never
        // looked up.
        int id = R.id.doneButton;
        Button doneButton = ViewBindings.findChildViewById(rootView, id);
        if (doneButton != null) {
            id = R.id.nextButton;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton != null) {
                id = R.id.picker;
                NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
                if (picker != null) {
                    // The cast assumes the layout's root is a LinearLayout; any other root type
                    // throws ClassCastException here.
                    return new GroupSelectionBinding((LinearLayout) rootView, doneButton, nextButton, picker);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
