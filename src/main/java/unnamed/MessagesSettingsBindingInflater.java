/*
 * Inflates the messages-settings fragment layout and binds its views, exposed through the shared
 * instance as a Kotlin function reference to MessagesSettingsBinding.inflate. invoke looks up
 * fourteen required children by id in a fixed order and stops at the first missing one. id always
 * holds the id currently being looked up, so the error names exactly that view. Containers, the
 * toolbar and its title are only checked for presence, while the back button, loading bars,
 * separators and switches are passed to the binding.
 */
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

public final class MessagesSettingsBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches invoke's single LayoutInflater argument, and the signature string describes
     * the referenced inflate method.
     */
    public static final MessagesSettingsBindingInflater instance = new MessagesSettingsBindingInflater(1, MessagesSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/usergeneralsettings/databinding/FragmentMessagesSettingsBinding;", 0);

    @Override
    public final Object invoke(Object t) {
        LayoutInflater inflater = (LayoutInflater) t;
        // getClass acts as a null check, so a null inflater throws NullPointerException before any
        // inflation.
        inflater.getClass();
        // Inflates with no parent and attachToRoot false, so attaching the returned root is left
        // to the caller.
        View rootView = inflater.inflate(R.layout.fragment_messages_settings, null, false);
        int id = R.id.backButton;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
        if (backButton != null) {
            id = R.id.grossTipAmountContainer;
            // Checked for presence only; a view with this id that is not a LinearLayout fails the
            // cast with ClassCastException rather than producing the missing-view error.
            if (((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.grossTipAmountContainer)) != null) {
                id = R.id.grossTipAmountLoading;
                ProgressBar grossTipAmountLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.grossTipAmountLoading);
                if (grossTipAmountLoading != null) {
                    id = R.id.grossTipAmountSeparator;
                    // Separators are fetched as plain Views, so any view type is accepted for
                    // them.
                    View grossTipAmountSeparator = ViewBindings.findChildViewById(rootView, R.id.grossTipAmountSeparator);
                    if (grossTipAmountSeparator != null) {
                        id = R.id.grossTipAmountSwitch;
                        SwitchCompat grossTipAmountSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.grossTipAmountSwitch);
                        if (grossTipAmountSwitch != null) {
                            id = R.id.messagePopupContainer;
                            if (((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.messagePopupContainer)) != null) {
                                id = R.id.messagePopupLoading;
                                ProgressBar messagePopupLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.messagePopupLoading);
                                if (messagePopupLoading != null) {
                                    id = R.id.messagePopupSwitch;
                                    SwitchCompat messagePopupSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.messagePopupSwitch);
                                    if (messagePopupSwitch != null) {
                                        id = R.id.tipCorrespondenceContainer;
                                        if (((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.tipCorrespondenceContainer)) != null) {
                                            id = R.id.tipCorrespondenceLoading;
                                            ProgressBar tipCorrespondenceLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.tipCorrespondenceLoading);
                                            if (tipCorrespondenceLoading != null) {
                                                id = R.id.tipCorrespondenceSeparator;
                                                View tipCorrespondenceSeparator = ViewBindings.findChildViewById(rootView, R.id.tipCorrespondenceSeparator);
                                                if (tipCorrespondenceSeparator != null) {
                                                    id = R.id.tipCorrespondenceSwitch;
                                                    SwitchCompat tipCorrespondenceSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.tipCorrespondenceSwitch);
                                                    if (tipCorrespondenceSwitch != null) {
                                                        id = R.id.toolbarLayout;
                                                        // These are the last two checks; reaching the return
                                                        // means all fourteen lookups found their views.
                                                        if (((Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbarLayout)) != null) {
                                                            id = R.id.toolbarTitle;
                                                            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.toolbarTitle)) != null) {
                                                                // The root is cast to ConstraintLayout, so a layout
                                                                // with another root type throws ClassCastException
                                                                // here. The ten arguments must stay in the binding
                                                                // constructor's order, so a new bound view needs
                                                                // both a lookup above and an argument in its
                                                                // matching position.
                                                                return new MessagesSettingsBinding((ConstraintLayout) rootView, backButton, grossTipAmountLoading, grossTipAmountSeparator, grossTipAmountSwitch, messagePopupLoading, messagePopupSwitch, tipCorrespondenceLoading, tipCorrespondenceSeparator, tipCorrespondenceSwitch);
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
        // getResourceName turns the failing id into its full resource name, so a missing
        // messagePopupSwitch is reported by name rather than by number.
        ErrorReporter2.reportError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Reached only if reportError returns; the caller then gets null instead of a binding.
        return null;
    }

    /**
     * Forwards the function-reference description unchanged to FunctionReferenceImpl.
     */
    public MessagesSettingsBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
