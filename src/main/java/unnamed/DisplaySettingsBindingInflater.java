package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.R;

import kotlin.jvm.functions.Function1;

/**
 * Shared function reference that inflates the display settings layout and binds its required child
 * views. It is used where a LayoutInflater-to-binding Function1 is expected.
 */
public final class DisplaySettingsBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    // Function reference to DisplaySettingsBinding.inflate(LayoutInflater)
    public static final DisplaySettingsBindingInflater instance = new DisplaySettingsBindingInflater(1, DisplaySettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/usergeneralsettings/databinding/FragmentDisplaySettingsBinding;", 0);

    public DisplaySettingsBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        LayoutInflater inflater = (LayoutInflater) o;
        // Inflated with no parent and not attached, so whoever adds the root supplies its layout
        // params.
        View inflate = inflater.inflate(R.layout.fragment_display_settings, null, false);
        // i always holds the ID of the view about to be looked up. When a lookup returns null, the
        // failure message names exactly that view.
        int i = R.id.backButton;
        // Required views are looked up in order. The first null stops the chain and drops to the
        // failure report below, so no partial binding is ever built.
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.backButton);
        if (backButton != null) {
            i = R.id.darkModeContainer;
            LinearLayout darkModeContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.darkModeContainer);
            if (darkModeContainer != null) {
                i = R.id.darkModeLoading;
                ProgressBar darkModeLoading = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.darkModeLoading);
                if (darkModeLoading != null) {
                    i = R.id.darkModeSwitch;
                    SwitchCompat darkModeSwitch = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.darkModeSwitch);
                    if (darkModeSwitch != null) {
                        i = R.id.firstSeparator;
                        View firstSeparator = ViewBindings.findChildViewById(inflate, R.id.firstSeparator);
                        if (firstSeparator != null) {
                            i = R.id.secondSeparator;
                            View secondSeparator = ViewBindings.findChildViewById(inflate, R.id.secondSeparator);
                            if (secondSeparator != null) {
                                i = R.id.showTopPercentBadgeLoading;
                                ProgressBar showTopPercentBadgeLoading = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.showTopPercentBadgeLoading);
                                if (showTopPercentBadgeLoading != null) {
                                    i = R.id.showTopPercentBadgeSwitch;
                                    SwitchCompat showTopPercentBadgeSwitch = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.showTopPercentBadgeSwitch);
                                    if (showTopPercentBadgeSwitch != null) {
                                        i = R.id.systemAppearanceContainer;
                                        LinearLayout systemAppearanceContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.systemAppearanceContainer);
                                        if (systemAppearanceContainer != null) {
                                            i = R.id.systemAppearanceLoading;
                                            ProgressBar systemAppearanceLoading = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.systemAppearanceLoading);
                                            if (systemAppearanceLoading != null) {
                                                i = R.id.systemAppearanceSwitch;
                                                SwitchCompat systemAppearanceSwitch = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.systemAppearanceSwitch);
                                                if (systemAppearanceSwitch != null) {
                                                    i = R.id.toolbarLayout;
                                                    Toolbar toolbarLayout = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbarLayout);
                                                    if (toolbarLayout != null) {
                                                        i = R.id.toolbarTitle;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.toolbarTitle);
                                                        if (textView != null) {
                                                            i = R.id.topPercentBadgeContainer;
                                                            LinearLayout ignorableContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.topPercentBadgeContainer);
                                                            if (ignorableContainer != null) {
                                                                i = R.id.topPercentBadgeDescription;
                                                                AppCompatTextView topPercentBadgeDescription = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.topPercentBadgeDescription);
                                                                if (topPercentBadgeDescription != null) {
                                                                    // The cast requires the layout's root to be a
                                                                    // ConstraintLayout; any other root type throws
                                                                    // ClassCastException.
                                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                                    return new DisplaySettingsBinding(root, backButton, darkModeContainer, darkModeLoading, darkModeSwitch, firstSeparator, secondSeparator, showTopPercentBadgeLoading, showTopPercentBadgeSwitch, systemAppearanceContainer, systemAppearanceLoading, systemAppearanceSwitch, topPercentBadgeDescription);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // "package:type/name" form for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        ErrorReporter2.fail("Missing required view with ID: ".concat(resourceName));
        // Null is returned only if ErrorReporter2.fail returns normally.
        return null;
    }
}
