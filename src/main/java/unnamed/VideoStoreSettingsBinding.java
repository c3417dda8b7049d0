/*
 * Holds the views of the settings layout, whose root is a FrameLayout, as public final fields.
 * inflate creates the layout without a parent and hands it to bind. bind casts the root and looks
 * up each child by its id, passing the results to the private constructor in declaration order.
 * getRoot returns the FrameLayout for the host to show.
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

/** View binding of fragment_video_store_settings, as the view-binding generator writes it. */
public final class VideoStoreSettingsBinding implements ViewBinding {
    /**
     * The inflated layout's root. It is returned by getRoot and is the view all the other fields
     * are found under.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CheckBox autoDownloadCheckBox;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final AppCompatButton disableDownloadMassActionButton;
    @NonNull
    public final ProgressBar disableDownloadMassActionProgress;
    @NonNull
    public final AppCompatButton enableDownloadMassActionButton;
    @NonNull
    public final ProgressBar enableDownloadMassActionProgress;
    @NonNull
    public final FrameLayout loadingView;
    @NonNull
    public final TextInputEditText priceInput;
    @NonNull
    public final AppCompatTextView priceInputError;
    @NonNull
    public final AppCompatButton updatePriceButton;
    @NonNull
    public final ProgressBar updatePriceProgress;

    /**
     * Private, so an instance can only come from bind or inflate. The arguments follow the same
     * order as the lookups in bind.
     */
    private VideoStoreSettingsBinding(@NonNull FrameLayout rootView, @NonNull CheckBox autoDownloadCheckBox,
            @NonNull AppCompatImageView backButton, @NonNull LinearLayout contentView,
            @NonNull AppCompatButton disableDownloadMassActionButton, @NonNull ProgressBar disableDownloadMassActionProgress,
            @NonNull AppCompatButton enableDownloadMassActionButton, @NonNull ProgressBar enableDownloadMassActionProgress,
            @NonNull FrameLayout loadingView, @NonNull TextInputEditText priceInput, @NonNull AppCompatTextView priceInputError,
            @NonNull AppCompatButton updatePriceButton, @NonNull ProgressBar updatePriceProgress) {
        this.rootView = rootView;
        this.autoDownloadCheckBox = autoDownloadCheckBox;
        this.backButton = backButton;
        this.contentView = contentView;
        this.disableDownloadMassActionButton = disableDownloadMassActionButton;
        this.disableDownloadMassActionProgress = disableDownloadMassActionProgress;
        this.enableDownloadMassActionButton = enableDownloadMassActionButton;
        this.enableDownloadMassActionProgress = enableDownloadMassActionProgress;
        this.loadingView = loadingView;
        this.priceInput = priceInput;
        this.priceInputError = priceInputError;
        this.updatePriceButton = updatePriceButton;
        this.updatePriceProgress = updatePriceProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers get
        // the concrete type without casting.
        return rootView;
    }

    /**
     * Inflating with a null parent and attach set to false means the root's layout_ attributes get
     * no parent to build layout params from. The caller supplies sizing when it adds the root
     * somewhere.
     */
    @NonNull
    public static VideoStoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_video_store_settings, null, false));
    }

    @NonNull
    public static VideoStoreSettingsBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the given root is not a FrameLayout. Each lookup
        // uses ViewBindings.findChildViewById, which searches among the root's child views by id.
        return new VideoStoreSettingsBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.autoDownloadCheckBox),
                ViewBindings.findChildViewById(rootView, R.id.backButton),
                ViewBindings.findChildViewById(rootView, R.id.contentView),
                ViewBindings.findChildViewById(rootView, R.id.disableDownloadMassActionButton),
                ViewBindings.findChildViewById(rootView, R.id.disableDownloadMassActionProgress),
                ViewBindings.findChildViewById(rootView, R.id.enableDownloadMassActionButton),
                ViewBindings.findChildViewById(rootView, R.id.enableDownloadMassActionProgress),
                ViewBindings.findChildViewById(rootView, R.id.loadingView),
                ViewBindings.findChildViewById(rootView, R.id.priceInput),
                ViewBindings.findChildViewById(rootView, R.id.priceInputError),
                ViewBindings.findChildViewById(rootView, R.id.updatePriceButton),
                ViewBindings.findChildViewById(rootView, R.id.updatePriceProgress));
    }
}
