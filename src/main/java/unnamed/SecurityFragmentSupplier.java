/*
 * Bundles six actions of a two-factor code input fragment into one Function0, chosen by the type
 * given at construction. Type 0 collects the six code input fields. Types 1 and 2 show a success
 * dialog for the TOTP or EMAIL method and then dismiss the fragment. Types 3, 4 and any other
 * value read the method type, the SMS-excluded country list or the phone number from the
 * fragment's arguments. Only types 1 and 2 return Unit; the others return the looked-up value,
 * which can be null.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInputViewModel;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecurityFragmentSupplier implements Function0 {

    public final int type;

    public final TwoFaInputFragment fragment;

    public SecurityFragmentSupplier(TwoFaInputFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        TwoFaInputFragment twoFaInputFragment = this.fragment;
        switch (this.type) {
            case 0: {
                String tag = TwoFaInputFragment.Companion.getTAG();
                SecurityInputBinding securityInputBinding = twoFaInputFragment.getBinding();
                // With no binding, every field is null, so the array still has six slots but holds
                // only nulls.
                TextInputEditText digit1 = securityInputBinding != null ? securityInputBinding.codeInput1 : null;
                TextInputEditText digit2 = securityInputBinding != null ? securityInputBinding.codeInput2 : null;
                TextInputEditText digit3 = securityInputBinding != null ? securityInputBinding.codeInput3 : null;
                TextInputEditText digit4 = securityInputBinding != null ? securityInputBinding.codeInput4 : null;
                TextInputEditText digit5 = securityInputBinding != null ? securityInputBinding.codeInput5 : null;
                TextInputEditText digit6 = securityInputBinding != null ? securityInputBinding.codeInput6 : null;
                return new TextInputEditText[]{digit1, digit2, digit3, digit4, digit5, digit6};
            }
            case 1: {
                String tag = TwoFaInputFragment.Companion.getTAG();
                SettingsSecurityTwoFaInputViewModel viewModel = twoFaInputFragment.getViewModel();
                Function0 function0 = twoFaInputFragment.getOnCodeSubmitted();
                // getClass() throws NullPointerException when the callback is null, before any
                // dialog is built or the fragment is dismissed.
                function0.getClass();
                AppNavigator appNavigator = viewModel.getSettingsHost();
                appNavigator.getClass();
                AppCompatActivity activity = appNavigator.getActivity();
                // With no activity or no fragment manager, the dialog is skipped, but the fragment
                // is still dismissed below.
                if (activity != null) {
                    FragmentManager fragmentHost = activity.getSupportFragmentManager();
                    if (fragmentHost != null) {
                        TwoFaSuccessDialogFragment dialog = new TwoFaSuccessDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("SecurityMethodType", "TOTP");
                        dialog.setArguments(bundle);
                        // The submit callback is not called here; it is handed to the dialog
                        // through setOnDismissCallback.
                        dialog.setOnDismissCallback(function0);
                        dialog.show(fragmentHost, TwoFaSuccessDialogFragment.TAG);
                    }
                }
                // The success dialog is shown first, and only then is this fragment dismissed.
                twoFaInputFragment.dismiss();
                return unit;
            }
            case 2: {
                String tag = TwoFaInputFragment.Companion.getTAG();
                SettingsSecurityTwoFaInputViewModel viewModel = twoFaInputFragment.getViewModel();
                String emailHidden = twoFaInputFragment.getEmailHidden();
                Function0 function0 = twoFaInputFragment.getOnCodeSubmitted();
                function0.getClass();
                AppNavigator appNavigator = viewModel.getSettingsHost();
                appNavigator.getClass();
                AppCompatActivity activity = appNavigator.getActivity();
                if (activity != null) {
                    FragmentManager fragmentHost = activity.getSupportFragmentManager();
                    if (fragmentHost != null) {
                        TwoFaSuccessDialogFragment dialog = new TwoFaSuccessDialogFragment();
                        Bundle bundle = new Bundle();
                        // A missing hidden email is stored as an empty string, so every EMAIL
                        // dialog built here gets an EmailHidden argument.
                        if (emailHidden == null) {
                            emailHidden = "";
                        }
                        bundle.putString("SecurityMethodType", "EMAIL");
                        bundle.putString("EmailHidden", emailHidden);
                        dialog.setArguments(bundle);
                        dialog.setOnDismissCallback(function0);
                        dialog.show(fragmentHost, TwoFaSuccessDialogFragment.TAG);
                    }
                }
                twoFaInputFragment.dismiss();
                return unit;
            }
            case 3: {
                String tag = TwoFaInputFragment.Companion.getTAG();
                Bundle arguments = twoFaInputFragment.getArguments();
                // Without an arguments Bundle this returns null, and a missing key also gives null
                // from getString.
                return arguments != null ? arguments.getString("SecurityMethodType") : null;
            }
            case 4: {
                String tag = TwoFaInputFragment.Companion.getTAG();
                Bundle arguments = twoFaInputFragment.getArguments();
                // Returns the list stored under SecurityExcludedCountriesSms, or null when there
                // are no arguments or no such entry.
                return arguments != null ? arguments.getStringArrayList("SecurityExcludedCountriesSms") : null;
            }
            default: {
                String tag = TwoFaInputFragment.Companion.getTAG();
                Bundle arguments = twoFaInputFragment.getArguments();
                // Any type other than 0 to 4 lands here and returns the PhoneNumber argument.
                return arguments != null ? arguments.getString("PhoneNumber") : null;
            }
        }
    }
}
