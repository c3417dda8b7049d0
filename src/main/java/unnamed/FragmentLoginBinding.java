/*
 * Holds the views of a login screen under a ScrollView root: email and password inputs with their
 * titles, login and continue buttons, six single-digit code inputs, and texts for picking another
 * code method (email, SMS or TOTP), a countdown and an error message. The class implements
 * ViewBinding directly. The constructor stores all thirty views it receives and looks nothing up,
 * so the caller must find each one first. getRoot returns the root under its own ScrollView type.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;
import com.valvodor.loyalfanscreator.ui.view.LFTextInputEditText;
import com.valvodor.loyalfanscreator.ui.view.LFTextInputLayout;

/**
 * View binding of res/layout/fragment_login.xml; LoginFragment looks the views up and builds it.
 */
public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final AppCompatTextView contactSupportText;
    @NonNull
    public final LFButton continueButton;
    @NonNull
    public final AppCompatTextView description;
    /**
     * editTextDigit1 to editTextDigit6 are six separate TextInputEditText fields, so moving focus
     * or putting a code together across them is left to the code that uses the binding.
     */
    @NonNull
    public final TextInputEditText editTextDigit1;
    @NonNull
    public final TextInputEditText editTextDigit2;
    @NonNull
    public final TextInputEditText editTextDigit3;
    @NonNull
    public final TextInputEditText editTextDigit4;
    @NonNull
    public final TextInputEditText editTextDigit5;
    @NonNull
    public final TextInputEditText editTextDigit6;
    @NonNull
    public final AppCompatTextView emailTitle;
    @NonNull
    public final AppCompatTextView errorTwoFaLoginTextView;
    /**
     * etEmail and etPassword are the LFTextInputEditText fields. username and password below are
     * LFTextInputLayout fields of a different type, so code that reads or sets input text should
     * use the right one of each pair.
     */
    @NonNull
    public final LFTextInputEditText etEmail;
    @NonNull
    public final LFTextInputEditText etPassword;
    @NonNull
    public final View fakeView;
    @NonNull
    public final AppCompatTextView forgotPasswordTitle;
    /**
     * inputCodeContainer and loginContainer are both ConstraintLayout fields held apart, so the
     * screen can show or hide each group of views as a whole.
     */
    @NonNull
    public final ConstraintLayout inputCodeContainer;
    @NonNull
    public final LinearLayout inputCodeFooterTextsContainer;
    @NonNull
    public final LFButton loginButton;
    @NonNull
    public final ConstraintLayout loginContainer;
    @NonNull
    public final AppCompatTextView mailTwoFaCodeCountdown;
    /**
     * Typed LFTextInputLayout. This field is distinct from etPassword, which is the edit text.
     */
    @NonNull
    public final LFTextInputLayout password;
    @NonNull
    public final AppCompatTextView passwordTitle;
    @NonNull
    public final AppCompatTextView pickEmailMethodOption;
    @NonNull
    public final AppCompatTextView pickSmsMethod;
    @NonNull
    public final AppCompatTextView pickTotpMethodOption;
    /**
     * selectAnotherMethodContainer is a LinearLayout field alongside the three pick texts, so the
     * method choices can be shown or hidden together through it.
     */
    @NonNull
    public final LinearLayout selectAnotherMethodContainer;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView tryAnotherWay;
    @NonNull
    public final AppCompatTextView tryDifferentMethodText;
    @NonNull
    public final LFTextInputLayout username;

    /**
     * Thirty-one parameters in field order. Many share a type (thirteen AppCompatTextView and six
     * digit inputs), so a misordered call still compiles but binds the wrong view, and nothing
     * here checks for null.
     */
    public FragmentLoginBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatTextView contactSupportText,
            @NonNull LFButton continueButton,
            @NonNull AppCompatTextView description,
            @NonNull TextInputEditText editTextDigit1,
            @NonNull TextInputEditText editTextDigit2,
            @NonNull TextInputEditText editTextDigit3,
            @NonNull TextInputEditText editTextDigit4,
            @NonNull TextInputEditText editTextDigit5,
            @NonNull TextInputEditText editTextDigit6,
            @NonNull AppCompatTextView emailTitle,
            @NonNull AppCompatTextView errorTwoFaLoginTextView,
            @NonNull LFTextInputEditText etEmail,
            @NonNull LFTextInputEditText etPassword,
            @NonNull View fakeView,
            @NonNull AppCompatTextView forgotPasswordTitle,
            @NonNull ConstraintLayout inputCodeContainer,
            @NonNull LinearLayout inputCodeFooterTextsContainer,
            @NonNull LFButton loginButton,
            @NonNull ConstraintLayout loginContainer,
            @NonNull AppCompatTextView mailTwoFaCodeCountdown,
            @NonNull LFTextInputLayout password,
            @NonNull AppCompatTextView passwordTitle,
            @NonNull AppCompatTextView pickEmailMethodOption,
            @NonNull AppCompatTextView pickSmsMethod,
            @NonNull AppCompatTextView pickTotpMethodOption,
            @NonNull LinearLayout selectAnotherMethodContainer,
            @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView tryAnotherWay,
            @NonNull AppCompatTextView tryDifferentMethodText,
            @NonNull LFTextInputLayout username) {
        this.rootView = rootView;
        this.contactSupportText = contactSupportText;
        this.continueButton = continueButton;
        this.description = description;
        this.editTextDigit1 = editTextDigit1;
        this.editTextDigit2 = editTextDigit2;
        this.editTextDigit3 = editTextDigit3;
        this.editTextDigit4 = editTextDigit4;
        this.editTextDigit5 = editTextDigit5;
        this.editTextDigit6 = editTextDigit6;
        this.emailTitle = emailTitle;
        this.errorTwoFaLoginTextView = errorTwoFaLoginTextView;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.fakeView = fakeView;
        this.forgotPasswordTitle = forgotPasswordTitle;
        this.inputCodeContainer = inputCodeContainer;
        this.inputCodeFooterTextsContainer = inputCodeFooterTextsContainer;
        this.loginButton = loginButton;
        this.loginContainer = loginContainer;
        this.mailTwoFaCodeCountdown = mailTwoFaCodeCountdown;
        this.password = password;
        this.passwordTitle = passwordTitle;
        this.pickEmailMethodOption = pickEmailMethodOption;
        this.pickSmsMethod = pickSmsMethod;
        this.pickTotpMethodOption = pickTotpMethodOption;
        this.selectAnotherMethodContainer = selectAnotherMethodContainer;
        this.title = title;
        this.tryAnotherWay = tryAnotherWay;
        this.tryDifferentMethodText = tryDifferentMethodText;
        this.username = username;
    }

    /**
     * Declared to return ScrollView, narrower than the View that ViewBinding declares, so callers
     * can use the root as a ScrollView without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
