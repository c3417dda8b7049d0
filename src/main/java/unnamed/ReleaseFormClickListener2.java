/*
 * Click handler whose action is chosen by kind. Kind 0 asks the view model's resource provider to
 * go back. Any other value opens a new ReleaseFormFragment sliding up over the provider's
 * activity, under the tag AddReleaseFormDialogFragment. Case 1 and the default run identical code.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.ReleaseFormsViewModel;

public final class ReleaseFormClickListener2 implements View.OnClickListener {
    /**
     * Only 0 behaves differently; 1 and every other value open the release-form screen.
     */
    public final int kind;
    public final ReleaseFormsFragment owner;

    public ReleaseFormClickListener2(ReleaseFormsFragment releaseFormsFragment, int kind) {
        this.kind = kind;
        this.owner = releaseFormsFragment;
    }

    @Override
    public final void onClick(View view) {
        BindingFragment bindingFragment = this.owner;
        switch (this.kind) {
            case 0:
                ((ReleaseFormsViewModel) bindingFragment.getViewModel()).getResourceProvider().goBack();
                return;
            case 1:
                AppCompatActivity activity =
                        ((ReleaseFormsViewModel) bindingFragment.getViewModel()).getResourceProvider()
                                .getActivity();
                // If the provider has no activity, the click does nothing instead of throwing.
                if (activity != null) {
                    FragmentNavigation.addFragmentSlideUp(activity, new ReleaseFormFragment(),
                            "AddReleaseFormDialogFragment");
                    return;
                }
                return;
            default:
                AppCompatActivity currentActivity =
                        ((ReleaseFormsViewModel) bindingFragment.getViewModel()).getResourceProvider()
                                .getActivity();
                if (currentActivity != null) {
                    FragmentNavigation.addFragmentSlideUp(currentActivity, new ReleaseFormFragment(),
                            "AddReleaseFormDialogFragment");
                    return;
                }
                return;
        }
    }
}
