package unnamed;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.valvodor.loyalfanscreator.userlib.model.UserTwitterProfileSettings;
import com.valvodor.loyalfanscreator.userlib.model.UserVideoStoreSettings;

/**
 * The app's session preferences: the logged-in user and the settings the server sent for them,
 * kept in the app's SharedPreferences (settings objects as JSON through Gson). It is the
 * preferences role (kind 26) of ReactionsHelper, under the name its view models and stores use,
 * with the same keys.
 */
public class AppPrefsCameraHelper {

    public final SharedPreferences primary;

    public final Gson secondary;

    public AppPrefsCameraHelper(@NonNull SharedPreferences preferences, @NonNull Gson gson) {
        this.primary = preferences;
        this.secondary = gson;
    }

    @NonNull
    public String getLoggedInUserUuid() {
        String value = primary.getString(".loggedInUserUuid.key", "");
        return value != null ? value : "";
    }

    @NonNull
    public String getLoggedInUserSlug() {
        String value = primary.getString(".loggedInUserSlug.key", "");
        return value != null ? value : "";
    }

    @NonNull
    public String getLoggedInUserName() {
        String value = primary.getString(".loggedInUserNAME.key", "");
        return value != null ? value : "";
    }

    @Nullable
    public String getProfilePhotoUrl() {
        return primary.getString(".loggedInUserProfilePhotoUrl.key", "");
    }

    public boolean getReleaseForms() {
        return primary.getBoolean(".releaseForms.key", false);
    }

    @NonNull
    public UserVideoStoreSettings getVideoStoreSettings() {
        String json = primary.getString(".videoStore.key", "{}");
        return secondary.fromJson(json != null ? json : "{}", UserVideoStoreSettings.class);
    }

    /** Null while no profile is stored ("{}"). */
    @Nullable
    public UserTwitterProfileSettings getTwitterProfileSettings() {
        String json = primary.getString(".twitterProfile.key", "{}");
        if (json == null || json.equals("{}")) {
            return null;
        }
        return secondary.fromJson(json, UserTwitterProfileSettings.class);
    }

    /** Drops the logged-in user's keys at logout; commit() so they are gone on return. */
    public void clearPreferences() {
        primary.edit()
                .remove(".loggedInUserSlug.key")
                .remove(".loggedInUserUuid.key")
                .remove(".loggedInUserNAME.key")
                .remove(".currentBalance.key")
                .remove(".acceptSubscriptions.key")
                .remove(".allowVideoCall.key")
                .remove(".videoStore.key")
                .remove(".isTwitterAuthorized.key")
                .remove(".twitterProfile.key")
                .remove(".audioStore.key")
                .remove("highlights.key")
                .remove(".releaseForms.key")
                .remove(".supportUserPin.key")
                .commit();
    }
}
