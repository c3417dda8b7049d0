package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.generalsettings.UserGeneralSettingsViewModel;

/**
 * One listener class serves every row of the general settings screen; index picks the action.
 */
public final class GeneralSettingsClickListener implements View.OnClickListener {

    public final UserGeneralSettingsFragment fragment;
    public final int index;

    public GeneralSettingsClickListener(UserGeneralSettingsFragment userGeneralSettingsFragment, int i) {
        this.index = i;
        this.fragment = userGeneralSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        BindingFragment<?, ?> baseFragment = this.fragment;
        // The number alone decides the destination, so indices must stay in step with where each
        // listener is created.
        switch (i) {
            case 0:
                ((UserGeneralSettingsViewModel) baseFragment.getViewModel()).dispatcher.goBack();
                break;
            case 1:
                ((UserGeneralSettingsViewModel) baseFragment.getViewModel()).dispatcher.openStore("VideoStore");
                break;
            case 2:
                // With no host fragment the click does nothing; the other fragment-adding branches
                // behave the same way.
                AppCompatActivity hostFragment = ((UserGeneralSettingsViewModel) baseFragment.getViewModel()).dispatcher.getHostFragment();
                if (hostFragment != null) {
                    // This tag, not the class name, is what a later lookup of this fragment by tag
                    // must use.
                    FragmentNavigation.addFragmentSlideRight(hostFragment, new AudioStoreSettingsFragment(), "AudioStoreSettingsFragment");
                    break;
                }
                break;
            case 3:
                ((UserGeneralSettingsViewModel) baseFragment.getViewModel()).dispatcher.navigateTo("PromoTools");
                break;
            case 4:
                AppCompatActivity hostFragment2 = ((UserGeneralSettingsViewModel) baseFragment.getViewModel()).dispatcher.getHostFragment();
                if (hostFragment2 != null) {
                    FragmentNavigation.addFragmentSlideRight(hostFragment2, new DisplaySettingsFragment(), "DisplaySettingsFragment");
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
                AppCompatActivity hostFragment3 = ((UserGeneralSettingsViewModel) baseFragment.getViewModel()).dispatcher.getHostFragment();
                if (hostFragment3 != null) {
                    FragmentNavigation.addFragmentSlideRight(hostFragment3, new IncomeStatisticsFragment(), "IncomeStatisticsFragment");
                    break;
                }
                break;
            default:
                // Any index not listed above, including negative ones and those above 10, opens
                // stream settings.
                AppCompatActivity hostFragment4 = ((UserGeneralSettingsViewModel) baseFragment.getViewModel()).dispatcher.getHostFragment();
                if (hostFragment4 != null) {
                    FragmentNavigation.addFragmentSlideRight(hostFragment4, new StreamSettingsFragment(), "StreamSettingsFragment");
                    break;
                }
                break;
        }
    }
}
