package unnamed;

import com.valvodor.loyalfanscreator.userlib.model.User;
import com.valvodor.loyalfanscreator.userlib.model.body.BlockUserOnGeneralBody;
import com.valvodor.loyalfanscreator.userlib.response.BlockUserResponse;
import com.valvodor.loyalfanscreator.userlib.response.UserMeResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public final class UserActionsRepository {

    public final AppPrefsCameraHelper settingsSource;

    public final SchedulerSource dispatcher;

    public final UserApi userApi;

    public final InboxDao inboxDao;

    public final AppPrefsCameraHelper session;

    public UserActionsRepository(AppPrefsCameraHelper session,
                                 SchedulerSource dispatcher,
                                 UserApi userApi,
                                 InboxDao inboxDao,
                                 AppPrefsCameraHelper settingsSource) {
        this.session = session;
        this.settingsSource = settingsSource;
        this.inboxDao = inboxDao;
        this.userApi = userApi;
        this.dispatcher = dispatcher;
    }

    /** The user API under the names the settings and block screens read it by. */
    public UserApi getApi() {
        return userApi;
    }

    public UserApi getFollowersApi() {
        return userApi;
    }

    public Single<BlockUserResponse> blockUser(
            String followerId,
            String userUuid) {
        return userApi.blockUserOnGeneral(
                new BlockUserOnGeneralBody(
                        followerId,
                        userUuid
                )
        );
    }

    /** The block screens' name for blockUser. */
    public Single<BlockUserResponse> blockOnGeneral(String followerId, String userUuid) {
        return blockUser(followerId, userUuid);
    }

    /**
     * Stores what GET me answered (the user, its settings and the preferences UserSettingsSaver
     * writes) and saves the user's row; the result is that save.
     */
    public Single<?> saveUser(UserMeResponse response) {
        return (Single<?>) new UserSettingsSaver(this, 0).apply(response);
    }

    // Left out: loadFollowers(query). Only FollowersViewModel, an older view model the DI never
    // builds, calls it, and its paging body (six arguments) and result mapper (GroupRepository
    // role 15) stand nowhere:
    //     kg3 getFollowersStream = query != null && !query.isEmpty()
    //             ? userApi.getFollowersPage(new FollowersPageBody(query, null, null, 0, 14, null)).k()
    //             : userApi.getPmUserList();
    //     return getFollowersStream.f(new GroupRepository(15, this, false), kg3.e, kg3.e);

    public Observable<User>
    loadUserSession() {
        // Looks the row up by the logged-in user's uuid taken from the session, never by an id
        // from the caller.
        String sessionUuid = session.getLoggedInUserUuid();
        return inboxDao.getById(sessionUuid);
    }

    /** The signed-in user's stored row, as the user settings screen observes it. */
    public Observable<User> getObserver() {
        return loadUserSession();
    }

    // Left out: observeConversation(conversationId, participantId). Nothing in the first commit
    // calls it, and its conversation mapper (SharedLambdas.CONVERSATION_MAPPER over RoleHolder
    // role 20) stands nowhere:
    //     return new AccountSession(new RecordQueryAdapter(inboxDao.getById(conversationId)),
    //             new RoleHolder(20, participantId, this), 0).transform(SharedLambdas.CONVERSATION_MAPPER);
}
