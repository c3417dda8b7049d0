/*
 * Ties the audio store settings screen's layout to typed view fields. inflate builds the view tree
 * from fragment_audio_store_settings and hands it to bind. bind looks up each of the twelve child
 * views by id and passes them, with the root, to the private constructor. Callers then reach the
 * views through the public final fields and use getRoot for the tree itself. The binding keeps no
 * other state, so one instance matches one inflated tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valvodor.loyalfanscreator.R;

/** View binding of fragment_audio_store_settings, as the view-binding generator writes it. */
public final class AudioStoreSettingsBinding implements ViewBinding {
    /**
     * The inflated layout's top view. It is private and reached only through getRoot, which
     * returns the same FrameLayout that bind received.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final LinearLayout containerView;
    /**
     * Each of the three actions (enable all, disable all, update price) has a button field and a
     * separate progress bar field, so their views can be set apart from one another.
     */
    @NonNull
    public final AppCompatButton disableDownloadMassActionButton;
    @NonNull
    public final ProgressBar disableDownloadMassActionProgressBar;
    @NonNull
    public final CheckBox enableDownloadCheckbox;
    @NonNull
    public final AppCompatButton enableDownloadMassActionButton;
    @NonNull
    public final ProgressBar enableDownloadMassActionProgressBar;
    @NonNull
    public final FrameLayout initialLoadingScreenGroup;
    @NonNull
    public final TextInputEditText priceAmountEditText;
    @NonNull
    public final AppCompatTextView priceInputErrorValidationMessageTextView;
    @NonNull
    public final AppCompatButton updateAudioPriceButton;
    @NonNull
    public final ProgressBar updatePriceProgressBar;

    /**
     * Private so that instances come only from bind or inflate; it stores each argument as given
     * and checks nothing.
     */
    private AudioStoreSettingsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView backButton,
            @NonNull LinearLayout containerView, @NonNull AppCompatButton disableDownloadMassActionButton,
            @NonNull ProgressBar disableDownloadMassActionProgressBar, @NonNull CheckBox enableDownloadCheckbox,
            @NonNull AppCompatButton enableDownloadMassActionButton, @NonNull ProgressBar enableDownloadMassActionProgressBar,
            @NonNull FrameLayout initialLoadingScreenGroup, @NonNull TextInputEditText priceAmountEditText,
            @NonNull AppCompatTextView priceInputErrorValidationMessageTextView,
            @NonNull AppCompatButton updateAudioPriceButton, @NonNull ProgressBar updatePriceProgressBar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.containerView = containerView;
        this.disableDownloadMassActionButton = disableDownloadMassActionButton;
        this.disableDownloadMassActionProgressBar = disableDownloadMassActionProgressBar;
        this.enableDownloadCheckbox = enableDownloadCheckbox;
        this.enableDownloadMassActionButton = enableDownloadMassActionButton;
        this.enableDownloadMassActionProgressBar = enableDownloadMassActionProgressBar;
        this.initialLoadingScreenGroup = initialLoadingScreenGroup;
        this.priceAmountEditText = priceAmountEditText;
        this.priceInputErrorValidationMessageTextView = priceInputErrorValidationMessageTextView;
        this.updateAudioPriceButton = updateAudioPriceButton;
        this.updatePriceProgressBar = updatePriceProgressBar;
    }

    /**
     * Returns the same FrameLayout on every call, the one bind was given.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToParent false, so the root gets no layout params from
     * a parent and the caller must add it to one itself.
     */
    @NonNull
    public static AudioStoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_audio_store_settings, null, false));
    }

    /**
     * The root must be a FrameLayout, or the cast throws ClassCastException. Each child is found
     * by id under that root and handed straight to the constructor, so no lookup result here is
     * checked for null.
     */
    @NonNull
    public static AudioStoreSettingsBinding bind(@NonNull View rootView) {
        return new AudioStoreSettingsBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.backButton),
                ViewBindings.findChildViewById(rootView, R.id.containerView),
                ViewBindings.findChildViewById(rootView, R.id.disableDownloadMassActionButton),
                ViewBindings.findChildViewById(rootView, R.id.disableDownloadMassActionProgressBar),
                ViewBindings.findChildViewById(rootView, R.id.enableDownloadCheckbox),
                ViewBindings.findChildViewById(rootView, R.id.enableDownloadMassActionButton),
                ViewBindings.findChildViewById(rootView, R.id.enableDownloadMassActionProgressBar),
                ViewBindings.findChildViewById(rootView, R.id.initialLoadingScreenGroup),
                ViewBindings.findChildViewById(rootView, R.id.priceAmountEditText),
                ViewBindings.findChildViewById(rootView, R.id.priceInputErrorValidationMessageTextView),
                ViewBindings.findChildViewById(rootView, R.id.updateAudioPriceButton),
                ViewBindings.findChildViewById(rootView, R.id.updatePriceProgressBar));
    }
}
