/*
 * Holds the stream settings screen's views, each passed in already found and stored once in a
 * final field. It implements RootViewProvider rather than ViewBinding, and getRoot narrows its
 * return type to ConstraintLayout. Fields keep their concrete widget types, so callers can read
 * the price input or toggle the progress bars without casts. The NonNull marks are annotations
 * only, and nothing here checks them at run time.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

/** View binding of fragment_stream_settings; StreamSettingsBindingFactory.INFLATOR looks the views up. */
public final class StreamSettingsBinding implements RootViewProvider {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ProgressBar initialLoadingProgress;
    @NonNull
    public final AppCompatTextView invalidPriceTextView;
    @NonNull
    public final ConstraintLayout privatePriceLayout;
    @NonNull
    public final TextInputEditText streamInputPrice;
    @NonNull
    public final AppCompatTextView updatePriceButton;
    @NonNull
    public final ProgressBar updatePriceProgress;

    /**
     * The order of the arguments is fixed. Swapping the two ProgressBars, the two
     * AppCompatTextViews or the two ConstraintLayouts still compiles but wires each field to the
     * wrong view.
     */
    public StreamSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton,
            @NonNull ProgressBar initialLoadingProgress, @NonNull AppCompatTextView invalidPriceTextView,
            @NonNull ConstraintLayout privatePriceLayout, @NonNull TextInputEditText streamInputPrice,
            @NonNull AppCompatTextView updatePriceButton, @NonNull ProgressBar updatePriceProgress) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.initialLoadingProgress = initialLoadingProgress;
        this.invalidPriceTextView = invalidPriceTextView;
        this.privatePriceLayout = privatePriceLayout;
        this.streamInputPrice = streamInputPrice;
        this.updatePriceButton = updatePriceButton;
        this.updatePriceProgress = updatePriceProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
