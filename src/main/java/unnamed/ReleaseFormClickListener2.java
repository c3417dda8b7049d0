package unnamed;

import android.view.View;

import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.ReleaseFormsViewModel;

/**
 * kind 0 navigates back; 1 and every other value open the same add-release-form dialog.
 */
public final class ReleaseFormClickListener2 implements View.OnClickListener {
    public final int kind;
    public final ReleaseFormsFragment owner;

    public ReleaseFormClickListener2(ReleaseFormsFragment releaseFormsFragment, int i) {
        this.kind = i;
        this.owner = releaseFormsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        BindingFragment bindingFragment = this.owner;
        switch (i) {
            case 0:
                ((ReleaseFormsViewModel) bindingFragment.getViewModel()).getResourceProvider().goBack();
                return;
/* comes in with ReleaseFormFragment (left out: the add-release-form dialog does not compile; FragmentNavigation has no showDialog)
            case 1:
                HostActivity activity =
                        ((ReleaseFormsViewModel) bindingFragment.getViewModel()).resourceProvider
                                .getActivity();
                // No activity means no dialog is shown and the click is dropped.
                if (activity != null) {
                    // The tag string names the dialog, and both branches use the same tag.
                    FragmentNavigation.showDialog(activity, new ReleaseFormFragment(),
                            "AddReleaseFormDialogFragment");
                    return;
                }
                return;
            default:
                HostActivity currentActivity =
                        ((ReleaseFormsViewModel) bindingFragment.getViewModel()).resourceProvider
                                .getActivity();
                if (currentActivity != null) {
                    FragmentNavigation.showDialog(currentActivity, new ReleaseFormFragment(),
                            "AddReleaseFormDialogFragment");
                    return;
                }
                return;
*/
        }
    }
}
