/*
 * Gives typed access to the 25 views of the account settings layout beneath its ConstraintLayout
 * root, under field names that differ from their layout ids. This class does no lookup of its own:
 * its public constructor stores whatever views it is given. inflate gets an already built instance
 * from AccountSettingsInflater's INFLATER function and casts it. Which view lands in which field
 * therefore depends entirely on the argument order the caller uses.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the account settings screen (layout fragment_account_settings) under the names
 * AccountSettingsFragment reads, in the order AccountSettingsInflater finds them.
 */
public final class AccountSettingsBinding implements ViewBinding {
    /**
     * No null checks are made anywhere in this class, so a field is null if the caller passed null
     * for it.
     */
    private final ConstraintLayout rootView;
    /** Layout id backButton. */
    public final AppCompatImageView accountClose;
    /** Layout id cancelEmailEdit. */
    public final AppCompatButton emailEditCancelButton;
    /** Layout id cancelRecoveryEmailEdit. */
    public final AppCompatButton removeAccountInfo;
    /** Layout id currentEmailAddress. */
    public final AppCompatTextView email;
    /** Layout id currentRecoveryEmailAddress. */
    public final AppCompatTextView recoveryEmail;
    /** Layout id editEmailButton. */
    public final AppCompatButton emailEditButton;
    /** Layout id editEmailContainer. */
    public final LinearLayout emailEdit;
    /** Layout id editRecoveryEmailButton. */
    public final AppCompatButton recoveryEmailEditButton;
    /** Layout id editRecoveryEmailContainer. */
    public final LinearLayout recoveryEmailEdit;
    /** Layout id emailAddressContainer. */
    public final ConstraintLayout emailRead;
    /** Layout id emailAddressInput. */
    public final AppCompatEditText emailInput;
    /** Layout id emailAddressStatus. */
    public final AppCompatTextView emailStatus;
    /** Layout id invalidEmailAddressInput. */
    public final AppCompatTextView emailInputError;
    /** Layout id invalidPasswordInput. */
    public final AppCompatTextView passwordInputError;
    /** Layout id invalidRecoveryEmailAddressInput. */
    public final AppCompatTextView recoveryEmailInputError;
    /** Layout id invalidRecoveryPasswordInput. */
    public final AppCompatTextView recoveryPasswordInputError;
    /** Layout id passwordInput. */
    public final AppCompatEditText passwordInput;
    /** Layout id recoveryEmailAddressContainer. */
    public final ConstraintLayout recoveryEmailRead;
    /** Layout id recoveryEmailAddressInput. */
    public final AppCompatEditText recoveryEmailInput;
    /** Layout id recoveryEmailAddressStatus. */
    public final AppCompatTextView recoveryEmailStatus;
    /** Layout id recoveryPasswordInput. */
    public final AppCompatEditText recoveryPasswordInput;
    /** Layout id updateEmailButton. */
    public final AppCompatButton updateEmailConfirmButton;
    /** Layout id updateEmailProgress. */
    public final ProgressBar updateEmailConfirmProgressBar;
    /** Layout id updateRecoveryEmailButton. */
    public final AppCompatButton recoveryEmailConfirmButton;
    /** Layout id updateRecoveryEmailProgress. */
    public final ProgressBar recoveryEmailConfirmProgressBar;

    /**
     * Arguments map to fields strictly by position, and many neighbours share a type. emailInput,
     * passwordInput, recoveryEmailInput and recoveryPasswordInput are all AppCompatEditText, so
     * passing two of them swapped still compiles but puts each view in the other's field.
     */
    public AccountSettingsBinding(ConstraintLayout rootView, AppCompatImageView accountClose, AppCompatButton emailEditCancelButton, AppCompatButton removeAccountInfo, AppCompatTextView email, AppCompatTextView recoveryEmail, AppCompatButton emailEditButton, LinearLayout emailEdit, AppCompatButton recoveryEmailEditButton, LinearLayout recoveryEmailEdit, ConstraintLayout emailRead, AppCompatEditText emailInput, AppCompatTextView emailStatus, AppCompatTextView emailInputError, AppCompatTextView passwordInputError, AppCompatTextView recoveryEmailInputError, AppCompatTextView recoveryPasswordInputError, AppCompatEditText passwordInput, ConstraintLayout recoveryEmailRead, AppCompatEditText recoveryEmailInput, AppCompatTextView recoveryEmailStatus, AppCompatEditText recoveryPasswordInput, AppCompatButton updateEmailConfirmButton, ProgressBar updateEmailConfirmProgressBar, AppCompatButton recoveryEmailConfirmButton, ProgressBar recoveryEmailConfirmProgressBar) {
        this.rootView = rootView;
        this.accountClose = accountClose;
        this.emailEditCancelButton = emailEditCancelButton;
        this.removeAccountInfo = removeAccountInfo;
        this.email = email;
        this.recoveryEmail = recoveryEmail;
        this.emailEditButton = emailEditButton;
        this.emailEdit = emailEdit;
        this.recoveryEmailEditButton = recoveryEmailEditButton;
        this.recoveryEmailEdit = recoveryEmailEdit;
        this.emailRead = emailRead;
        this.emailInput = emailInput;
        this.emailStatus = emailStatus;
        this.emailInputError = emailInputError;
        this.passwordInputError = passwordInputError;
        this.recoveryEmailInputError = recoveryEmailInputError;
        this.recoveryPasswordInputError = recoveryPasswordInputError;
        this.passwordInput = passwordInput;
        this.recoveryEmailRead = recoveryEmailRead;
        this.recoveryEmailInput = recoveryEmailInput;
        this.recoveryEmailStatus = recoveryEmailStatus;
        this.recoveryPasswordInput = recoveryPasswordInput;
        this.updateEmailConfirmButton = updateEmailConfirmButton;
        this.updateEmailConfirmProgressBar = updateEmailConfirmProgressBar;
        this.recoveryEmailConfirmButton = recoveryEmailConfirmButton;
        this.recoveryEmailConfirmProgressBar = recoveryEmailConfirmProgressBar;
    }

    /**
     * Returns the stored root typed as ConstraintLayout, a narrower return type than ViewBinding's
     * View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves all inflation and view lookup to INFLATER and passes its result back unchanged. The
     * cast throws ClassCastException if that function returns any other type.
     */
    public static AccountSettingsBinding inflate(LayoutInflater inflater) {
        return (AccountSettingsBinding) AccountSettingsInflater.INFLATER.invoke(inflater);
    }
}
