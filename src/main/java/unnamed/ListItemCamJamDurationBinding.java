/*
 * Inflates the cam jam duration row and wraps its root together with its single text view, failing
 * at once if the layout lacks that view. Callers get a binding only through inflate or by passing
 * an already found view to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/list_item_cam_jam_duration.xml (MultiItemViewHolder's cam jam duration row). */
public final class ListItemCamJamDurationBinding implements RootViewProvider {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatTextView selectDuration;

    public ListItemCamJamDurationBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView selectDuration) {
        this.rootView = rootView;
        this.selectDuration = selectDuration;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemCamJamDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false lets parent supply the layout params while this method decides
        // whether to add the view. When attachToParent is true, parent must be non-null, or
        // addView throws.
        View root = inflater.inflate(R.layout.list_item_cam_jam_duration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.selectDuration;
        AppCompatTextView selectDuration = ViewBindings.findChildViewById(root, id);
        if (selectDuration != null) {
            // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
            return new ListItemCamJamDurationBinding((FrameLayout) root, selectDuration);
        }
        // Reached only when selectDuration is missing. The message names the resource, so the
        // binding never holds a null field.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
