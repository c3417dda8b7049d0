/*
 * Maps a user profile response to its subscription campaign, substituting the shared NULL_OBJECT
 * when the profile has none, so downstream code gets a placeholder instead of null.
 */
package unnamed;

import com.valvodor.loyalfanscreator.usersettingslib.response.SubscriptionCampaign;
import com.valvodor.loyalfanscreator.usersettingslib.response.UserProfileResponse;

public final class SubscriptionCampaignMapper implements Consumer2 {
    public static final SubscriptionCampaignMapper INSTANCE = new SubscriptionCampaignMapper();

    @Override
    public final Object apply(final Object value) {
        UserProfileResponse userProfileResponse = (UserProfileResponse) value;
        // getClass() throws NullPointerException on a null response before the field is read.
        userProfileResponse.getClass();
        SubscriptionCampaign subscriptionCampaign = userProfileResponse.getSubscriptionCampaign();
        // Only a missing campaign takes this branch; a present one is returned as is.
        if (subscriptionCampaign == null) {
            subscriptionCampaign = SubscriptionCampaign.Companion.getNULL_OBJECT();
        }
        return subscriptionCampaign;
    }
}
