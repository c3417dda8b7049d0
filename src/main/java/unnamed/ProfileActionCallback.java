/*
 * Handles the two buttons of a confirmation dialog for one of two owners, chosen by kind. Kind 0
 * treats the owner as an EditProfileFragment and gives its view model a ProfileUpdateAction: true
 * on confirm, false on cancel. Any other kind treats the owner as a StoriesGalleryFragment. There,
 * cancel re-emits the current story id, and confirm deletes the highlight whose id is in the view
 * model's saved state.
 */
package unnamed;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.editprofile.ui.fragment.EditProfileViewModel;
import com.valvodor.loyalfanscreator.storiesgallery.ui.StoriesGalleryViewModel;
import com.valvodor.loyalfanscreator.storieslib.model.DeleteHighlightBody;

public final class ProfileActionCallback implements ConfirmationDialogListener {
    /**
     * Only 0 selects the edit-profile path. The owner must be the fragment type that its kind
     * expects, or the casts below throw ClassCastException.
     */
    public final int kind;
    public final BindingFragment owner;

    public ProfileActionCallback(BindingFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onNegativeClick(ConfirmAction confirmAction) {
        int i = kind;
        BindingFragment fragment = owner;
        // getClass serves only as a null check on the action; neither branch reads it.
        confirmAction.getClass();
        switch (i) {
            case 0:
                EditProfileViewModel viewModel =
                        (EditProfileViewModel) ((EditProfileFragment) fragment).getViewModel();
                viewModel.withViewState(new ProfileUpdateAction(false, viewModel, 1));
                return;
            default:
                ((StoriesGalleryFragment) fragment).emitCurrentStoryId();
        }
    }

    @Override
    public final void onPositiveClick(ConfirmAction confirmAction) {
        int i = kind;
        BindingFragment fragment = owner;
        confirmAction.getClass();
        switch (i) {
            case 0:
                EditProfileViewModel viewModel =
                        (EditProfileViewModel) ((EditProfileFragment) fragment).getViewModel();
                viewModel.withViewState(new ProfileUpdateAction(true, viewModel, 1));
                return;
            default:
                StoriesGalleryViewModel storiesGalleryViewModel =
                        (StoriesGalleryViewModel) ((StoriesGalleryFragment) fragment).getViewModel();
                String storedId = (String) storiesGalleryViewModel.savedStateHandle.get("highlightId.key");
                // A missing saved id becomes an empty string, so the delete request is still sent
                // rather than skipped.
                if (storedId == null) {
                    storedId = "";
                }
                String highlightId = storedId;
                StoryMapper storyMapper = storiesGalleryViewModel.storyMapper;
                storyMapper.getClass();
                // Both getClass calls here are null checks: a missing mapper or repository throws
                // before the network call is built.
                HighlightRepository repository = storyMapper.repository;
                repository.getClass();
                // The delete response is mapped through SUCCESS_MAPPER, and its results go to
                // StoriesGalleryLambda variant 1 inside subscribeWithDefaults.
                BaseViewModel.subscribeWithDefaults(storiesGalleryViewModel, repository.service.deleteHighlight(new DeleteHighlightBody(highlightId)).map(DummyDrmHelper.SUCCESS_MAPPER), new StoriesGalleryLambda(storiesGalleryViewModel, 1), null, 4);
        }
    }
}
