/*
 * Inflates the account-settings fragment layout and binds its child views into an
 * AccountSettingsBinding, exposed as a one-argument Kotlin function that takes a LayoutInflater.
 * invoke inflates the layout without a parent, then looks up each required child id in a fixed
 * order, each lookup nested inside the success of the one before, so the first absent view ends
 * the chain. When every lookup succeeds, the views it keeps are passed with the root to the
 * binding constructor. Otherwise missingId still holds the id of the first absent view, whose
 * resource name is reported before invoke returns null.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.R;

import kotlin.jvm.functions.Function1;

/**
 * Being a FunctionReferenceImpl lets this object stand wherever a Kotlin function taking one
 * argument is expected, such as a binding factory. The superclass keeps the arity, owner, name and
 * signature that describe the referenced inflate function.
 */
public final class AccountSettingsInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance built with arity 1, AccountSettingsBinding as owner, the name and
     * signature of the inflate function, and flags 0. Callers reuse it rather than constructing
     * their own.
     */
    public static final AccountSettingsInflater INFLATER = new AccountSettingsInflater(1, AccountSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/usergeneralsettings/databinding/FragmentAccountSettingsBinding;", 0);

    /**
     * Builds the binding from a LayoutInflater, or reports the first missing view and yields null.
     * The result is typed Object because Function1 is used without type arguments, so callers cast
     * it to AccountSettingsBinding.
     */
    @Override
    public final Object invoke(Object argument) {
        // Any argument that is not a LayoutInflater fails here with a ClassCastException, and a
        // null argument fails with a NullPointerException on the inflate call below.
        LayoutInflater inflater = (LayoutInflater) argument;
        // With a null parent and attachToRoot false the inflated tree comes back detached, and the
        // layout_ attributes of its root element are not turned into layout params here. Attaching
        // the root to a container is left to whoever uses the binding.
        View view = inflater.inflate(R.layout.fragment_account_settings, null, false);
        // Each lookup records its id first so a missing view can be named in the error
        int missingId = R.id.backButton;
        // findChildViewById searches only below the given root and returns null when no view there
        // has the id. A view that exists with a different class fails at the cast with a
        // ClassCastException rather than being reported as missing.
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            // The email-edit controls come next. Because each step overwrites missingId before its
            // lookup, the value left behind when a lookup returns null is the id of that absent
            // view.
            missingId = R.id.cancelEmailEdit;
            AppCompatButton cancelEmailEdit = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.cancelEmailEdit);
            if (cancelEmailEdit != null) {
                missingId = R.id.cancelRecoveryEmailEdit;
                AppCompatButton cancelRecoveryEmailEdit = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.cancelRecoveryEmailEdit);
                if (cancelRecoveryEmailEdit != null) {
                    // Text views showing the current primary and recovery addresses. The lookup
                    // order decides which id is reported when several views are absent, because
                    // only the first one met is ever named.
                    missingId = R.id.currentEmailAddress;
                    AppCompatTextView currentEmailAddress = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.currentEmailAddress);
                    if (currentEmailAddress != null) {
                        missingId = R.id.currentRecoveryEmailAddress;
                        AppCompatTextView currentRecoveryEmailAddress = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.currentRecoveryEmailAddress);
                        if (currentRecoveryEmailAddress != null) {
                            // Edit buttons and their LinearLayout containers for the two
                            // addresses. Changing the declared class of any of these views in the
                            // layout means changing the matching cast here as well.
                            missingId = R.id.editEmailButton;
                            AppCompatButton editEmailButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.editEmailButton);
                            if (editEmailButton != null) {
                                missingId = R.id.editEmailContainer;
                                LinearLayout editEmailContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.editEmailContainer);
                                if (editEmailContainer != null) {
                                    missingId = R.id.editRecoveryEmailButton;
                                    AppCompatButton editRecoveryEmailButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.editRecoveryEmailButton);
                                    if (editRecoveryEmailButton != null) {
                                        missingId = R.id.editRecoveryEmailContainer;
                                        LinearLayout editRecoveryEmailContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.editRecoveryEmailContainer);
                                        if (editRecoveryEmailContainer != null) {
                                            // The primary address block: its ConstraintLayout
                                            // container and the editable input, which the binding
                                            // keeps.
                                            missingId = R.id.emailAddressContainer;
                                            ConstraintLayout emailAddressContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.emailAddressContainer);
                                            if (emailAddressContainer != null) {
                                                missingId = R.id.emailAddressInput;
                                                AppCompatEditText emailAddressInput = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.emailAddressInput);
                                                if (emailAddressInput != null) {
                                                    missingId = R.id.emailAddressLabel;
                                                    // The label is only checked for presence and is then
                                                    // dropped, so the binding exposes no field for it.
                                                    // Removing it from the layout still makes inflation
                                                    // fail with this id reported.
                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.emailAddressLabel)) != null) {
                                                        // Status text for the primary address, kept in the
                                                        // binding.
                                                        missingId = R.id.emailAddressStatus;
                                                        AppCompatTextView emailAddressStatus = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.emailAddressStatus);
                                                        if (emailAddressStatus != null) {
                                                            missingId = R.id.emailLabel;
                                                            // Another presence-only check; the result is
                                                            // discarded once it is known to be non-null.
                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.emailLabel)) != null) {
                                                                // Validation message views for the address and
                                                                // password inputs of both sections follow, and all
                                                                // four are kept in the binding.
                                                                missingId = R.id.invalidEmailAddressInput;
                                                                AppCompatTextView invalidEmailAddressInput = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.invalidEmailAddressInput);
                                                                if (invalidEmailAddressInput != null) {
                                                                    missingId = R.id.invalidPasswordInput;
                                                                    AppCompatTextView invalidPasswordInput = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.invalidPasswordInput);
                                                                    if (invalidPasswordInput != null) {
                                                                        missingId = R.id.invalidRecoveryEmailAddressInput;
                                                                        AppCompatTextView invalidRecoveryEmailAddressInput = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.invalidRecoveryEmailAddressInput);
                                                                        if (invalidRecoveryEmailAddressInput != null) {
                                                                            missingId = R.id.invalidRecoveryPasswordInput;
                                                                            AppCompatTextView invalidRecoveryPasswordInput = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.invalidRecoveryPasswordInput);
                                                                            if (invalidRecoveryPasswordInput != null) {
                                                                                // The password field used with the primary email
                                                                                // change, kept as an AppCompatEditText.
                                                                                missingId = R.id.passwordInput;
                                                                                AppCompatEditText passwordInput = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.passwordInput);
                                                                                if (passwordInput != null) {
                                                                                    missingId = R.id.passwordLabel;
                                                                                    // Presence-only check on the password label, not
                                                                                    // stored.
                                                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.passwordLabel)) != null) {
                                                                                        // The recovery address block mirrors the primary
                                                                                        // one: container, input, a presence-only label and a
                                                                                        // kept status view.
                                                                                        missingId = R.id.recoveryEmailAddressContainer;
                                                                                        ConstraintLayout recoveryEmailAddressContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.recoveryEmailAddressContainer);
                                                                                        if (recoveryEmailAddressContainer != null) {
                                                                                            missingId = R.id.recoveryEmailAddressInput;
                                                                                            AppCompatEditText recoveryEmailAddressInput = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.recoveryEmailAddressInput);
                                                                                            if (recoveryEmailAddressInput != null) {
                                                                                                missingId = R.id.recoveryEmailAddressLabel;
                                                                                                // Presence-only check; the recovery address label is
                                                                                                // not kept.
                                                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.recoveryEmailAddressLabel)) != null) {
                                                                                                    missingId = R.id.recoveryEmailAddressStatus;
                                                                                                    AppCompatTextView recoveryEmailAddressStatus = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.recoveryEmailAddressStatus);
                                                                                                    if (recoveryEmailAddressStatus != null) {
                                                                                                        missingId = R.id.recoveryEmailLabel;
                                                                                                        // Presence-only check on the recovery email label.
                                                                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.recoveryEmailLabel)) != null) {
                                                                                                            // Password input for the recovery section, kept in
                                                                                                            // the binding.
                                                                                                            missingId = R.id.recoveryPasswordInput;
                                                                                                            AppCompatEditText recoveryPasswordInput = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.recoveryPasswordInput);
                                                                                                            if (recoveryPasswordInput != null) {
                                                                                                                missingId = R.id.recoveryPasswordLabel;
                                                                                                                // Presence-only check on the recovery password
                                                                                                                // label.
                                                                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.recoveryPasswordLabel)) != null) {
                                                                                                                    // The toolbar and its title are required in the
                                                                                                                    // layout but are not passed to the binding, so both
                                                                                                                    // of the next checks only guard that they exist.
                                                                                                                    missingId = R.id.toolbarLayout;
                                                                                                                    if (((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbarLayout)) != null) {
                                                                                                                        missingId = R.id.toolbarTitle;
                                                                                                                        // The title lookup casts to the plain TextView
                                                                                                                        // class, so any TextView subclass is accepted here.
                                                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.toolbarTitle)) != null) {
                                                                                                                            // Update buttons and their ProgressBar views for
                                                                                                                            // both sections finish the chain, and all four are
                                                                                                                            // kept.
                                                                                                                            missingId = R.id.updateEmailButton;
                                                                                                                            AppCompatButton updateEmailButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.updateEmailButton);
                                                                                                                            if (updateEmailButton != null) {
                                                                                                                                missingId = R.id.updateEmailProgress;
                                                                                                                                ProgressBar updateEmailProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.updateEmailProgress);
                                                                                                                                if (updateEmailProgress != null) {
                                                                                                                                    missingId = R.id.updateRecoveryEmailButton;
                                                                                                                                    AppCompatButton updateRecoveryEmailButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.updateRecoveryEmailButton);
                                                                                                                                    if (updateRecoveryEmailButton != null) {
                                                                                                                                        missingId = R.id.updateRecoveryEmailProgress;
                                                                                                                                        ProgressBar updateRecoveryEmailProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.updateRecoveryEmailProgress);
                                                                                                                                        if (updateRecoveryEmailProgress != null) {
                                                                                                                                            // Reached only after every lookup above returned
                                                                                                                                            // non-null. The root is cast to ConstraintLayout, so
                                                                                                                                            // the layout's root element must be one or a
                                                                                                                                            // ClassCastException follows. The argument order
                                                                                                                                            // must match the binding constructor's parameter
                                                                                                                                            // order exactly, because several adjacent arguments
                                                                                                                                            // share a type and a swap would still compile.
                                                                                                                                            return new AccountSettingsBinding((ConstraintLayout) view, backButton, cancelEmailEdit, cancelRecoveryEmailEdit, currentEmailAddress, currentRecoveryEmailAddress, editEmailButton, editEmailContainer, editRecoveryEmailButton, editRecoveryEmailContainer, emailAddressContainer, emailAddressInput, emailAddressStatus, invalidEmailAddressInput, invalidPasswordInput, invalidRecoveryEmailAddressInput, invalidRecoveryPasswordInput, passwordInput, recoveryEmailAddressContainer, recoveryEmailAddressInput, recoveryEmailAddressStatus, recoveryPasswordInput, updateEmailButton, updateEmailProgress, updateRecoveryEmailButton, updateRecoveryEmailProgress);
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
        // Reached by falling out of the nested checks at the first null lookup, with missingId
        // left at that view's id. The root's Resources turn the id back into a name for the
        // message.
        final Resources resources = view.getResources();
        final StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        // getResourceName returns the fully qualified name in the package:type/entry form; for
        // example an absent passwordInput yields a message ending in id/passwordInput under the
        // app's package. An id unknown to these resources would make this call throw
        // Resources.NotFoundException.
        sb.append(resources.getResourceName(missingId));
        // The message goes to ErrorReporter2.reportError, and only if that call returns does
        // execution reach the null result below.
        ErrorReporter2.reportError(sb.toString());
        // Callers that continue past a failed inflation receive null instead of a binding and have
        // to handle it.
        return null;
    }

    /**
     * Forwards the function-reference metadata unchanged; INFLATER is the one instance created in
     * the code shown.
     */
    public AccountSettingsInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
