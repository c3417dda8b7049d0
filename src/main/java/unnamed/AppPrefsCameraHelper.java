package unnamed;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.valvodor.loyalfanscreator.awswrapper.model.UserAdtSettings;
import com.valvodor.loyalfanscreator.userlib.model.UserBalance;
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

    public void setCurrentBalance(@NonNull UserBalance balance) {
        primary.edit().putString(".currentBalance.key", secondary.toJson(balance)).apply();
    }

    public void setLoggedInUserName(@NonNull String name) {
        primary.edit().putString(".loggedInUserNAME.key", name).apply();
    }

    public void setLoggedInUserSlug(@NonNull String slug) {
        primary.edit().putString(".loggedInUserSlug.key", slug).apply();
    }

    public void setAllowVideoCall(boolean allow) {
        primary.edit().putBoolean(".allowVideoCall.key", allow).apply();
    }

    /** The folder the user's uploads go to on the ADT (S3) storage. */
    public void saveUserFolderName(@NonNull String directoryNode) {
        primary.edit().putString(".adtUserFolderName.key", directoryNode).apply();
    }

    /**
     * Stores the ADT (S3 upload) settings when they differ from the stored ones (a missing key
     * compares as default settings); true when they were written.
     */
    public boolean saveAdtSettings(@NonNull UserAdtSettings settings) {
        String json = primary.getString(".adtConfiguration.key", "{}");
        UserAdtSettings current = secondary.fromJson(json != null ? json : "{}", UserAdtSettings.class);
        if (!settings.equals(current)) {
            primary.edit().putString(".adtConfiguration.key", secondary.toJson(settings)).apply();
            return true;
        }
        return false;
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
