/*
 * Receives text from an account-settings input and reports it to the fragment's
 * AccountSettingsViewModel as one update object per call through observeViewState. The kind value,
 * fixed at construction, selects the field. Kinds 0 and 2 only test for empty text and send an
 * error or a state update tagged 1 or 3. Kind 1 and every other kind also check the text against
 * Android's email pattern. Every call returns Unit.
 */
package unnamed;

import android.util.Patterns;

import androidx.annotation.NonNull;

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings.AccountSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmailInputHandler implements Function1 {
    public final AccountSettingsFragment fragment;

    /**
     * Kinds 0, 1 and 2 have their own branch, and any other value takes the default branch.
     */
    public final int kind;

    public EmailInputHandler(AccountSettingsFragment accountSettingsFragment, int i) {
        this.kind = i;
        this.fragment = accountSettingsFragment;
    }

    @Override
    @NonNull
    public final Object invoke(@NonNull Object obj) {
        String text = (String) obj;
        switch(this.kind) {
            case 0:
                // Calling getClass on the text throws NullPointerException for a null input before
                // the view model is touched.
                text.getClass();
                AccountSettingsViewModel model =
                        (AccountSettingsViewModel) this.fragment.getViewModel();
                if (text.length() == 0) {
                    TextErrorUpdate update = new TextErrorUpdate(text, model, 1);
                    model.observeViewState(update);
                } else {
                    TextStateUpdate action = new TextStateUpdate(text, 1);
                    model.observeViewState(action);
                }

                return Unit.INSTANCE;
            case 1:
                text.getClass();
                AccountSettingsViewModel model2 =
                        (AccountSettingsViewModel) this.fragment.getViewModel();
                // Empty text sends a ModelStateUpdate tagged 2 rather than an error, so this field
                // treats empty input differently from a malformed address.
                if (text.length() == 0) {
                    ModelStateUpdate action = new ModelStateUpdate(model2, 2);
                    model2.observeViewState(action);
                } else if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                    TextErrorUpdate update = new TextErrorUpdate(text, model2, 2);
                    model2.observeViewState(update);
                } else {
                    TextStateUpdate action = new TextStateUpdate(text, 2);
                    model2.observeViewState(action);
                }
                return Unit.INSTANCE;
            case 2:
                text.getClass();
                AccountSettingsViewModel model3 =
                        (AccountSettingsViewModel) this.fragment.getViewModel();
                if (text.length() == 0) {
                    TextErrorUpdate update = new TextErrorUpdate(text, model3, 3);
                    model3.observeViewState(update);
                } else {
                    TextStateUpdate action = new TextStateUpdate(text, 3);
                    model3.observeViewState(action);
                }
                return Unit.INSTANCE;
            // Any kind other than 0 to 2 lands here and uses tag 8 for empty text and tag 0 for
            // error and state updates.
            default:
                text.getClass();
                AccountSettingsViewModel model4 =
                        (AccountSettingsViewModel) this.fragment.getViewModel();
                if (text.length() == 0) {
                    ModelStateUpdate action = new ModelStateUpdate(model4, 8);
                    model4.observeViewState(action);
                } else if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                    TextErrorUpdate update = new TextErrorUpdate(text, model4, 0);
                    model4.observeViewState(update);
                } else {
                    TextStateUpdate action = new TextStateUpdate(text, 0);
                    model4.observeViewState(action);
                }
                return Unit.INSTANCE;
        }
    }
}
