package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;

/**
 * The views of the two-factor code dialog (layout fragment_settings_security_two_fa_input), which
 * TwoFaInputInflater looks up, under the names TwoFaInputFragment uses: the help button (hintView),
 * cancel (changeMethodView), the code's error, Continue (submitButton), the six digit boxes, the
 * description, the time left, the title and resend.
 */
public final class SecurityInputBinding implements RootViewProvider, SecurityInputBindingHolder {
    private final LinearLayout rootView;
    public final AppCompatButton hintView;
    public final AppCompatButton changeMethodView;
    public final AppCompatTextView errorView;
    public final LFButton submitButton;
    public final TextInputEditText codeInput1;
    public final TextInputEditText codeInput2;
    public final TextInputEditText codeInput3;
    public final TextInputEditText codeInput4;
    public final TextInputEditText codeInput5;
    public final TextInputEditText codeInput6;
    public final AppCompatTextView descriptionView;
    public final AppCompatTextView timeLeftView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView resendView;

    public SecurityInputBinding(LinearLayout rootView, AppCompatButton hintView, AppCompatButton changeMethodView,
            AppCompatTextView errorView, LFButton submitButton, TextInputEditText codeInput1, TextInputEditText codeInput2,
            TextInputEditText codeInput3, TextInputEditText codeInput4, TextInputEditText codeInput5,
            TextInputEditText codeInput6, AppCompatTextView descriptionView, AppCompatTextView timeLeftView,
            AppCompatTextView titleView, AppCompatTextView resendView) {
        this.rootView = rootView;
        this.hintView = hintView;
        this.changeMethodView = changeMethodView;
        this.errorView = errorView;
        this.submitButton = submitButton;
        this.codeInput1 = codeInput1;
        this.codeInput2 = codeInput2;
        this.codeInput3 = codeInput3;
        this.codeInput4 = codeInput4;
        this.codeInput5 = codeInput5;
        this.codeInput6 = codeInput6;
        this.descriptionView = descriptionView;
        this.timeLeftView = timeLeftView;
        this.titleView = titleView;
        this.resendView = resendView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View getSubmitButton() {
        return submitButton;
    }

    public static SecurityInputBinding inflate(LayoutInflater inflater) {
        return (SecurityInputBinding) TwoFaInputInflater.INFLATER.invoke(inflater);
    }
}
