package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.R;

import kotlin.jvm.functions.Function1;

/**
 * Function that inflates fragment_messages_settings and binds its views by ID, failing if any
 * required view is absent.
 */
public final class MessagesSettingsBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1, owner MessagesSettingsBinding, and the method name and JVM descriptor of inflate:
     * takes a LayoutInflater, returns the binding.
     */
    public static final MessagesSettingsBindingInflater instance = new MessagesSettingsBindingInflater(1, MessagesSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/usergeneralsettings/databinding/FragmentMessagesSettingsBinding;", 0);

    @Override
    public final Object invoke(Object t) {
        LayoutInflater inflater = (LayoutInflater) t;
        inflater.getClass();
        // Inflated with no parent and not attached, so the root gets no layout params from a
        // parent; it is cast to ConstraintLayout below.
        View inflate = inflater.inflate(R.layout.fragment_messages_settings, null, false);
        // The variable always holds the ID being looked up, so when a lookup returns null the
        // error names that first missing view.
        int i = R.id.backButton;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.backButton);
        if (appCompatImageView != null) {
            i = R.id.grossTipAmountContainer;
            // The containers, toolbar and title are only checked for presence; the binding does
            // not keep them.
            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.grossTipAmountContainer)) != null) {
                i = R.id.grossTipAmountLoading;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.grossTipAmountLoading);
                if (progressBar != null) {
                    i = R.id.grossTipAmountSeparator;
                    View grossTipAmountSeparator = ViewBindings.findChildViewById(inflate, R.id.grossTipAmountSeparator);
                    if (grossTipAmountSeparator != null) {
                        i = R.id.grossTipAmountSwitch;
                        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.grossTipAmountSwitch);
                        if (switchCompat != null) {
                            i = R.id.messagePopupContainer;
                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.messagePopupContainer)) != null) {
                                i = R.id.messagePopupLoading;
                                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.messagePopupLoading);
                                if (progressBar2 != null) {
                                    i = R.id.messagePopupSwitch;
                                    SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.messagePopupSwitch);
                                    if (switchCompat2 != null) {
                                        i = R.id.tipCorrespondenceContainer;
                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.tipCorrespondenceContainer)) != null) {
                                            i = R.id.tipCorrespondenceLoading;
                                            ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.tipCorrespondenceLoading);
                                            if (progressBar3 != null) {
                                                i = R.id.tipCorrespondenceSeparator;
                                                View tipCorrespondenceSeparator = ViewBindings.findChildViewById(inflate, R.id.tipCorrespondenceSeparator);
                                                if (tipCorrespondenceSeparator != null) {
                                                    i = R.id.tipCorrespondenceSwitch;
                                                    SwitchCompat switchCompat3 = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.tipCorrespondenceSwitch);
                                                    if (switchCompat3 != null) {
                                                        i = R.id.toolbarLayout;
                                                        if (((Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbarLayout)) != null) {
                                                            i = R.id.toolbarTitle;
                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.toolbarTitle)) != null) {
                                                                // Root plus ten views, in the order the
                                                                // MessagesSettingsBinding constructor takes them.
                                                                return new MessagesSettingsBinding((ConstraintLayout) inflate, appCompatImageView, progressBar, grossTipAmountSeparator, switchCompat, progressBar2, switchCompat2, progressBar3, tipCorrespondenceSeparator, switchCompat3);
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
        // Reached only when a lookup failed; null is returned only if reportError returns.
        ErrorReporter2.reportError("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Forwards the function-reference description unchanged to FunctionReferenceImpl.
     */
    public MessagesSettingsBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
