/*
 * Binds the watermark layout's views for code that shows the screen. inflate builds the view tree
 * from the layout resource and hands its root to bind, which looks up six required child views by
 * id and keeps them, with the root LinearLayout, in final fields. Callers go through inflate or
 * bind, then read the public fields, and getRoot gives the view to place on screen. A layout that
 * lacks any of the six views makes bind throw instead of returning a partial binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/watermark.xml. */
public final class WatermarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ProgressBar customWatermarkLoader;
    @NonNull
    public final SwitchCompat customWatermarkSwitch;
    @NonNull
    public final ProgressBar defaultWatermarkLoader;
    @NonNull
    public final SwitchCompat defaultWatermarkSwitch;
    @NonNull
    public final TextView watermarkTextView;

    /**
     * Private, so a binding only comes from bind, and only once every view has been found.
     */
    private WatermarkBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
            @NonNull ProgressBar customWatermarkLoader, @NonNull SwitchCompat customWatermarkSwitch,
            @NonNull ProgressBar defaultWatermarkLoader, @NonNull SwitchCompat defaultWatermarkSwitch,
            @NonNull TextView watermarkTextView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.customWatermarkLoader = customWatermarkLoader;
        this.customWatermarkSwitch = customWatermarkSwitch;
        this.defaultWatermarkLoader = defaultWatermarkLoader;
        this.defaultWatermarkSwitch = defaultWatermarkSwitch;
        this.watermarkTextView = watermarkTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WatermarkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated with attach set to false, then added by hand. This way
        // root stays the layout's own top view, which bind expects, rather than the parent that
        // inflate would return after attaching.
        View root = inflater.inflate(R.layout.watermark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WatermarkBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so that after a break it names the missing
        // view.
        int id;
        // Labeled block: each failed lookup breaks out to the throw below. The return inside is
        // reached only when all six lookups found a view.
        missingId:
        {
            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.customWatermarkLoader;
            ProgressBar customWatermarkLoader = ViewBindings.findChildViewById(rootView, id);
            if (customWatermarkLoader == null) {
                break missingId;
            }
            id = R.id.customWatermarkSwitch;
            SwitchCompat customWatermarkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (customWatermarkSwitch == null) {
                break missingId;
            }
            id = R.id.defaultWatermarkLoader;
            ProgressBar defaultWatermarkLoader = ViewBindings.findChildViewById(rootView, id);
            if (defaultWatermarkLoader == null) {
                break missingId;
            }
            id = R.id.defaultWatermarkSwitch;
            SwitchCompat defaultWatermarkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (defaultWatermarkSwitch == null) {
                break missingId;
            }
            id = R.id.watermarkTextView;
            TextView watermarkTextView = ViewBindings.findChildViewById(rootView, id);
            if (watermarkTextView == null) {
                break missingId;
            }
            // The cast relies on the layout's top element being a LinearLayout.
            return new WatermarkBinding((LinearLayout) rootView, closeButton, customWatermarkLoader,
                    customWatermarkSwitch, defaultWatermarkLoader, defaultWatermarkSwitch, watermarkTextView);
        }
        // Turns the id number into its resource name in package:type/name form, so the message
        // says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
