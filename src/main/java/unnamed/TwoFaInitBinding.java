/*
 * Holds the dialog's views, found once by id, so callers reach them as fields. Inflate creates the
 * layout, looks up each required child and fails fast if one is absent; the constructor only
 * stores what inflate found. Through SecurityInputBindingHolder, the shared security-form code
 * gets the Continue button as its submit view without knowing this layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.view.LabeledInputContainerView;

/**
 * The views of the two-factor set-up dialog (layout fragment_two_fa_init), as the view-binding
 * generator writes them; its Continue button is the form's submit button.
 */
public final class TwoFaInitBinding implements ViewBinding, SecurityInputBindingHolder {
    private final LinearLayout rootView;
    public final AppCompatImageView backButton;
    public final LFButton continueButton;
    public final TextView descriptionText;
    public final TextView errorText;
    public final Button mfaCodeAction;
    public final TextView mfaCodeText;
    public final LinearLayout mfaContainer;
    public final ImageView mfaQrImage;
    public final LabeledInputContainerView phoneInputContainer;
    public final TextView titleText;

    public TwoFaInitBinding(LinearLayout rootView, AppCompatImageView backButton, LFButton continueButton,
            TextView descriptionText, TextView errorText, Button mfaCodeAction, TextView mfaCodeText,
            LinearLayout mfaContainer, ImageView mfaQrImage, LabeledInputContainerView phoneInputContainer,
            TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.continueButton = continueButton;
        this.descriptionText = descriptionText;
        this.errorText = errorText;
        this.mfaCodeAction = mfaCodeAction;
        this.mfaCodeText = mfaCodeText;
        this.mfaContainer = mfaContainer;
        this.mfaQrImage = mfaQrImage;
        this.phoneInputContainer = phoneInputContainer;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View getSubmitButton() {
        // The submit view is the Continue button itself, typed as a plain View for the holder
        // interface.
        return continueButton;
    }

    public static TwoFaInitBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent and attachToParent false leaves the root unattached, so the
        // caller decides where it goes. The root must be a LinearLayout for the cast below.
        View root = inflater.inflate(R.layout.fragment_two_fa_init, null, false);
        // The order of these ids fixes each view's index in views, and the constructor call below
        // casts position by position. Reordering one list without the other breaks the casts.
        int[] ids = {R.id.backButton, R.id.continueButton, R.id.descriptionText, R.id.errorText, R.id.mfaCodeAction,
                R.id.mfaCodeText, R.id.mfaContainer, R.id.mfaQrImage, R.id.phoneInputContainer, R.id.titleText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // A view absent from the layout stops binding here with its resource name, rather
                // than leaving a null field to fail later.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new TwoFaInitBinding((LinearLayout) root, (AppCompatImageView) views[0], (LFButton) views[1],
                (TextView) views[2], (TextView) views[3], (Button) views[4], (TextView) views[5], (LinearLayout) views[6],
                (ImageView) views[7], (LabeledInputContainerView) views[8], (TextView) views[9]);
    }
}
