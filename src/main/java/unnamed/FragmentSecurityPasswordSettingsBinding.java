/*
 * Keeps the password settings screen's ConstraintLayout root and fourteen views under field names
 * that differ from their layout ids. The doc comment on each field gives the id it holds. The
 * views cover the current, new and repeated password inputs with their error texts, the update
 * button, the form container and the success view with its done button. inflate hands the lookup
 * to SecurityPasswordSettingsBinder.INSTANCE and casts the result. getRoot fulfils androidx
 * ViewBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of the password settings screen (layout fragment_security_password_settings) under the
 * names SecurityPasswordSettingsFragment reads, in the order SecurityPasswordSettingsBinder finds them.
 */
public final class FragmentSecurityPasswordSettingsBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot.
     */
    private final ConstraintLayout rootView;
    /** Layout id backButton. */
    public final AppCompatImageView backButton;
    /** Layout id confirmNewPasswordEditText. */
    public final TextInputEditText repeatNewPasswordEditText;
    /** Layout id confirmNewPasswordInput. */
    public final TextInputLayout repeatNewPasswordLayout;
    /** Layout id currentPasswordEditText. */
    public final TextInputEditText currentPasswordEditText;
    /** Layout id currentPasswordInput. */
    public final TextInputLayout currentPasswordLayout;
    /** Layout id doneButton. */
    public final AppCompatButton successButton;
    /** Layout id editPasswordContainer. */
    public final LinearLayout formLayout;
    /** Layout id invalidCurrentPasswordInput. */
    public final AppCompatTextView currentPasswordErrorText;
    /** Layout id invalidNewPasswordInput. */
    public final AppCompatTextView newPasswordErrorText;
    /** Layout id invalidRepeatNewPasswordInput. */
    public final AppCompatTextView repeatNewPasswordErrorText;
    /** Layout id newPasswordEditText. */
    public final TextInputEditText newPasswordEditText;
    /** Layout id newPasswordInput. */
    public final TextInputLayout newPasswordLayout;
    /** Layout id updatePasswordButton. */
    public final LFButton updateButton;
    /** Layout id updateSuccessfulContainer. */
    public final LinearLayout successView;

    /**
     * Parameters come in alphabetical order of the layout ids given in the field comments, not of
     * the field names. For example, repeatNewPasswordEditText (id confirmNewPasswordEditText)
     * comes before currentPasswordEditText. The three TextInputEditText, three TextInputLayout,
     * three error AppCompatTextView and two LinearLayout parameters share types, so a swapped
     * argument compiles and silently binds the wrong view.
     */
    public FragmentSecurityPasswordSettingsBinding(ConstraintLayout rootView, AppCompatImageView backButton, TextInputEditText repeatNewPasswordEditText, TextInputLayout repeatNewPasswordLayout, TextInputEditText currentPasswordEditText, TextInputLayout currentPasswordLayout, AppCompatButton successButton, LinearLayout formLayout, AppCompatTextView currentPasswordErrorText, AppCompatTextView newPasswordErrorText, AppCompatTextView repeatNewPasswordErrorText, TextInputEditText newPasswordEditText, TextInputLayout newPasswordLayout, LFButton updateButton, LinearLayout successView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.repeatNewPasswordEditText = repeatNewPasswordEditText;
        this.repeatNewPasswordLayout = repeatNewPasswordLayout;
        this.currentPasswordEditText = currentPasswordEditText;
        this.currentPasswordLayout = currentPasswordLayout;
        this.successButton = successButton;
        this.formLayout = formLayout;
        this.currentPasswordErrorText = currentPasswordErrorText;
        this.newPasswordErrorText = newPasswordErrorText;
        this.repeatNewPasswordErrorText = repeatNewPasswordErrorText;
        this.newPasswordEditText = newPasswordEditText;
        this.newPasswordLayout = newPasswordLayout;
        this.updateButton = updateButton;
        this.successView = successView;
    }

    /**
     * Returning ConstraintLayout instead of View gives callers the concrete root type without a
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The cast shows that the binder's invoke is declared with a broader result type. Any other
     * object it returns makes this throw ClassCastException.
     */
    public static FragmentSecurityPasswordSettingsBinding inflate(LayoutInflater inflater) {
        return (FragmentSecurityPasswordSettingsBinding) SecurityPasswordSettingsBinder.INSTANCE.invoke(inflater);
    }
}
