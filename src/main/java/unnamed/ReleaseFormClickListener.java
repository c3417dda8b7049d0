/*
 * Click handler for a release-forms picker, with type choosing the action: type 0 slides a new
 * ReleaseFormFragment up over the uploader's activity, type 1 either starts the timeline flow
 * through the view model or navigates up, and any other type navigates up.
 */
package unnamed;

import android.os.BaseBundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel;

public final class ReleaseFormClickListener implements View.OnClickListener {
    public final int type;
    public final ReleaseFormsPickerFragment fragment;

    public ReleaseFormClickListener(ReleaseFormsPickerFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 0) {
            AppCompatActivity host = ((TagsAndReleaseFormsViewModel) this.fragment.getViewModel()).getFileUploader().getActivity();
            // A null activity leaves no host to show the dialog in, so the click then does
            // nothing.
            if (host != null) {
                FragmentNavigation.addFragmentSlideUp(host, new ReleaseFormFragment(), "AddReleaseFormDialogFragment");
            }
        } else if (this.type == 1) {
            BaseBundle arguments = this.fragment.getArguments();
            // Missing arguments count as false, so a fragment opened without arguments navigates
            // up instead.
            if (arguments != null ? arguments.getBoolean("openFromTimeline.key") : false) {
                TagsAndReleaseFormsViewModel model = (TagsAndReleaseFormsViewModel) this.fragment.getViewModel();
                String storedPostId = arguments.getString("postId.key");
                // A missing post id is replaced by an empty string rather than passed on as null.
                String postId = storedPostId == null ? "" : storedPostId;
                // The view-state update is queued before the post's save starts.
                model.observeViewState(new ViewStateUpdate(21));
                // The callback gets the model and post id, and its own kind value of 0 selects its
                // branch.
                model.withViewState(new TagsReleaseFormsCallback(model, postId, 0));
            } else {
                ((TagsAndReleaseFormsViewModel) this.fragment.getViewModel()).getFileUploader().navigateUp();
            }
        } else {
            ((TagsAndReleaseFormsViewModel) this.fragment.getViewModel()).getFileUploader().navigateUp();
        }
    }
}
