/*
 * Routes clicks on the account privacy screen to its view model, with one listener class serving
 * several views through an int variant. Variant 0 closes the settings host. Every other variant
 * wraps the view model in an AccountPrivacyHandler with an action code and passes it to
 * withViewState. The view model is fetched from the fragment on each click, so the one current at
 * click time receives the action.
 */
package unnamed;

import android.view.View;

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.AccountPrivacyViewModel;

public final class AccountPrivacyClickListener implements View.OnClickListener {
    /**
     * Set at construction and never changed; it alone selects the branch taken in onClick.
     */
    public final int variant;
    public final AccountPrivacyFragment fragment;

    public AccountPrivacyClickListener(AccountPrivacyFragment accountPrivacyFragment, int i) {
        this.variant = i;
        this.fragment = accountPrivacyFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        ViewModelFragment fragment = this.fragment;
        // Variants map to handler codes 1→1, 2→2, 3→3, 4→11 and 5→4, so the variant is not copied
        // straight through and adding a case means checking both numbers.
        switch (i) {
            case 0:
                ((AccountPrivacyViewModel) fragment.getViewModel()).settingsHost.close();
                return;
            case 1: {
                AccountPrivacyViewModel viewModel = (AccountPrivacyViewModel) fragment.getViewModel();
                viewModel.withViewState(new AccountPrivacyHandler(viewModel, 1));
                return;
            }
            case 2: {
                AccountPrivacyViewModel viewModel = (AccountPrivacyViewModel) fragment.getViewModel();
                viewModel.withViewState(new AccountPrivacyHandler(viewModel, 2));
                return;
            }
            case 3: {
                AccountPrivacyViewModel viewModel = (AccountPrivacyViewModel) fragment.getViewModel();
                viewModel.withViewState(new AccountPrivacyHandler(viewModel, 3));
                return;
            }
            case 4: {
                AccountPrivacyViewModel viewModel = (AccountPrivacyViewModel) fragment.getViewModel();
                viewModel.withViewState(new AccountPrivacyHandler(viewModel, 11));
                return;
            }
            case 5: {
                AccountPrivacyViewModel viewModel = (AccountPrivacyViewModel) fragment.getViewModel();
                viewModel.withViewState(new AccountPrivacyHandler(viewModel, 4));
                return;
            }
            // Any variant outside 0 to 5, negatives included, sends code 12.
            default: {
                AccountPrivacyViewModel viewModel = (AccountPrivacyViewModel) fragment.getViewModel();
                viewModel.withViewState(new AccountPrivacyHandler(viewModel, 12));
                return;
            }
        }
    }
}
