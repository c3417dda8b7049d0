/*
 * Inflates the two-factor code input layout and builds a SecurityInputBinding from it, acting as a
 * one-argument function that takes a LayoutInflater. After a single inflation, 22 child lookups by
 * ID run in a fixed order, and the first one that fails stops the chain. Fifteen views reach the
 * binding: the root, back and cancel buttons, the continue button, six digit fields and five text
 * views. The two containers and six TextInputLayouts are only checked for presence. On failure the
 * missing view's resource name is reported and null is returned instead of a binding.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

public final class TwoFaInputInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance whose arguments describe a function reference of arity 1 to
     * SecurityInputBinding's inflate method, with the string giving its JVM signature and 0 as the
     * flags value.
     */
    public static final TwoFaInputInflater INFLATER = new TwoFaInputInflater(1, SecurityInputBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/usergeneralsettings/databinding/FragmentSettingsSecurityTwoFaInputBinding;", 0);

    public TwoFaInputInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object layoutInflater) {
        // The argument arrives as Object because Function1 is generic; anything other than a
        // LayoutInflater fails here with ClassCastException.
        LayoutInflater inflater = (LayoutInflater) layoutInflater;
        // Called only for its side effect: a null inflater throws NullPointerException before any
        // inflation happens.
        inflater.getClass();
        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // root, not yet in any hierarchy; the caller must attach it.
        View inflate = inflater.inflate(R.layout.fragment_settings_security_two_fa_input, null, false);
        // i always holds the ID being checked, so when a lookup fails the report at the end names
        // exactly that view. Each assignment must stay before its lookup for this to hold.
        int i = R.id.backButton;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.backButton);
        if (appCompatButton != null) {
            i = R.id.buttonsContainer;
            // This container must exist, but its reference is dropped, as are inputCodeContainer
            // and the six TextInputLayouts.
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.buttonsContainer)) != null) {
                i = R.id.cancelButton;
                AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.cancelButton);
                if (appCompatButton2 != null) {
                    i = R.id.codeInputError;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.codeInputError);
                    if (appCompatTextView != null) {
                        // The cast assumes the layout root is a LinearLayout; any other root type
                        // throws ClassCastException rather than reaching the missing-view report.
                        LinearLayout linearLayout = (LinearLayout) inflate;
                        i = R.id.continueButton;
                        LFButton lFButton = (LFButton) ViewBindings.findChildViewById(inflate, R.id.continueButton);
                        if (lFButton != null) {
                            i = R.id.editTextDigit1;
                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.editTextDigit1);
                            if (textInputEditText != null) {
                                i = R.id.editTextDigit2;
                                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.editTextDigit2);
                                if (textInputEditText2 != null) {
                                    i = R.id.editTextDigit3;
                                    TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.editTextDigit3);
                                    if (textInputEditText3 != null) {
                                        i = R.id.editTextDigit4;
                                        TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.editTextDigit4);
                                        if (textInputEditText4 != null) {
                                            i = R.id.editTextDigit5;
                                            TextInputEditText textInputEditText5 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.editTextDigit5);
                                            if (textInputEditText5 != null) {
                                                i = R.id.editTextDigit6;
                                                TextInputEditText textInputEditText6 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.editTextDigit6);
                                                if (textInputEditText6 != null) {
                                                    i = R.id.inputCodeContainer;
                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.inputCodeContainer)) != null) {
                                                        i = R.id.methodDescription;
                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.methodDescription);
                                                        if (appCompatTextView2 != null) {
                                                            i = R.id.methodSecondaryDescription;
                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.methodSecondaryDescription);
                                                            if (appCompatTextView3 != null) {
                                                                i = R.id.methodTitle;
                                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.methodTitle);
                                                                if (appCompatTextView4 != null) {
                                                                    i = R.id.resendMail;
                                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.resendMail);
                                                                    if (appCompatTextView5 != null) {
                                                                        i = R.id.textInputLayoutDigit1;
                                                                        // The six input layouts are checked in order 1 to 6;
                                                                        // for example, if only textInputLayoutDigit4 is
                                                                        // absent, i ends as R.id.textInputLayoutDigit4 and
                                                                        // that name is reported.
                                                                        if (((TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.textInputLayoutDigit1)) != null) {
                                                                            i = R.id.textInputLayoutDigit2;
                                                                            if (((TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.textInputLayoutDigit2)) != null) {
                                                                                i = R.id.textInputLayoutDigit3;
                                                                                if (((TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.textInputLayoutDigit3)) != null) {
                                                                                    i = R.id.textInputLayoutDigit4;
                                                                                    if (((TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.textInputLayoutDigit4)) != null) {
                                                                                        i = R.id.textInputLayoutDigit5;
                                                                                        if (((TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.textInputLayoutDigit5)) != null) {
                                                                                            i = R.id.textInputLayoutDigit6;
                                                                                            if (((TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.textInputLayoutDigit6)) != null) {
                                                                                                // Reached only when all 22 lookups succeeded. The
                                                                                                // argument order must match the SecurityInputBinding
                                                                                                // constructor: several arguments share a type, so a
                                                                                                // swap would still compile but bind the wrong views.
                                                                                                return new SecurityInputBinding(linearLayout, appCompatButton, appCompatButton2, appCompatTextView, lFButton, textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, textInputEditText5, textInputEditText6, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5);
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
        // Runs after any failed lookup; getResourceName turns the numeric ID held in i into a
        // readable resource name for the message.
        ErrorReporter2.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        // Whenever report returns normally, callers receive null instead of a binding and must
        // handle that case.
        return null;
    }
}
