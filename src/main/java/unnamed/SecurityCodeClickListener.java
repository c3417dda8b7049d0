/*
 * Handles clicks on the two-factor code screen. One listener class serves several buttons, chosen
 * by the action number fixed at construction. Action 0 submits the current input through the view
 * model's settings host and leaves the screen. Action 1 joins the typed characters and passes them
 * to the fragment's submitCode. Action 2 only leaves. Any other number asks the API for an email
 * code through the view model.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInputViewModel;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SecurityCodeClickListener implements View.OnClickListener {
    /**
     * 0 submits and closes, 1 collects the code, 2 closes, and any other value requests an email
     * code.
     */
    public final int action;
    public final TwoFaInputFragment fragment;

    public SecurityCodeClickListener(TwoFaInputFragment twoFaInputFragment, int i) {
        this.action = i;
        this.fragment = twoFaInputFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String digit;
        switch (this.action) {
            case 0: {
                TwoFaInputFragment fragment = this.fragment;
                String TAG = TwoFaInputFragment.TAG;
                SettingsSecurityTwoFaInputViewModel settingsSecurityTwoFaInputViewModel = (SettingsSecurityTwoFaInputViewModel) fragment.getViewModel();
                String method = fragment.getTwoFaMethod();
                Function0 onCodeSubmitted = fragment.onCodeSubmitted;
                // A missing input value becomes an empty list, so the settings host always gets a
                // list.
                List codeText = (List) fragment.inputHint.getValue();
                if (codeText == null) {
                    codeText = CollectionsKt.emptyList();
                }
                // Without a method nothing is submitted, yet the screen still closes.
                if (method != null) {
                    settingsSecurityTwoFaInputViewModel.settingsHost.submit(method, codeText, onCodeSubmitted);
                }
                fragment.navigateBack();
                return;
            }
            case 1: {
                TwoFaInputFragment fragment = this.fragment;
                String TAG = TwoFaInputFragment.TAG;
                TextInputEditText[] textInputEditTextArr = (TextInputEditText[]) fragment.codeFields.getValue();
                // The loop reads a copy of the array of code fields.
                TextInputEditText[] views = (TextInputEditText[]) Arrays.copyOf(textInputEditTextArr, textInputEditTextArr.length);
                int length = views.length;
                String result = "";
                int i = 0;
                // Each field adds its first character or nothing; e.g. fields holding "4", "27",
                // empty text and a null field give "42".
                while (i < length) {
                    AppCompatEditText appCompatEditText = views[i];
                    if (appCompatEditText != null) {
                        Editable text = appCompatEditText.getText();
                        digit = null;
                        if (text != null) {
                            Character firstOrNull = StringsKt.firstOrNull(text);
                            if (firstOrNull != null) {
                                digit = String.valueOf(firstOrNull.charValue());
                            }
                        }
                    } else {
                        digit = null;
                    }
                    if (digit == null) {
                        digit = "";
                    }
                    result = result + digit;
                    i++;
                }
                fragment.submitCode(result);
                return;
            }
            case 2: {
                TwoFaInputFragment fragment = this.fragment;
                String TAG = TwoFaInputFragment.TAG;
                fragment.navigateBack();
                return;
            }
            default: {
                TwoFaInputFragment fragment = this.fragment;
                String TAG = TwoFaInputFragment.TAG;
                SettingsSecurityTwoFaInputViewModel viewModel = (SettingsSecurityTwoFaInputViewModel) fragment.getViewModel();
                TwoFaInputAction onCodeSent = new TwoFaInputAction(fragment, 0);
                // The email code request is mapped with EMAIL_CODE and run by the view model. A
                // TwoFaInputAction for this fragment goes in as the success callback, with a
                // separate error callback.
                viewModel.execute(viewModel.repository.dataSource.api.requestEmailCode().map(TwoFaMappers.EMAIL_CODE), new ResultCallback(29, onCodeSent, viewModel), new ErrorCallback(9));
                return;
            }
        }
    }
}
