/*
 * Inflates the video store settings layout and builds its view binding. It is exposed as a Kotlin
 * function reference to FragmentVideoStoreSettingsBinding.inflate taking one LayoutInflater.
 * invoke looks up each required child in a fixed order, and before each lookup stores that view's
 * id in missingId. The first lookup that returns null therefore leaves its id behind. The binding
 * is built only when every lookup succeeds; otherwise the method fails with that id's resource
 * name. Several views are checked only for presence and are not handed to the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.R;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;

public final class VideoStoreSettingsInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * Shared single instance. Arity 1 matches the single LayoutInflater argument, and the owner,
     * name and signature describe the referenced inflate method for Kotlin's function-reference
     * machinery.
     */
    public static final VideoStoreSettingsInflater inflater = new VideoStoreSettingsInflater(1, FragmentVideoStoreSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/usergeneralsettings/databinding/FragmentVideoStoreSettingsBinding;", 0);

    public VideoStoreSettingsInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object value) {
        LayoutInflater layoutInflater = (LayoutInflater) value;
        // The layout is inflated with no parent and without attaching, so the returned root stands
        // alone and becomes the binding's root view.
        View inflate = layoutInflater.inflate(R.layout.fragment_video_store_settings, null, false);
        // Before each lookup, missingId holds the id of the view about to be looked up. After a
        // failed lookup it still names the view that was not found, and the failure message
        // reports it.
        int missingId = R.id.backButton;
        // The back button is kept and passed to the binding as its image view.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindingHelper.findChildView(inflate, R.id.backButton);
        if (appCompatImageView != null) {
            missingId = R.id.defaultDownloadContainer;
            // The download container is checked only for presence; the found view is not kept.
            if (((LinearLayout) ViewBindingHelper.findChildView(inflate, R.id.defaultDownloadContainer)) != null) {
                missingId = R.id.defaultDownloadLoading;
                // The download loading indicator is likewise only checked for presence.
                if (((ProgressBar) ViewBindingHelper.findChildView(inflate, R.id.defaultDownloadLoading)) != null) {
                    missingId = R.id.defaultDownloadSwitch;
                    // The download switch is kept for the binding.
                    SwitchCompat switchCompat = (SwitchCompat) ViewBindingHelper.findChildView(inflate, R.id.defaultDownloadSwitch);
                    if (switchCompat != null) {
                        missingId = R.id.defaultVideoPriceInput;
                        // The price input field is kept for the binding as its TextInputEditText.
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindingHelper.findChildView(inflate, R.id.defaultVideoPriceInput);
                        if (textInputEditText != null) {
                            missingId = R.id.defaultVideoPriceInputLayout;
                            // The price input layout and the price label in the next check are
                            // required but not kept.
                            if (((RelativeLayout) ViewBindingHelper.findChildView(inflate, R.id.defaultVideoPriceInputLayout)) != null) {
                                missingId = R.id.defaultVideoPriceLabel;
                                if (((AppCompatTextView) ViewBindingHelper.findChildView(inflate, R.id.defaultVideoPriceLabel)) != null) {
                                    missingId = R.id.disableDownloadMassActionContainer;
                                    // The disable mass-action container is checked only for
                                    // presence.
                                    if (((LinearLayout) ViewBindingHelper.findChildView(inflate, R.id.disableDownloadMassActionContainer)) != null) {
                                        missingId = R.id.disableMassActionButton;
                                        // The disable mass-action button is kept as the binding's
                                        // first text view.
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindingHelper.findChildView(inflate, R.id.disableMassActionButton);
                                        if (appCompatTextView != null) {
                                            missingId = R.id.disableMassActionLoading;
                                            // This progress bar becomes the first of the four
                                            // progress bars passed to the binding.
                                            ProgressBar progressBar = (ProgressBar) ViewBindingHelper.findChildView(inflate, R.id.disableMassActionLoading);
                                            if (progressBar != null) {
                                                missingId = R.id.dollarIcon;
                                                // The dollar icon and the enable mass-action
                                                // container in the next check are required but not
                                                // kept.
                                                if (((AppCompatImageView) ViewBindingHelper.findChildView(inflate, R.id.dollarIcon)) != null) {
                                                    missingId = R.id.enableDownloadMassActionContainer;
                                                    if (((LinearLayout) ViewBindingHelper.findChildView(inflate, R.id.enableDownloadMassActionContainer)) != null) {
                                                        missingId = R.id.enableMassActionButton;
                                                        // The enable mass-action button is kept as the
                                                        // second text view.
                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindingHelper.findChildView(inflate, R.id.enableMassActionButton);
                                                        if (appCompatTextView2 != null) {
                                                            missingId = R.id.enableMassActionLoading;
                                                            // The enable mass-action progress bar is kept as the
                                                            // second progress bar.
                                                            ProgressBar progressBar2 = (ProgressBar) ViewBindingHelper.findChildView(inflate, R.id.enableMassActionLoading);
                                                            if (progressBar2 != null) {
                                                                missingId = R.id.initialLoadingProgress;
                                                                // The initial loading progress bar is kept as the
                                                                // third progress bar.
                                                                ProgressBar progressBar3 = (ProgressBar) ViewBindingHelper.findChildView(inflate, R.id.initialLoadingProgress);
                                                                if (progressBar3 != null) {
                                                                    missingId = R.id.invalidPriceTextView;
                                                                    // The invalid price text is kept as the third text
                                                                    // view.
                                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindingHelper.findChildView(inflate, R.id.invalidPriceTextView);
                                                                    if (appCompatTextView3 != null) {
                                                                        missingId = R.id.settingsContainer;
                                                                        // The settings scroll view is kept for the binding.
                                                                        ScrollView scrollView = (ScrollView) ViewBindingHelper.findChildView(inflate, R.id.settingsContainer);
                                                                        if (scrollView != null) {
                                                                            missingId = R.id.toolbarLayout;
                                                                            // The toolbar and its title in the next check are
                                                                            // required but not kept.
                                                                            if (((Toolbar) ViewBindingHelper.findChildView(inflate, R.id.toolbarLayout)) != null) {
                                                                                missingId = R.id.toolbarTitle;
                                                                                if (((TextView) ViewBindingHelper.findChildView(inflate, R.id.toolbarTitle)) != null) {
                                                                                    missingId = R.id.updatePriceButton;
                                                                                    // The update price button is kept as the fourth text
                                                                                    // view.
                                                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindingHelper.findChildView(inflate, R.id.updatePriceButton);
                                                                                    if (appCompatTextView4 != null) {
                                                                                        missingId = R.id.updatePriceProgress;
                                                                                        // The update price progress bar is the last lookup
                                                                                        // and the fourth progress bar.
                                                                                        ProgressBar progressBar4 = (ProgressBar) ViewBindingHelper.findChildView(inflate, R.id.updatePriceProgress);
                                                                                        if (progressBar4 != null) {
                                                                                            // Arguments follow the binding constructor's order:
                                                                                            // the four progress bars, the scroll view, the back
                                                                                            // button, the four text views, the switch, the root
                                                                                            // and the price input. Casting the root to
                                                                                            // ConstraintLayout requires the layout's top element
                                                                                            // to be one.
                                                                                            return new FragmentVideoStoreSettingsBinding(progressBar, progressBar2, progressBar3, progressBar4, scrollView, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, switchCompat, (ConstraintLayout) inflate, textInputEditText);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns missingId into its full
        // resource name for the message, and the null return below is reached only if fail returns
        // normally.
        ErrorUtils.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        return null;
    }
}
