package unnamed;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.editprofile.ui.fragment.EditProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function that updates one social-link field of the edit-profile state, picked by variant: 0 X, 1
 * TikTok, 2 YouTube, 3 Instagram, and any other value Facebook. Each branch stores the typed url
 * even when it is invalid, so the field keeps showing what the user entered.
 */
public final class EditProfileUrlUpdater implements Function1 {
    public final int variant;
    public final boolean isValid;
    public final EditProfileViewModel viewModel;
    public final String url;

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.variant) {
            case 0:
                EditProfileViewState updateState = (EditProfileViewState) obj;
                String translid = this.url;
                updateState.setTwitterInput(translid);
                EditProfileViewModel editProfileViewModel = this.viewModel;
                // An empty url always clears the error, whatever isValid says. Only a non-empty
                // url with isValid false gets the platform-specific "invalid" message. Both
                // branches call resetState after the error field is written.
                if (translid.length() <= 0 || this.isValid) {
                    updateState.setTwitterInputError(null);
                    editProfileViewModel.resetState();
                } else {
                    String string = editProfileViewModel.getEventBus().context.getString(R.string.x_url_invalid);
                    updateState.setTwitterInputError(string);
                    editProfileViewModel.resetState();
                }
                unit = Unit.INSTANCE;
                break;
            case 1:
                EditProfileViewState updateState2 = (EditProfileViewState) obj;
                String translid2 = this.url;
                updateState2.setTiktokInput(translid2);
                EditProfileViewModel editProfileViewModel2 = this.viewModel;
                if (translid2.length() <= 0 || this.isValid) {
                    updateState2.setTiktokInputError(null);
                    editProfileViewModel2.resetState();
                } else {
                    String string2 = editProfileViewModel2.getEventBus().context.getString(R.string.tiktok_url_invalid);
                    updateState2.setTiktokInputError(string2);
                    editProfileViewModel2.resetState();
                }
                unit = Unit.INSTANCE;
                break;
            case 2:
                EditProfileViewState updateState3 = (EditProfileViewState) obj;
                String translid3 = this.url;
                updateState3.setYoutubeInput(translid3);
                EditProfileViewModel editProfileViewModel3 = this.viewModel;
                if (translid3.length() <= 0 || this.isValid) {
                    updateState3.setYoutubeInputError(null);
                    editProfileViewModel3.resetState();
                } else {
                    String string3 = editProfileViewModel3.getEventBus().context.getString(R.string.youtube_url_invalid);
                    updateState3.setYoutubeInputError(string3);
                    editProfileViewModel3.resetState();
                }
                unit = Unit.INSTANCE;
                break;
            case 3:
                EditProfileViewState updateState4 = (EditProfileViewState) obj;
                String translid4 = this.url;
                updateState4.setInstagramInput(translid4);
                EditProfileViewModel editProfileViewModel4 = this.viewModel;
                if (translid4.length() <= 0 || this.isValid) {
                    updateState4.setInstagramInputError(null);
                    editProfileViewModel4.resetState();
                } else {
                    String string4 = editProfileViewModel4.getEventBus().context.getString(R.string.instagram_url_invalid);
                    updateState4.setInstagramInputError(string4);
                    editProfileViewModel4.resetState();
                }
                unit = Unit.INSTANCE;
                break;
            default:
                EditProfileViewState updateState5 = (EditProfileViewState) obj;
                String translid5 = this.url;
                updateState5.setFacebookInput(translid5);
                EditProfileViewModel editProfileViewModel5 = this.viewModel;
                if (translid5.length() <= 0 || this.isValid) {
                    updateState5.setFacebookInputError(null);
                    editProfileViewModel5.resetState();
                } else {
                    String string5 = editProfileViewModel5.getEventBus().context.getString(R.string.facebook_url_invalid);
                    updateState5.setFacebookInputError(string5);
                    editProfileViewModel5.resetState();
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }

    /**
     * Argument order differs from field order: url, validity flag, view model, then variant.
     */
    public EditProfileUrlUpdater(String str, boolean z, EditProfileViewModel editProfileViewModel, int i) {
        this.variant = i;
        this.isValid = z;
        this.viewModel = editProfileViewModel;
        this.url = str;
    }
}
