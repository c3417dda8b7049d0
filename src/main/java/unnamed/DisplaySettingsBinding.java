/*
 * Gives the display settings screen typed access to its views: the back button and title, and
 * three setting rows (top percent badge, following the system appearance, dark mode), each with a
 * container, a switch and a progress bar, split by two separators. The constructor is private, so
 * instances come only from bind, either called directly on an existing view or reached through one
 * of the two inflate methods. bind looks up seventeen required children in a fixed order. It
 * either returns the complete binding or throws naming the first child it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valvodor.loyalfanscreator.R;

/** The view binding of fragment_display_settings, as the view-binding generator writes it. */
public final class DisplaySettingsBinding implements ViewBinding {
    /**
     * The view bind was given, stored as the layout's ConstraintLayout root and returned by
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final LinearLayout topPercentBadgeContainer;
    @NonNull
    public final TextView tvShowTopPercentBadgeTitle;
    @NonNull
    public final SwitchCompat switchShowTopPercentBadge;
    @NonNull
    public final ProgressBar loadingShowTopPercentBadge;
    @NonNull
    public final TextView tvShowTopPercentBadgeDescription;
    @NonNull
    public final View firstSeparator;
    @NonNull
    public final TextView tvTitleSystemAppearance;
    @NonNull
    public final TextView tvDescriptionSystemAppearance;
    @NonNull
    public final LinearLayout containerSystemAppearance;
    @NonNull
    public final SwitchCompat switchSystemAppearance;
    @NonNull
    public final ProgressBar loadingFollowTheme;
    @NonNull
    public final View secondSeparator;
    @NonNull
    public final LinearLayout containerDarkMode;
    @NonNull
    public final SwitchCompat switchDarkMode;
    @NonNull
    public final ProgressBar loadingDarkMode;

    /**
     * Private, so a binding can exist only after bind has found every view, and no field is ever
     * left unset.
     */
    private DisplaySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton, @NonNull TextView toolbarTitle, @NonNull LinearLayout topPercentBadgeContainer, @NonNull TextView tvShowTopPercentBadgeTitle, @NonNull SwitchCompat switchShowTopPercentBadge, @NonNull ProgressBar loadingShowTopPercentBadge, @NonNull TextView tvShowTopPercentBadgeDescription, @NonNull View firstSeparator, @NonNull TextView tvTitleSystemAppearance, @NonNull TextView tvDescriptionSystemAppearance, @NonNull LinearLayout containerSystemAppearance, @NonNull SwitchCompat switchSystemAppearance, @NonNull ProgressBar loadingFollowTheme, @NonNull View secondSeparator, @NonNull LinearLayout containerDarkMode, @NonNull SwitchCompat switchDarkMode, @NonNull ProgressBar loadingDarkMode) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.toolbarTitle = toolbarTitle;
        this.topPercentBadgeContainer = topPercentBadgeContainer;
        this.tvShowTopPercentBadgeTitle = tvShowTopPercentBadgeTitle;
        this.switchShowTopPercentBadge = switchShowTopPercentBadge;
        this.loadingShowTopPercentBadge = loadingShowTopPercentBadge;
        this.tvShowTopPercentBadgeDescription = tvShowTopPercentBadgeDescription;
        this.firstSeparator = firstSeparator;
        this.tvTitleSystemAppearance = tvTitleSystemAppearance;
        this.tvDescriptionSystemAppearance = tvDescriptionSystemAppearance;
        this.containerSystemAppearance = containerSystemAppearance;
        this.switchSystemAppearance = switchSystemAppearance;
        this.loadingFollowTheme = loadingFollowTheme;
        this.secondSeparator = secondSeparator;
        this.containerDarkMode = containerDarkMode;
        this.switchDarkMode = switchDarkMode;
        this.loadingDarkMode = loadingDarkMode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DisplaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching: the root's layout attributes meant
        // for a container are not applied, and the caller must add the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DisplaySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from adding the view, so the parent, when given, only
        // shapes the root's layout parameters; the adding is done below instead.
        View root = inflater.inflate(R.layout.fragment_display_settings, parent, false);
        // Attaching needs a parent; with attachToParent true and a null parent, addView is called
        // on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding comes after any attach, so when a required child is missing, the exception is
        // thrown with the view already added to the parent.
        return bind(root);
    }

    @NonNull
    public static DisplaySettingsBinding bind(@NonNull View rootView) {
        // id is set before each lookup and left unchanged when the block is broken out of, so
        // after the block it names the view whose lookup returned null.
        int id;
        // Every null check leaves this labelled block by break, and only the full success path
        // reaches the return inside it. Code after the block therefore runs only for a missing
        // view.
        missingId: {
            id = R.id.backButton;
            // findChildViewById searches the children of rootView, not rootView itself, and its
            // generic return takes the declared type of each variable.
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.topPercentBadgeContainer;
            LinearLayout topPercentBadgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (topPercentBadgeContainer == null) {
                break missingId;
            }

            id = R.id.tvShowTopPercentBadgeTitle;
            TextView tvShowTopPercentBadgeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShowTopPercentBadgeTitle == null) {
                break missingId;
            }

            id = R.id.switchShowTopPercentBadge;
            SwitchCompat switchShowTopPercentBadge = ViewBindings.findChildViewById(rootView, id);
            if (switchShowTopPercentBadge == null) {
                break missingId;
            }

            id = R.id.loadingShowTopPercentBadge;
            ProgressBar loadingShowTopPercentBadge = ViewBindings.findChildViewById(rootView, id);
            if (loadingShowTopPercentBadge == null) {
                break missingId;
            }

            id = R.id.tvShowTopPercentBadgeDescription;
            TextView tvShowTopPercentBadgeDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvShowTopPercentBadgeDescription == null) {
                break missingId;
            }

            // Separators are held as plain views, so any view type with this id satisfies the
            // lookup.
            id = R.id.firstSeparator;
            View firstSeparator = ViewBindings.findChildViewById(rootView, id);
            if (firstSeparator == null) {
                break missingId;
            }

            id = R.id.tvTitleSystemAppearance;
            TextView tvTitleSystemAppearance = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSystemAppearance == null) {
                break missingId;
            }

            id = R.id.tvDescriptionSystemAppearance;
            TextView tvDescriptionSystemAppearance = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionSystemAppearance == null) {
                break missingId;
            }

            id = R.id.containerSystemAppearance;
            LinearLayout containerSystemAppearance = ViewBindings.findChildViewById(rootView, id);
            if (containerSystemAppearance == null) {
                break missingId;
            }

            id = R.id.switchSystemAppearance;
            SwitchCompat switchSystemAppearance = ViewBindings.findChildViewById(rootView, id);
            if (switchSystemAppearance == null) {
                break missingId;
            }

            id = R.id.loadingFollowTheme;
            ProgressBar loadingFollowTheme = ViewBindings.findChildViewById(rootView, id);
            if (loadingFollowTheme == null) {
                break missingId;
            }

            id = R.id.secondSeparator;
            View secondSeparator = ViewBindings.findChildViewById(rootView, id);
            if (secondSeparator == null) {
                break missingId;
            }

            id = R.id.containerDarkMode;
            LinearLayout containerDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (containerDarkMode == null) {
                break missingId;
            }

            id = R.id.switchDarkMode;
            SwitchCompat switchDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (switchDarkMode == null) {
                break missingId;
            }

            // Last of the seventeen lookups; e.g. a layout lacking only this progress bar passes
            // the sixteen checks above, then fails here, naming loadingDarkMode.
            id = R.id.loadingDarkMode;
            ProgressBar loadingDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (loadingDarkMode == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root type throws
            // ClassCastException here, even after all children were found.
            return new DisplaySettingsBinding((ConstraintLayout) rootView, backButton, toolbarTitle, topPercentBadgeContainer, tvShowTopPercentBadgeTitle, switchShowTopPercentBadge, loadingShowTopPercentBadge, tvShowTopPercentBadgeDescription, firstSeparator, tvTitleSystemAppearance, tvDescriptionSystemAppearance, containerSystemAppearance, switchSystemAppearance, loadingFollowTheme, secondSeparator, containerDarkMode, switchDarkMode, loadingDarkMode);
        }
        // Turns the id of the first missing view into its full resource name, in the form
        // package:type/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
