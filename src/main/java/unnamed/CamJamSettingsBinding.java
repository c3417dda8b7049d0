/*
 * Inflates the cam jam settings sheet, checks that its switch and host button exist, and wraps
 * them; CamJamSettingsFragment builds it in onCreateView and attaches the click listeners in
 * onViewCreated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/dialog_cam_jam_settings.xml (CamJamSettingsFragment). */
public final class CamJamSettingsBinding implements RootViewProvider {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SwitchCompat switchView;
    @NonNull
    public final AppCompatButton hostButton;

    public CamJamSettingsBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchView,
            @NonNull AppCompatButton hostButton) {
        this.rootView = rootView;
        this.switchView = switchView;
        this.hostButton = hostButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CamJamSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The parent supplies layout params for the root, but attachToRoot is false, so the view
        // is not added here; onCreateView returns it and the fragment attaches it.
        View root = inflater.inflate(R.layout.dialog_cam_jam_settings, parent, false);
        // id tracks the lookup in progress, so the exception names whichever view is missing
        // first, switchView before hostButton.
        int id = R.id.switchView;
        SwitchCompat switchView = ViewBindings.findChildViewById(root, id);
        if (switchView != null) {
            id = R.id.hostButton;
            AppCompatButton hostButton = ViewBindings.findChildViewById(root, id);
            if (hostButton != null) {
                // The cast assumes the layout's root is a LinearLayout.
                return new CamJamSettingsBinding((LinearLayout) root, switchView, hostButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
