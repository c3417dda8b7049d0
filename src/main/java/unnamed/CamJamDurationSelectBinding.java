/*
 * Inflates the duration-select dialog layout and checks that its subtitle text and duration list
 * exist before wrapping them; getRoot returns the layout's root LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/dialog_cam_jam_duration_select.xml (CamJamDurationSelectDialogFragment). */
public final class CamJamDurationSelectBinding implements RootViewProvider {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final RecyclerView durationList;

    public CamJamDurationSelectBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView subtitleText,
            @NonNull RecyclerView durationList) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.durationList = durationList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CamJamDurationSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent, so the root's own layout_ attributes are not applied; the
        // caller decides where the view goes.
        View root = inflater.inflate(R.layout.dialog_cam_jam_duration_select, null, false);
        // id is reassigned before each lookup, so the exception at the end names the view that was
        // missing; subtitleText is looked up first, so it is the one named if both are absent.
        int id = R.id.subtitleText;
        AppCompatTextView subtitleText = ViewBindings.findChildViewById(root, id);
        if (subtitleText != null) {
            id = R.id.durationList;
            RecyclerView durationList = ViewBindings.findChildViewById(root, id);
            if (durationList != null) {
                // The cast assumes the layout's root is a LinearLayout; any other root throws
                // ClassCastException here.
                return new CamJamDurationSelectBinding((LinearLayout) root, subtitleText, durationList);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
