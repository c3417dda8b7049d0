/*
 * Function reference to the binding's inflate method. It inflates
 * fragment_security_password_settings without a parent and looks up 18 child views by ID in a
 * fixed order. It then builds a FragmentSecurityPasswordSettingsBinding from the root, cast to
 * ConstraintLayout, and 14 of those views. The two label views, the toolbar and the toolbar title
 * are only checked for presence and are not passed on. The first lookup that returns null stops
 * the chain, and its ID is named in the error.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

public final class SecurityPasswordSettingsBinder extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance with arity 1. The owner class, name and JVM signature describe the
     * referenced inflate method.
     */
    public static final SecurityPasswordSettingsBinder INSTANCE = new SecurityPasswordSettingsBinder(1, FragmentSecurityPasswordSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/usergeneralsettings/databinding/FragmentSecurityPasswordSettingsBinding;", 0);

    public SecurityPasswordSettingsBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object layoutInflater) {
        LayoutInflater inflater = (LayoutInflater) layoutInflater;
        // No parent is given and attachToRoot is false, so the returned root is not attached to
        // anything; the caller must attach it.
        View inflate = inflater.inflate(R.layout.fragment_security_password_settings, null, false);
        // i is set before each lookup so that it always holds the ID being searched. For example,
        // if backButton is found but confirmNewPasswordEditText is missing, i still holds
        // R.id.confirmNewPasswordEditText when the error is reported.
        int i = R.id.backButton;
        // findChildViewById searches the inflated hierarchy. If a view exists but has another
        // type, the cast throws ClassCastException instead of reaching the missing-view report.
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.backButton);
        if (backButton != null) {
            i = R.id.confirmNewPasswordEditText;
            TextInputEditText confirmNewPasswordEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.confirmNewPasswordEditText);
            if (confirmNewPasswordEditText != null) {
                i = R.id.confirmNewPasswordInput;
                TextInputLayout confirmNewPasswordInput = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.confirmNewPasswordInput);
                if (confirmNewPasswordInput != null) {
                    i = R.id.currentPasswordEditText;
                    TextInputEditText currentPasswordEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.currentPasswordEditText);
                    if (currentPasswordEditText != null) {
                        i = R.id.currentPasswordInput;
                        TextInputLayout currentPasswordInput = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.currentPasswordInput);
                        if (currentPasswordInput != null) {
                            i = R.id.currentPasswordLabel;
                            // Only the presence of this label is required; the view itself is not
                            // kept.
                            if ((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.currentPasswordLabel) != null) {
                                i = R.id.doneButton;
                                AppCompatButton doneButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.doneButton);
                                if (doneButton != null) {
                                    // editPasswordContainer and updateSuccessfulContainer are both
                                    // required.
                                    i = R.id.editPasswordContainer;
                                    LinearLayout editPasswordContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.editPasswordContainer);
                                    if (editPasswordContainer != null) {
                                        i = R.id.invalidCurrentPasswordInput;
                                        AppCompatTextView invalidCurrentPasswordInput = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.invalidCurrentPasswordInput);
                                        if (invalidCurrentPasswordInput != null) {
                                            i = R.id.invalidNewPasswordInput;
                                            AppCompatTextView invalidNewPasswordInput = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.invalidNewPasswordInput);
                                            if (invalidNewPasswordInput != null) {
                                                i = R.id.invalidRepeatNewPasswordInput;
                                                AppCompatTextView invalidRepeatNewPasswordInput = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.invalidRepeatNewPasswordInput);
                                                if (invalidRepeatNewPasswordInput != null) {
                                                    i = R.id.newPasswordEditText;
                                                    TextInputEditText newPasswordEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.newPasswordEditText);
                                                    if (newPasswordEditText != null) {
                                                        i = R.id.newPasswordInput;
                                                        TextInputLayout newPasswordInput = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.newPasswordInput);
                                                        if (newPasswordInput != null) {
                                                            i = R.id.newPasswordLabel;
                                                            // Like currentPasswordLabel, this is a presence
                                                            // check only.
                                                            if ((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.newPasswordLabel) != null) {
                                                                i = R.id.toolbarLayout;
                                                                // The toolbar and its title are required to exist,
                                                                // but neither is handed to the binding.
                                                                if ((Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbarLayout) != null) {
                                                                    i = R.id.toolbarTitle;
                                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.toolbarTitle) != null) {
                                                                        i = R.id.updatePasswordButton;
                                                                        LFButton updatePasswordButton = (LFButton) ViewBindings.findChildViewById(inflate, R.id.updatePasswordButton);
                                                                        if (updatePasswordButton != null) {
                                                                            i = R.id.updateSuccessfulContainer;
                                                                            LinearLayout updateSuccessfulContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.updateSuccessfulContainer);
                                                                            if (updateSuccessfulContainer != null) {
                                                                                // The argument order must match the binding
                                                                                // constructor's parameters, since several have the
                                                                                // same type and a swap would compile.
                                                                                return new FragmentSecurityPasswordSettingsBinding((ConstraintLayout) inflate, backButton, confirmNewPasswordEditText, confirmNewPasswordInput, currentPasswordEditText, currentPasswordInput, doneButton, editPasswordContainer, invalidCurrentPasswordInput, invalidNewPasswordInput, invalidRepeatNewPasswordInput, newPasswordEditText, newPasswordInput, updatePasswordButton, updateSuccessfulContainer);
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
        // Reached only when a lookup fails. getResourceName turns the ID in i into its full
        // resource name for the message. If report returns, null is returned, so callers must
        // handle a null binding.
        ErrorReporter2.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
