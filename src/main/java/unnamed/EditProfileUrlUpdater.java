/*
 * State-update function that writes one social-link input into an edit-profile view state and then
 * sets or clears that field's error message. The variant chosen at construction picks the field,
 * and the URL and its validity are fixed when the object is built. Each invoke writes the URL,
 * decides the error, then calls resetState on the view model. The error text is read from the
 * context held by the view model's event bus.
 */
package unnamed;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.editprofile.ui.fragment.EditProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditProfileUrlUpdater implements Function1 {
    /**
     * Selects the field: 0 Twitter, 1 TikTok, 2 YouTube, 3 Instagram, and any other value
     * Facebook.
     */
    public final int variant;
    /**
     * Validity result supplied by the caller; it matters only when url is non-empty.
     */
    public final boolean isValid;
    public final EditProfileViewModel viewModel;
    public final String url;

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.variant) {
            case 0:
                EditProfileViewState updateState = (EditProfileViewState) obj;
                String twitterUrl = this.url;
                updateState.setTwitterInput(twitterUrl);
                EditProfileViewModel editProfileViewModel = this.viewModel;
                // An empty URL clears the error even when isValid is false, so an empty field
                // never shows a message. For example, url "abc" with isValid false takes the else
                // branch and stores the invalid-URL text for that field.
                if (twitterUrl.length() <= 0 || this.isValid) {
                    updateState.setTwitterInputError(null);
                    // resetState is called on both branches, only after the input and its error
                    // have already been written.
                    editProfileViewModel.resetState();
                } else {
                    String twitterError = editProfileViewModel.getEventBus().context.getString(R.string.x_url_invalid);
                    updateState.setTwitterInputError(twitterError);
                    editProfileViewModel.resetState();
                }
                unit = Unit.INSTANCE;
                break;
            case 1:
                EditProfileViewState updateState2 = (EditProfileViewState) obj;
                String tiktokUrl = this.url;
                updateState2.setTiktokInput(tiktokUrl);
                EditProfileViewModel editProfileViewModel2 = this.viewModel;
                if (tiktokUrl.length() <= 0 || this.isValid) {
                    updateState2.setTiktokInputError(null);
                    editProfileViewModel2.resetState();
                } else {
                    String tiktokError = editProfileViewModel2.getEventBus().context.getString(R.string.tiktok_url_invalid);
                    updateState2.setTiktokInputError(tiktokError);
                    editProfileViewModel2.resetState();
                }
                unit = Unit.INSTANCE;
                break;
            case 2:
                EditProfileViewState updateState3 = (EditProfileViewState) obj;
                String youtubeUrl = this.url;
                updateState3.setYoutubeInput(youtubeUrl);
                EditProfileViewModel editProfileViewModel3 = this.viewModel;
                if (youtubeUrl.length() <= 0 || this.isValid) {
                    updateState3.setYoutubeInputError(null);
                    editProfileViewModel3.resetState();
                } else {
                    String youtubeError = editProfileViewModel3.getEventBus().context.getString(R.string.youtube_url_invalid);
                    updateState3.setYoutubeInputError(youtubeError);
                    editProfileViewModel3.resetState();
                }
                unit = Unit.INSTANCE;
                break;
            case 3:
                EditProfileViewState updateState4 = (EditProfileViewState) obj;
                String instagramUrl = this.url;
                updateState4.setInstagramInput(instagramUrl);
                EditProfileViewModel editProfileViewModel4 = this.viewModel;
                if (instagramUrl.length() <= 0 || this.isValid) {
                    updateState4.setInstagramInputError(null);
                    editProfileViewModel4.resetState();
                } else {
                    String instagramError = editProfileViewModel4.getEventBus().context.getString(R.string.instagram_url_invalid);
                    updateState4.setInstagramInputError(instagramError);
                    editProfileViewModel4.resetState();
                }
                unit = Unit.INSTANCE;
                break;
            // Every variant outside 0 to 3, negative values included, updates the Facebook fields.
            default:
                EditProfileViewState updateState5 = (EditProfileViewState) obj;
                String facebookUrl = this.url;
                updateState5.setFacebookInput(facebookUrl);
                EditProfileViewModel editProfileViewModel5 = this.viewModel;
                if (facebookUrl.length() <= 0 || this.isValid) {
                    updateState5.setFacebookInputError(null);
                    editProfileViewModel5.resetState();
                } else {
                    String facebookError = editProfileViewModel5.getEventBus().context.getString(R.string.facebook_url_invalid);
                    updateState5.setFacebookInputError(facebookError);
                    editProfileViewModel5.resetState();
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }

    /**
     * Parameters come as url, isValid, view model, then variant, which differs from the field
     * order; callers pass the variant last.
     */
    public EditProfileUrlUpdater(String url, boolean isValid, EditProfileViewModel editProfileViewModel, int variant) {
        this.variant = variant;
        this.isValid = isValid;
        this.viewModel = editProfileViewModel;
        this.url = url;
    }
}
