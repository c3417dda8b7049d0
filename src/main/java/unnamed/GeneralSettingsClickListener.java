/*
 * Click handler for the rows of a general settings screen, where index picks the action and every
 * action goes through the fragment's view model dispatcher. Indexes 0, 1, 3 and 5 to 9 ask the
 * dispatcher to go back, open a store or section, or navigate to a named destination. Indexes 2
 * and 10, plus any index not listed (4 is the only one handled by its own case), add a settings
 * fragment to the host activity with a slide-right transition.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.generalsettings.UserGeneralSettingsViewModel;

public final class GeneralSettingsClickListener implements View.OnClickListener {

    public final UserGeneralSettingsFragment fragment;
    public final int index;

    /**
     * index is fixed per instance, so each row gets its own listener.
     */
    public GeneralSettingsClickListener(UserGeneralSettingsFragment userGeneralSettingsFragment, int index) {
        this.index = index;
        this.fragment = userGeneralSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        BindingFragment<?, ?> baseFragment = this.fragment;
        // Every case casts the view model to UserGeneralSettingsViewModel, which throws
        // ClassCastException if the fragment holds a different type.
        switch (index) {
            case 0:
                ((UserGeneralSettingsViewModel) baseFragment.getViewModel()).dispatcher.goBack();
                break;
            case 1:
                ((UserGeneralSettingsViewModel) baseFragment.getViewModel()).dispatcher.openStore("VideoStore");
                break;
            case 2:
                // If the dispatcher has no host activity, the click does nothing; each added
                // fragment is tagged with its class name.
                AppCompatActivity hostActivity = ((UserGeneralSettingsViewModel) baseFragment.getViewModel()).dispatcher.getHostActivity();
                if (hostActivity != null) {
                    FragmentNavigation.addFragmentSlideRight(hostActivity, new AudioStoreSettingsFragment(), "AudioStoreSettingsFragment");
                    break;
                }
                break;
            case 3:
                ((UserGeneralSettingsViewModel) baseFragment.getViewModel()).dispatcher.navigateTo("PromoTools");
                break;
            case 4:
                AppCompatActivity hostActivity2 = ((UserGeneralSettingsViewModel) baseFragment.getViewModel()).dispatcher.getHostActivity();
                if (hostActivity2 != null) {
                    FragmentNavigation.addFragmentSlideRight(hostActivity2, new DisplaySettingsFragment(), "DisplaySettingsFragment");
                    break;
                }
                break;
            case 5:
                ((UserGeneralSettingsViewModel) baseFragment.getViewModel()).dispatcher.openDefaultSection();
                break;
            case 6:
                ((UserGeneralSettingsViewModel) baseFragment.getViewModel()).dispatcher.navigateTo("Account");
                break;
            case 7:
                ((UserGeneralSettingsViewModel) baseFragment.getViewModel()).dispatcher.navigateTo("PrivacyAndSafety");
                break;
            case 8:
                ((UserGeneralSettingsViewModel) baseFragment.getViewModel()).dispatcher.navigateTo("Notifications");
                break;
            case 9:
                ((UserGeneralSettingsViewModel) baseFragment.getViewModel()).dispatcher.navigateTo("Messages");
                break;
            case 10:
                AppCompatActivity hostActivity3 = ((UserGeneralSettingsViewModel) baseFragment.getViewModel()).dispatcher.getHostActivity();
                if (hostActivity3 != null) {
                    FragmentNavigation.addFragmentSlideRight(hostActivity3, new IncomeStatisticsFragment(), "IncomeStatisticsFragment");
                    break;
                }
                break;
            // Covers every index not listed above, negatives included, and opens stream settings
            // for all of them.
            default:
                AppCompatActivity hostActivity4 = ((UserGeneralSettingsViewModel) baseFragment.getViewModel()).dispatcher.getHostActivity();
                if (hostActivity4 != null) {
                    FragmentNavigation.addFragmentSlideRight(hostActivity4, new StreamSettingsFragment(), "StreamSettingsFragment");
                    break;
                }
                break;
        }
    }
}
